/*
 * Creates SetupProfileViewModel instances from three dependencies: a current-user use case, an
 * update-user use case and the hydration repository. The providers are stored at construction. get
 * resolves them in that order and passes the results to newInstance, which runs the view model
 * constructor.
 */
package com.draronor.app.ui.viewmodel;

import com.draronor.app.domain.repository.HydrationRepository;
import com.draronor.app.domain.usecase.GetCurrentUserUseCase;
import com.draronor.app.domain.usecase.UpdateUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SetupProfileViewModel_Factory implements Factory<SetupProfileViewModel> {
  // Providers are kept unresolved; their values are fetched only when get runs, once per call.
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<HydrationRepository> hydrationRepositoryProvider;

  // Stores the arguments as given; a null provider shows up only later, as a NullPointerException
  // in get.
  public SetupProfileViewModel_Factory(Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<HydrationRepository> hydrationRepositoryProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.hydrationRepositoryProvider = hydrationRepositoryProvider;
  }

  @Override
  public SetupProfileViewModel get() {
    return newInstance(getCurrentUserUseCaseProvider.get(), updateUserUseCaseProvider.get(), hydrationRepositoryProvider.get());
  }

  // Same as calling the constructor.
  public static SetupProfileViewModel_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<HydrationRepository> hydrationRepositoryProvider) {
    return new SetupProfileViewModel_Factory(getCurrentUserUseCaseProvider, updateUserUseCaseProvider, hydrationRepositoryProvider);
  }

  // Direct path for callers that already hold all three objects.
  public static SetupProfileViewModel newInstance(GetCurrentUserUseCase getCurrentUserUseCase,
      UpdateUserUseCase updateUserUseCase, HydrationRepository hydrationRepository) {
    return new SetupProfileViewModel(getCurrentUserUseCase, updateUserUseCase, hydrationRepository);
  }
}
