/*
 * Builds and holds one shared instance of each Apptics core service, each created on first read
 * through a Kotlin lazy delegate and given its collaborators by reading other properties of this
 * same object. Every lazy block reaches appContext, directly or through a dependency, so
 * appContext must be assigned before any of them is first read. Declaration order does not matter
 * because each property is resolved on demand. For example, reading syncManager builds the
 * exception, engagement, remote-log, module-update and push managers, and through them the device,
 * user, auth and JWT managers.
 */
package com.zoho.apptics.core.di

import android.content.Context
import android.content.SharedPreferences

import com.zoho.apptics.core.AppticsDBWrapperImpl
import com.zoho.apptics.core.CrashListener
import com.zoho.apptics.core.DBKey
import com.zoho.apptics.core.DebugViewImpl
import com.zoho.apptics.core.ResetAppticsImpl
import com.zoho.apptics.core.device.AppticsDeviceManagerImpl
import com.zoho.apptics.core.device.AppticsDeviceTrackingStateImpl
import com.zoho.apptics.core.engage.AppticsEngagementManagerImpl
import com.zoho.apptics.core.engage.EngagementManager
import com.zoho.apptics.core.exceptions.ANRManagerImpl
import com.zoho.apptics.core.exceptions.AppticsUncaughtExceptionHandler
import com.zoho.apptics.core.exceptions.ExceptionManagerImpl
import com.zoho.apptics.core.featureFlags.FeatureFlagsImpl
import com.zoho.apptics.core.feedback.FeedbackManagerImpl
import com.zoho.apptics.core.jwt.AppticsJwtManagerImpl
import com.zoho.apptics.core.jwt.FreshTokenGenerator
import com.zoho.apptics.core.jwt.TokenRefresher
import com.zoho.apptics.core.lifecycle.LifeCycleDispatcher
import com.zoho.apptics.core.migration.AppticsMigrationImpl
import com.zoho.apptics.core.moduleupdates.AppticsModuleUpdatesImpl
import com.zoho.apptics.core.network.AppticsAuthProtocolImpl
import com.zoho.apptics.core.network.AppticsNetworkImpl
import com.zoho.apptics.core.quartz.ScreenRecordingEventBus
import com.zoho.apptics.core.remotelogging.RemoteLogsManagerImpl
import com.zoho.apptics.core.sync.SyncManagerImpl
import com.zoho.apptics.core.user.AppticsUserManagerImpl
import com.zoho.apptics.pns.NotificationServiceManager

internal object AppticsCoreGraph {

    /**
     * Assigned by the host before use. It is lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException, and every lazy property below that reaches it fails
     * the same way.
     */
    @JvmStatic
    lateinit var appContext: Context

    /**
     * Built from corePreference, so the first read of dbKey also opens the preferences file.
     * appticsDB takes this key, so the first read of the database builds it too.
     */
    val dbKey by lazy {
        DBKey(corePreference)
    }

    val appticsDB by lazy {
        AppticsDBWrapperImpl(dbKey, appContext)
    }

    @JvmStatic
    val resetManager by lazy {
        ResetAppticsImpl(appContext, corePreference, appticsDB)
    }

    /**
     * The one private preferences file named apptics-core, shared by every service below that
     * takes preferences.
     */
    @JvmStatic
    val corePreference: SharedPreferences by lazy {
        appContext.getSharedPreferences("apptics-core", Context.MODE_PRIVATE)
    }

    val featureFlag by lazy {
        FeatureFlagsImpl()
    }

    val appticsNetwork by lazy {
        AppticsNetworkImpl(appContext)
    }

    @JvmStatic
    val appticsDeviceTrackingState by lazy {
        AppticsDeviceTrackingStateImpl(appContext, corePreference, appticsDB)
    }

    val appticsMigration by lazy {
        AppticsMigrationImpl(appContext)
    }

    /**
     * The device manager needs jwtManager, which in turn needs the database, the token generator
     * and the token refresher. Its first read therefore builds that whole token chain as well.
     */
    val appticsDeviceManager by lazy {
        AppticsDeviceManagerImpl(
            appContext,
            appticsNetwork,
            appticsDB,
            jwtManager,
            appticsDeviceTrackingState,
            appticsMigration,
            corePreference
        )
    }

    val appticsPushManager by lazy {
        NotificationServiceManager(
            appContext,
            corePreference,
            appticsDB,
            appticsDeviceManager,
            appticsDeviceTrackingState,
            appticsAuthProtocol,
        )
    }

