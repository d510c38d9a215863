package com.zoho.apptics.appupdates;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public abstract class AppticsInAppUpdates {
    static {
        AppUpdateModuleImpl appUpdateModuleImpl = AppUpdateModuleImpl.INSTANCE;
        DefaultScheduler defaultScheduler = Dispatchers.Default;
        // callbackDispatcher is fixed once, during static initialisation, to the Main dispatcher.
        callbackDispatcher = MainDispatcherLoader.dispatcher;
    }

    public final static HandlerContext callbackDispatcher;
}
