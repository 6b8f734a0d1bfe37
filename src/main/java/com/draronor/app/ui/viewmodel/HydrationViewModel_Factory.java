/*
 * Creates HydrationViewModel instances from a HydrationRepository and a GetCurrentUserUseCase. get
 * resolves both stored providers, repository first, and passes them to newInstance, which calls
 * the constructor. create is a static alias for the constructor.
 */
package com.draronor.app.ui.viewmodel;

import com.draronor.app.domain.repository.HydrationRepository;
import com.draronor.app.domain.usecase.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HydrationViewModel_Factory implements Factory<HydrationViewModel> {
  // Providers are held unresolved, so each get fetches fresh values from them.
  private final Provider<HydrationRepository> hydrationRepositoryProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  public HydrationViewModel_Factory(Provider<HydrationRepository> hydrationRepositoryProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    this.hydrationRepositoryProvider = hydrationRepositoryProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
  }

  // Returns a new view model on each call; if either provider throws, no view model is created.
  @Override
  public HydrationViewModel get() {
    return newInstance(hydrationRepositoryProvider.get(), getCurrentUserUseCaseProvider.get());
  }

  public static HydrationViewModel_Factory create(
      Provider<HydrationRepository> hydrationRepositoryProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    return new HydrationViewModel_Factory(hydrationRepositoryProvider, getCurrentUserUseCaseProvider);
  }

  public static HydrationViewModel newInstance(HydrationRepository hydrationRepository,
      GetCurrentUserUseCase getCurrentUserUseCase) {
    return new HydrationViewModel(hydrationRepository, getCurrentUserUseCase);
  }
}
