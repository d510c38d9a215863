/*
 * Base activity that injects MainActivity's dependencies through a lazily created Hilt activity
 * component manager. The constructor registers a context-available listener that calls inject, and
 * the injected flag keeps injection to a single run. inject casts the generated component to
 * MainActivity_GeneratedInjector and this to MainActivity, so any other subclass would fail that
 * cast. Saved-state handle holders are set up after super.onCreate and cleared after
 * super.onDestroy, and the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.zoho.mestatusiq;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public final Object componentLock = new Object();
    /**
     * Volatile so that the unlocked first check in getComponentManager sees a fully constructed
     * manager written by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public Hilt_MainActivity() {
        // Injection waits for the activity to have a context, and it then runs during
        // ComponentActivity's creation before the subclass's onCreate body.
        addOnContextAvailableListener(context -> inject());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated context callback cannot inject
            // twice.
            injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles ViewModels known to the component and falls back to the
        // activity's normal factory for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentManager().initSavedStateHandleHolders();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The saved state holders are cleared so they do not outlive the activity.
        getComponentManager().clearSavedStateHandleHolders();
    }

    // Lazily creates the component holder, guarded by double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
