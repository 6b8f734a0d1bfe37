/*
 * Makes HomepageViewModel available through Hilt's ViewModel map under its fully qualified class
 * name, and lists that same name in the key set.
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

public final class HomepageViewModel_HiltModules {
  private HomepageViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the concrete view model as a ViewModel without any factory code of its own.
     */
    @Binds
    @IntoMap
    @StringKey("com.draronor.app.ui.viewmodel.HomepageViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HomepageViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Keep this string identical to the StringKey above.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.draronor.app.ui.viewmodel.HomepageViewModel";
    }
  }
}
