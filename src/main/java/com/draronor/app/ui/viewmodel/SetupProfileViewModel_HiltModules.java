/*
 * Registers SetupProfileViewModel with Hilt's ViewModel machinery. BindsModule puts it in the
 * ViewModel map under its fully qualified class name, and KeyModule contributes that same name to
 * the key set.
 */
package com.draronor.app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SetupProfileViewModel_HiltModules {
  private SetupProfileViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the concrete class as a ViewModel without any factory code of its own.
     */
    @Binds
    @IntoMap
    @StringKey("com.draronor.app.ui.viewmodel.SetupProfileViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SetupProfileViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.draronor.app.ui.viewmodel.SetupProfileViewModel";
    }
  }
}
