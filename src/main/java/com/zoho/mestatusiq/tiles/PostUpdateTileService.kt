package com.zoho.mestatusiq.tiles

/** Quick-settings tile: opens MainActivity with POST_UPDATE. */
class PostUpdateTileService : ActionTileService("com.zoho.mestatusiq.action.POST_UPDATE")
