package com.zoho.mestatusiq.viewmodel

import com.zoho.apptics.analytics.AppticsEvents
import org.json.JSONObject

// The failure events the view models send: an analytics event ("Name-GROUP") with its properties.
fun sendEvent(event: String, properties: HashMap<String, String>) = AppticsEvents.addEvent(event, JSONObject(properties as Map<*, *>))
