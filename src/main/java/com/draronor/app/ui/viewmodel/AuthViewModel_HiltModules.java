/*
 * Registers AuthViewModel with Hilt's ViewModel lookup. BindsModule adds it to a map of ViewModels
 * keyed by its fully qualified class name, and KeyModule adds the same name to the key set.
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

public final class AuthViewModel_HiltModules {
  private AuthViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.draronor.app.ui.viewmodel.AuthViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AuthViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must stay equal to the StringKey in BindsModule and to the class's full name.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.draronor.app.ui.viewmodel.AuthViewModel";
    }
  }
}
