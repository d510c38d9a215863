/*
 * Dagger factory that creates a new UserSettingsImpl on each get() from the context provider's
 * current value. The static newInstance lets generated code construct one directly from a Context.
 */
package com.zoho.mestatusiq.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserSettingsImpl_Factory implements Factory<UserSettingsImpl> {
    private final Provider<Context> contextProvider;

    private UserSettingsImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static UserSettingsImpl_Factory create(Provider<Context> contextProvider) {
        return new UserSettingsImpl_Factory(contextProvider);
    }

    public static UserSettingsImpl newInstance(Context context) {
        return new UserSettingsImpl(context);
    }

    @Override
    public UserSettingsImpl get() {
        return newInstance(this.contextProvider.get());
    }
}
