package com.zoho.mestatusiq.fcm;

/**
 * The application's component implements this to fill PushActionReceiver's muteStore.
 */
public interface PushActionReceiver_GeneratedInjector {
    void injectPushActionReceiver(PushActionReceiver receiver);
}
