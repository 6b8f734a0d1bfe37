/*
 * Creates HomepageViewModel instances by pulling a GetCurrentUserUseCase from the stored provider
 * on each get call and passing it to newInstance.
 */
package com.draronor.app.ui.viewmodel;

import com.draronor.app.domain.usecase.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HomepageViewModel_Factory implements Factory<HomepageViewModel> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  public HomepageViewModel_Factory(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
  }

  // Each call returns a new view model and asks the provider again, so whether the use case is
  // shared depends on its binding.
  @Override
  public HomepageViewModel get() {
    return newInstance(getCurrentUserUseCaseProvider.get());
  }

  public static HomepageViewModel_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    return new HomepageViewModel_Factory(getCurrentUserUseCaseProvider);
  }

  // Can be called directly with an existing use case, bypassing the provider.
  public static HomepageViewModel newInstance(GetCurrentUserUseCase getCurrentUserUseCase) {
    return new HomepageViewModel(getCurrentUserUseCase);
  }
}
