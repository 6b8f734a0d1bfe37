/*
 * Fills the injected field of a SetupProfileActivity. injectMembers takes an
 * InitializeHydrationHistoryUseCase from its provider and writes it into the activity's
 * initializeHydrationHistoryUseCase field through the static helper.
 */
package com.draronor.app.ui.activity;

import com.draronor.app.domain.usecase.InitializeHydrationHistoryUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupProfileActivity_MembersInjector implements MembersInjector<SetupProfileActivity> {
  private final Provider<InitializeHydrationHistoryUseCase> initializeHydrationHistoryUseCaseProvider;

  public SetupProfileActivity_MembersInjector(
      Provider<InitializeHydrationHistoryUseCase> initializeHydrationHistoryUseCaseProvider) {
    this.initializeHydrationHistoryUseCaseProvider = initializeHydrationHistoryUseCaseProvider;
  }

  public static MembersInjector<SetupProfileActivity> create(
      Provider<InitializeHydrationHistoryUseCase> initializeHydrationHistoryUseCaseProvider) {
    return new SetupProfileActivity_MembersInjector(initializeHydrationHistoryUseCaseProvider);
  }

  @Override
  public void injectMembers(SetupProfileActivity instance) {
    // The field is set only when injectMembers runs, so activity code that reads it before then
    // finds it unset. The provider is asked once for each injection.
    injectInitializeHydrationHistoryUseCase(instance, initializeHydrationHistoryUseCaseProvider.get());
  }

  public static void injectInitializeHydrationHistoryUseCase(SetupProfileActivity instance,
      InitializeHydrationHistoryUseCase initializeHydrationHistoryUseCase) {
    // Because this is a direct field assignment from another class, the field must be non-private
    // and visible within this package.
    instance.initializeHydrationHistoryUseCase = initializeHydrationHistoryUseCase;
  }
}
