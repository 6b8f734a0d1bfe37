/*
 * Creates an InitializeHydrationHistoryUseCase from two dependencies, a HydrationRepository and an
 * AuthRepository, each drawn from its own provider. get fetches both and hands them to
 * newInstance. create is the static way to build the factory from the two providers.
 */
package com.draronor.app.domain.usecase;

import com.draronor.app.domain.repository.AuthRepository;
import com.draronor.app.domain.repository.HydrationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitializeHydrationHistoryUseCase_Factory implements Factory<InitializeHydrationHistoryUseCase> {
  private final Provider<HydrationRepository> hydrationRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public InitializeHydrationHistoryUseCase_Factory(
      Provider<HydrationRepository> hydrationRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.hydrationRepositoryProvider = hydrationRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public InitializeHydrationHistoryUseCase get() {
    // The hydration provider is asked before the auth provider, matching the parameter order of
    // newInstance and of the use case constructor.
    return newInstance(hydrationRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static InitializeHydrationHistoryUseCase_Factory create(
      Provider<HydrationRepository> hydrationRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new InitializeHydrationHistoryUseCase_Factory(hydrationRepositoryProvider, authRepositoryProvider);
  }

  public static InitializeHydrationHistoryUseCase newInstance(
      HydrationRepository hydrationRepository, AuthRepository authRepository) {
    return new InitializeHydrationHistoryUseCase(hydrationRepository, authRepository);
  }
}
