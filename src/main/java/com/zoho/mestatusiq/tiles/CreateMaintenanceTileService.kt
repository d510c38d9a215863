package com.zoho.mestatusiq.tiles

/** Quick-settings tile: opens MainActivity with CREATE_MAINTENANCE. */
class CreateMaintenanceTileService : ActionTileService("com.zoho.mestatusiq.action.CREATE_MAINTENANCE")
