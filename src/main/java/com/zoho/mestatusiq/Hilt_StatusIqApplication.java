/*
 * Base application class that owns the app's component manager: generatedComponent delegates to
 * it, and onCreate runs a one-time cast step before the platform's onCreate.
 */
package com.zoho.mestatusiq;

import android.app.Application;

import com.google.crypto.tink.util.SecretBytes;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_StatusIqApplication
    extends Application
    implements GeneratedComponentManager {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new SecretBytes(10, this));

  /**
   * Public and mutable; once true, later onCreate calls skip the cast step.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      // The injector has no members to inject; the casts only verify the component and this type.
      StatusIqApplication_GeneratedInjector injector =
          (StatusIqApplication_GeneratedInjector) generatedComponent();
      StatusIqApplication application = (StatusIqApplication) this;
    }
    // Runs on every call, after the guarded block.
    super.onCreate();
  }
}