    val appticsUserManager by lazy {
        AppticsUserManagerImpl(
            appContext,
            appticsNetwork,
            appticsDB,
            jwtManager,
            appticsDeviceManager
        )
    }

    /**
     * Needs the user manager, which itself needs the device manager. The protocol built here is
     * then shared by the push, engagement, exception, ANR, feedback, remote-log and module-update
     * managers.
     */
    val appticsAuthProtocol by lazy {
        AppticsAuthProtocolImpl(
            appticsNetwork,
            jwtManager,
            appticsDeviceManager,
            appticsUserManager,
            resetManager,
        )
    }

    val appticsEngagementManager: EngagementManager by lazy {
        AppticsEngagementManagerImpl(
            appContext,
            appticsDB,
            appticsAuthProtocol,
            appticsDeviceManager,
            appticsUserManager,
            appticsDeviceTrackingState,
            corePreference
        )
    }

    val appticsExceptionManager by lazy {
        ExceptionManagerImpl(
            appContext,
            appticsDB,
            appticsAuthProtocol,
            appticsDeviceManager,
            appticsUserManager,
            appticsDeviceTrackingState,
            corePreference
        )
    }

    val appticsANRManager by lazy {
        ANRManagerImpl(
            appContext,
            appticsDB,
            appticsDeviceManager,
            appticsDeviceTrackingState,
            appticsAuthProtocol,
            appticsUserManager
        )
    }

    val appticsFeedbackManager by lazy {
        FeedbackManagerImpl(
            appContext,
            appticsDB,
            appticsDeviceManager,
            appticsDeviceTrackingState,
            appticsAuthProtocol,
            appticsUserManager
        )
    }

    val remoteLogsManager by lazy {
        RemoteLogsManagerImpl(
            appContext,
            corePreference,
            appticsDeviceManager,
            appticsUserManager,
            appticsDeviceTrackingState,
            appticsAuthProtocol
        )
    }

    /**
     * Unlike most members, this is not lazy. It is created when the object is initialized, on the
     * first access to any member, and that single bus is the one later passed to
     * appticsModuleUpdates.
     */
    val screenRecordingEventBus = ScreenRecordingEventBus()

    val appticsModuleUpdates by lazy {
        AppticsModuleUpdatesImpl(
            appContext,
            corePreference,
            appticsDeviceManager,
            appticsAuthProtocol,
            appticsUserManager,
            screenRecordingEventBus
        )
    }

    /**
     * Receives only the exception, engagement, remote-log, module-update and push managers, plus
     * tracking state and preferences. The ANR and feedback managers are not passed to it.
     */
    val syncManager by lazy {
        SyncManagerImpl(
            corePreference,
            appticsDeviceTrackingState,
            appticsExceptionManager,
            appticsEngagementManager,
            remoteLogsManager,
            appticsModuleUpdates,
            appticsPushManager
        )
    }

    /**
     * Gets the same syncManager and debugView instances held here. crashListener is later handed
     * this same dispatcher and the same debugView.
     */
    val appticsLifeCycleDispatcher by lazy {
        LifeCycleDispatcher(
            appContext,
            appticsEngagementManager,
            appticsModuleUpdates,
            syncManager,
            debugView
        )
    }

    val jwtManager by lazy {
        AppticsJwtManagerImpl(appticsDB, tokenGenerator, tokenRefresher)
    }

    val tokenGenerator by lazy {
        FreshTokenGenerator(appContext, featureFlag, appticsNetwork, corePreference)
    }

    /**
     * Unlike the generator, the refresher also receives the database and resetManager.
     */
    val tokenRefresher by lazy {
        TokenRefresher(
            appContext,
            appticsDB,
            featureFlag,
            appticsNetwork,
            corePreference,
            resetManager
        )
    }

    // Captured when the graph is first loaded, before Apptics installs its own handler.
    val systemExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * Wraps the handler captured when this object was initialized, which may be null if none was
     * set then. It does not use whatever default handler exists at the time of this first read.
     */
    val appticsUncaughtExceptionHandler by lazy {
        AppticsUncaughtExceptionHandler(systemExceptionHandler)
    }

    /**
     * Depends on the engagement manager and the lifecycle dispatcher, so its first read can build
     * most of the graph, including syncManager and every manager that syncManager needs.
     */
    val crashListener by lazy {
        CrashListener(appticsEngagementManager, appticsLifeCycleDispatcher, debugView)
    }

    val debugView by lazy {
        DebugViewImpl()
    }
}
