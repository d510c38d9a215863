package com.zoho.apptics.rateus

/**
 * Names a tracked event by group and name, and serves as the eventsProgress key.
 */
data class EventGroupInfo(
  val groupName: String,
  val eventName: String
)
