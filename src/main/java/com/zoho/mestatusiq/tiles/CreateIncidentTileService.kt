package com.zoho.mestatusiq.tiles

/** Quick-settings tile: opens MainActivity with CREATE_INCIDENT. */
class CreateIncidentTileService : ActionTileService("com.zoho.mestatusiq.action.CREATE_INCIDENT")
