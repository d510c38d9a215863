/*
 * Loading this class first forces the update-module singleton to initialize, then publishes the
 * main coroutine dispatcher as callbackDispatcher.
 */
package com.zoho.apptics.appupdates;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class AppticsInAppUpdates {
    static {
        AppUpdateModuleImpl appUpdateModuleImpl = AppUpdateModuleImpl.INSTANCE;
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        callbackDispatcher = Dispatchers.getMain();
    }

    public final static MainCoroutineDispatcher callbackDispatcher;
}
