/*
 * Application entry point that builds the Hilt singleton component, injects the OAuth helper, and
 * then sets up Apptics analytics and shake-to-feedback. onCreate publishes this object as the
 * static instance, refreshes the cached time zone, and calls injectAndCreate, which injects once
 * and then runs Application.onCreate. It then clears any demo-mode session, turns off WebView
 * debugging, and initializes OAuth. Each Apptics module is registered by class name, and the
 * stored base data center decides whether modules initialize directly or
 * ApplicationStart.initAnalytics takes over.
 */
package com.zoho.mestatusiq;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

import com.zoho.mestatusiq.network.OAuthUtilImpl;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Iterator;
import java.util.TimeZone;

import com.zoho.apptics.common.Apptics;
import com.zoho.apptics.core.AppticsModule;
import com.zoho.apptics.core.di.AppticsCoreGraph;

import com.zoho.apptics.feedback.AppticsFeedback;

import unnamed.ActionDispatcher3;
import unnamed.ApplicationStart;
import unnamed.DemoModeManager;

public final class StatusIqApplication extends Application implements GeneratedComponentManagerHolder {
    public OAuthUtilImpl oAuthUtil;
    public static TimeZone defaultTimeZone = TimeZone.getDefault();
    /**
     * Until onCreate replaces it, this holds an object the platform never attached, so code
     * reading it before application creation gets that unattached instance.
     */
    public static StatusIqApplication instance = new StatusIqApplication();
    public boolean injected = false;
    /**
     * The supplier runs only when the component is first requested, building the singleton
     * component with this application as its context module.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() ->
            DaggerStatusIqApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(this)).build());

    /**
     * Only the first call injects oAuthUtil, but every call runs Application.onCreate.
     */
    public final void injectAndCreate() {
        if (!this.injected) {
            this.injected = true;
            this.oAuthUtil = ((DaggerStatusIqApplication_HiltComponents_SingletonC.SingletonCImpl) this.componentManager.generatedComponent()).getOAuthUtilProvider().get();
        }
        super.onCreate();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        Iterator it;
        instance = this;
        // Re-read here because the class-load value may predate the device's current time zone
        // setting.
        defaultTimeZone = TimeZone.getDefault();
        injectAndCreate();
        // A leftover demo session is discarded at each launch: the fixed demo user entry is
        // removed, then the demo login and the demo flag are cleared.
        if (DemoModeManager.isDemoModeEnabled()) {
            DemoModeManager.getPrefs().removeUserJson("848012426");
            ApplicationStart.clearDemoLogin(this);
            DemoModeManager.clearDemoMode();
        }
        WebView.setWebContentsDebuggingEnabled(false);
        OAuthUtilImpl iamTokenManager = this.oAuthUtil;
        // A missing oAuthUtil means injection never set it; Kotlin's uninitialized-property
        // exception is thrown, and the following throw is never reached.
        if (iamTokenManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("oAuthUtil");
            throw null;
        }
        iamTokenManager.init();
        boolean enabled = true;
        // Module loading and the data center check read the analytics core's context, so it must point
        // at this application first.
        AppticsCoreGraph.setAppContext(this);
        // Load the implementation class of each Apptics module by name.
        for (AppticsModule.Modules module : AppticsModule.Modules.values()) {
            // Ordinals 0 through 9 each map to one implementation class name, and any higher
            // ordinal registers nothing.
            int ordinal = module.ordinal();
            if (ordinal == 0) {
                Apptics.registerModuleWithName("com.zoho.apptics.analytics.AnalyticsModuleImpl");
            } else if (ordinal == 1) {
                Apptics.registerModuleWithName("com.zoho.apptics.crash.AppticsCrashTracker");
            } else if (ordinal == 2) {
                Apptics.registerModuleWithName("com.zoho.apptics.feedback.AppticsFeedbackModuleImpl");
            } else if (ordinal == 3) {
                Apptics.registerModuleWithName("com.zoho.apptics.feedback.screenRecord.QuartzModuleImpl");
            } else if (ordinal == 4) {
                Apptics.registerModuleWithName("com.zoho.apptics.appupdates.AppUpdateModuleImpl");
            } else if (ordinal == 5) {
                Apptics.registerModuleWithName("com.zoho.apptics.rateus.AppticsInAppRatings");
            } else if (ordinal == 6) {
                Apptics.registerModuleWithName("com.zoho.apptics.remoteconfig.RemoteConfigModuleImpl");
            } else if (ordinal == 7) {
                Apptics.registerModuleWithName("com.zoho.apptics.crosspromotion.AppticsCrossPromotion");
            } else if (ordinal == 8) {
                Apptics.registerModuleWithName("com.zoho.apptics.logger.AppticsLoggerModuleImpl");
            } else if (ordinal == 9) {
                Apptics.registerModuleWithName("com.zoho.apptics.pns.AppticsPushNotification");
            }
        }
        // Initialize right away when the stored data center matches; otherwise run the startup task.
        baseDcCheck:
        if (enabled) {
            // Example: if base_dc is stored and equals ApplicationStart.dataCenter(), each
            // registered module is initialized here and initAnalytics is skipped; a missing or
            // different value goes to initAnalytics instead.
            String baseDc = AppticsCoreGraph.INSTANCE.getCorePreference().getString("base_dc", null);
            if (baseDc != null) {
                if (baseDc.equals(ApplicationStart.dataCenter())) {
                    it = AppticsModule.modulesRegistry.iterator();
                    while (it.hasNext()) {
                        ((AppticsModule) it.next()).initModule();
                    }
                    break baseDcCheck;
                }
            }
            ApplicationStart.initAnalytics();
        } else {
            it = AppticsModule.modulesRegistry.iterator();
            while (it.hasNext()) {
                ((AppticsModule) it.next()).initModule();
            }
        }
        // Runs after either initialization path.
        ApplicationStart.defaultTrackingOn();
        AppticsFeedback.isShakeDialogVisible = false;
        // The shake settings require two shakes above a threshold of 2.0 before the feedback
        // handler reacts, and the dialog starts as not visible.
        AppticsFeedback.shakeCount = 2;
        AppticsFeedback.shakeThreshold = 2.0f;
        AppticsFeedback.shakeHandler = new ActionDispatcher3(12);
    }
}
