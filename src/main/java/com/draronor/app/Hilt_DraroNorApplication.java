/*
 * Builds the application's singleton dependency graph and fills the application's injected fields.
 * The component manager holds a supplier that builds the graph from this application's context.
 * onCreate injects before calling Application.onCreate, so the subclass can use its fields as soon
 * as its own super.onCreate call returns.
 */
package com.draronor.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of DraroNorApplication: builds the singleton component on first use and injects the
 * application's fields before Application.onCreate runs.
 */
public abstract class Hilt_DraroNorApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier runs only when the manager needs to build the component. It passes this
   * application to the application context module as its context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerDraroNorApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_DraroNorApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // Because the flag is set first, any later call does nothing, so fields are injected at most
    // once per application.
    if (!injected) {
      injected = true;
      // Safe only because DraroNorApplication is the one subclass of this class.
      ((DraroNorApplication_GeneratedInjector) generatedComponent()).injectDraroNorApplication(UnsafeCasts.<DraroNorApplication>unsafeCast(this));
    }
  }
}
