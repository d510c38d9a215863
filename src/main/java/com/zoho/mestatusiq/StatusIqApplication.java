package com.zoho.mestatusiq;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

import com.zoho.mestatusiq.network.OAuthUtilImpl;
import com.zoho.mestatusiq.util.SecretBytes;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Iterator;
import java.util.TimeZone;

import unnamed.ActionDispatcher3;
import unnamed.ActivityAppBase;
import unnamed.AppContextHolder;
import unnamed.AppticsModule;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineStartOption;
import unnamed.CoroutineTask;
import unnamed.DemoModeManager;
import unnamed.DispatcherHolder;
import unnamed.DispatcherHolder2;
import unnamed.DispatcherHolder3;
import unnamed.EmptyMarker;
import unnamed.GlobalConfig;
import unnamed.IncidentUiKt;
import unnamed.LogUtils;
import unnamed.StartupTask;

public final class StatusIqApplication extends Application implements GeneratedComponentManagerHolder {
    public OAuthUtilImpl oAuthUtil;
    public static TimeZone defaultTimeZone = TimeZone.getDefault();
    /**
     * This placeholder has no base context until onCreate replaces it with the real application.
     */
    public static StatusIqApplication instance = new StatusIqApplication();
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() ->
            DaggerStatusIqApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(this)).build());

    /**
     * The injected flag makes injection run once, while super.onCreate runs on every call.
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
        // The static fields are refreshed first so every later step sees this instance and the
        // current time zone.
        instance = this;
        defaultTimeZone = TimeZone.getDefault();
        injectAndCreate();
        DemoModeManager demoModeManager = DemoModeManager.INSTANCE;
        if (DemoModeManager.isDemoModeEnabled()) {
            SecretBytes prefs = DemoModeManager.getPrefs();
            prefs.removeUserJson("848012426");
            DispatcherHolder3 dispatcher = DispatcherHolder.dispatcher;
            CoroutineLauncher.launch(IncidentUiKt.newCoroutineScope(CoroutineStartOption.value), null, null, new CoroutineTask(this, null, 9), 3);
            DemoModeManager.clearDemoMode();
        }
        WebView.setWebContentsDebuggingEnabled(false);
        OAuthUtilImpl iamTokenManager = this.oAuthUtil;
        // oAuthUtil is assigned only in injectAndCreate; if it is still unset, startup fails here
        // instead of later.
        if (iamTokenManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("oAuthUtil");
            throw null;
        }
        iamTokenManager.init();
        // This is set before the module loop; its value after the loop selects the branch below.
        EmptyMarker.enabled = true;
        Context context2 = AppContextHolder.context;
        // Module loading and the data center check read AppContextHolder.context, so it must point
        // at this application first.
        AppContextHolder.context = this;
        // Load the implementation class of each Apptics module by name.
        for (AppticsModule module : AppticsModule.values()) {
            // The branches go by ordinal, so AppticsModule constants must keep this order;
            // ordinals above 9 load nothing.
            int ordinal = module.ordinal();
            if (ordinal == 0) {
                EmptyMarker.loadModule("com.zoho.apptics.analytics.AnalyticsModuleImpl");
            } else if (ordinal == 1) {
                EmptyMarker.loadModule("com.zoho.apptics.crash.AppticsCrashTracker");
            } else if (ordinal == 2) {
                EmptyMarker.loadModule("com.zoho.apptics.feedback.AppticsFeedbackModuleImpl");
            } else if (ordinal == 3) {
                EmptyMarker.loadModule("com.zoho.apptics.feedback.screenRecord.QuartzModuleImpl");
            } else if (ordinal == 4) {
                EmptyMarker.loadModule("com.zoho.apptics.appupdates.AppUpdateModuleImpl");
            } else if (ordinal == 5) {
                EmptyMarker.loadModule("com.zoho.apptics.rateus.AppticsInAppRatings");
            } else if (ordinal == 6) {
                EmptyMarker.loadModule("com.zoho.apptics.remoteconfig.RemoteConfigModuleImpl");
            } else if (ordinal == 7) {
                EmptyMarker.loadModule("com.zoho.apptics.crosspromotion.AppticsCrossPromotion");
            } else if (ordinal == 8) {
                EmptyMarker.loadModule("com.zoho.apptics.logger.AppticsLoggerModuleImpl");
            } else if (ordinal == 9) {
                EmptyMarker.loadModule("com.zoho.apptics.pns.AppticsPushNotification");
            }
        }
        boolean modulesEnabled = EmptyMarker.enabled;
        // Initialize right away when the stored data center matches; otherwise run the startup task.
        baseDcCheck:
        if (modulesEnabled) {
            Context context3 = AppContextHolder.context;
            String string = AppContextHolder.prefs().getString("base_dc", null);
            // A missing base_dc skips prepare and goes straight to the startup task.
            if (string != null) {
                AppContextHolder.prepare();
                if (string.equals(LogUtils.instance().dataCenter())) {
                    it = ActivityAppBase.instances.iterator();
                    while (it.hasNext()) {
                        ((ActivityAppBase) it.next()).initialize();
                    }
                    break baseDcCheck;
                }
            }
            DispatcherHolder3 dispatcherHolder3 = DispatcherHolder.dispatcher;
            CoroutineLauncher.launch(IncidentUiKt.newCoroutineScope(DispatcherHolder2.dispatcher), null, null, new StartupTask(2, null, 3), 3);
        } else {
            // When modules are disabled, instances initialize at once with no data center check.
            it = ActivityAppBase.instances.iterator();
            while (it.hasNext()) {
                ((ActivityAppBase) it.next()).initialize();
            }
        }
        Context context5 = AppContextHolder.context;
        AppContextHolder.config().setMode(1);
        GlobalConfig.debug = false;
        GlobalConfig.level = 2;
        GlobalConfig.factor = 2.0f;
        GlobalConfig.handler = new ActionDispatcher3(12);
    }
}
