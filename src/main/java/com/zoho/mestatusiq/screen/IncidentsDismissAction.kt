package com.zoho.mestatusiq.screen

// Callback that does nothing once the list request finishes
internal class IncidentsDismissAction : () -> Unit {
    /**
     * Empty body: the finished list request triggers nothing further from here.
     */
    public override operator fun invoke() {
    }
}
