package unnamed

import com.google.firebase.messaging.FirebaseMessagingService
import com.zoho.mestatusiq.fcm.StatusIqFirebaseMessagingService
import com.zoho.mestatusiq.fcm.StatusIqFirebaseMessagingService_GeneratedInjector
import dagger.hilt.android.EntryPointAccessors

/**
 * Stands where Hilt's generated base class would: injects the push service's fields from the
 * application's component once, when the service is created.
 */
abstract class BaseMessagingService : FirebaseMessagingService() {
    @Volatile
    var injected = false

    override fun onCreate() {
        if (!injected) {
            EntryPointAccessors.fromApplication(applicationContext, StatusIqFirebaseMessagingService_GeneratedInjector::class.java)
                .injectStatusIqFirebaseMessagingService(this as StatusIqFirebaseMessagingService)
            injected = true
        }
        super.onCreate()
    }
}
