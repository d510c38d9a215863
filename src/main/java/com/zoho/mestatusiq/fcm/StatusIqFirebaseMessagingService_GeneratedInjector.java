package com.zoho.mestatusiq.fcm;

/**
 * The application's component implements this to fill the push service's @Inject fields.
 */
public interface StatusIqFirebaseMessagingService_GeneratedInjector {
    void injectStatusIqFirebaseMessagingService(StatusIqFirebaseMessagingService service);
}
