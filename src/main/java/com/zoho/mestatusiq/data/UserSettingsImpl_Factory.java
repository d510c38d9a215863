package com.zoho.mestatusiq.data;

import android.content.Context;

import unnamed.InstanceProvider;

/**
 * Each get() builds a new UserSettingsImpl, fetching the context from the provider every time.
 */
public final class UserSettingsImpl_Factory implements InstanceProvider {
    private final InstanceProvider contextProvider;

    private UserSettingsImpl_Factory(InstanceProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static UserSettingsImpl_Factory create(InstanceProvider contextProvider) {
        return new UserSettingsImpl_Factory(contextProvider);
    }

    public static UserSettingsImpl newInstance(Context context) {
        return new UserSettingsImpl(context);
    }

    @Override
    public UserSettingsImpl get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
