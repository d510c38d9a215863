package com.zoho.mestatusiq;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivityComponentHolder;
import unnamed.ComponentProvider;
import unnamed.ComposeHelpers2;
import unnamed.ContextAvailableCallback;
import unnamed.StateHolder;
import unnamed.ViewModelFactory;

/**
 * Lazily builds its component holder and clears the holder's state when the activity is destroyed.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity implements ComponentProvider {
    public final Object componentLock = new Object();
    public volatile ActivityComponentHolder componentManager;
    public boolean injected = false;

    public Hilt_MainActivity() {
        // This is registered in the constructor so the callback is in place before a context
        // becomes available.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().activityComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // This wraps the factory from super rather than replacing it.
        return ComposeHelpers2.createStateLifecycleHost(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is attached only after super.onCreate has run.
        getComponentManager().attach();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The state holder may be null; when present, its state is cleared so it does not outlive
        // the activity.
        StateHolder stateHolder = getComponentManager().stateHolder;
        if (stateHolder != null) {
            stateHolder.state = null;
        }
    }

    // Lazily creates the component holder, guarded by double-checked locking.
    public final ActivityComponentHolder getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return this.componentManager;
    }
}
