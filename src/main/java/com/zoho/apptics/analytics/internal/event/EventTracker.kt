package com.zoho.apptics.analytics.internal.event

import com.zoho.apptics.analytics.internal.screen.ScreenTracker

/** Gives events the screen they were recorded on (AppticsEvents.addEvent). */
internal class EventTracker(val screenTracker: ScreenTracker)
