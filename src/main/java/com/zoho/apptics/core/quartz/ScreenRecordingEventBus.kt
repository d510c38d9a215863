package com.zoho.apptics.core.quartz

import kotlinx.coroutines.flow.MutableSharedFlow

class ScreenRecordingEventBus {
    /**
     * New collectors first get up to the last six events emitted. eventBus is this same mutable
     * flow, so holders can both emit and collect.
     */
    private val _eventBus = MutableSharedFlow<Any>(replay = 6)
    val eventBus = _eventBus

    /** What the update check hands the screen recorder. */
    sealed class ZAQEvents {
        class InitScreenRecording(val zaqData: ZAQData) : ZAQEvents()
    }
}
