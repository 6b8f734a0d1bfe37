/*
 * Builds an AuthViewModel from seven dependencies: six use cases (sign-up, sign-in, saved
 * credentials and current user) plus the hydration repository. The constructor or create stores
 * one Provider per dependency. get then pulls one value from each provider and hands them to
 * newInstance, which calls the AuthViewModel constructor. newInstance can also be called directly
 * with ready-made objects, skipping the providers.
 */
package com.draronor.app.ui.viewmodel;

import com.draronor.app.domain.repository.HydrationRepository;
import com.draronor.app.domain.usecase.ClearSavedCredentialsUseCase;
import com.draronor.app.domain.usecase.GetCurrentUserUseCase;
import com.draronor.app.domain.usecase.HasSavedCredentialsUseCase;
import com.draronor.app.domain.usecase.SignInUseCase;
import com.draronor.app.domain.usecase.SignInWithSavedCredentialsUseCase;
import com.draronor.app.domain.usecase.SignUpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  // Providers are kept instead of resolved values, so nothing is fetched until get is called, and
  // every call to get fetches again.
  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<SignInUseCase> signInUseCaseProvider;

  private final Provider<SignInWithSavedCredentialsUseCase> signInWithSavedCredentialsUseCaseProvider;

  private final Provider<HasSavedCredentialsUseCase> hasSavedCredentialsUseCaseProvider;

  private final Provider<ClearSavedCredentialsUseCase> clearSavedCredentialsUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<HydrationRepository> hydrationRepositoryProvider;

  // No provider is called here; a null provider is stored as given and fails only when get runs.
  public AuthViewModel_Factory(Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<SignInWithSavedCredentialsUseCase> signInWithSavedCredentialsUseCaseProvider,
      Provider<HasSavedCredentialsUseCase> hasSavedCredentialsUseCaseProvider,
      Provider<ClearSavedCredentialsUseCase> clearSavedCredentialsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<HydrationRepository> hydrationRepositoryProvider) {
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.signInWithSavedCredentialsUseCaseProvider = signInWithSavedCredentialsUseCaseProvider;
    this.hasSavedCredentialsUseCaseProvider = hasSavedCredentialsUseCaseProvider;
    this.clearSavedCredentialsUseCaseProvider = clearSavedCredentialsUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.hydrationRepositoryProvider = hydrationRepositoryProvider;
  }

  // Each call resolves every provider once, in constructor parameter order, and returns a new
  // AuthViewModel; whether the seven dependencies are shared between calls depends on how each
  // provider is bound.
  @Override
  public AuthViewModel get() {
    return newInstance(signUpUseCaseProvider.get(), signInUseCaseProvider.get(), signInWithSavedCredentialsUseCaseProvider.get(), hasSavedCredentialsUseCaseProvider.get(), clearSavedCredentialsUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), hydrationRepositoryProvider.get());
  }

  // Static equivalent of the constructor, taking its arguments in the same order.
  public static AuthViewModel_Factory create(
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<SignInWithSavedCredentialsUseCase> signInWithSavedCredentialsUseCaseProvider,
      Provider<HasSavedCredentialsUseCase> hasSavedCredentialsUseCaseProvider,
      Provider<ClearSavedCredentialsUseCase> clearSavedCredentialsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<HydrationRepository> hydrationRepositoryProvider) {
    return new AuthViewModel_Factory(signUpUseCaseProvider, signInUseCaseProvider, signInWithSavedCredentialsUseCaseProvider, hasSavedCredentialsUseCaseProvider, clearSavedCredentialsUseCaseProvider, getCurrentUserUseCaseProvider, hydrationRepositoryProvider);
  }

  // Every parameter has a distinct type, so passing arguments in the wrong order to the
  // AuthViewModel constructor fails to compile rather than passing the wrong object.
  public static AuthViewModel newInstance(SignUpUseCase signUpUseCase,
      SignInUseCase signInUseCase,
      SignInWithSavedCredentialsUseCase signInWithSavedCredentialsUseCase,
      HasSavedCredentialsUseCase hasSavedCredentialsUseCase,
      ClearSavedCredentialsUseCase clearSavedCredentialsUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase, HydrationRepository hydrationRepository) {
    return new AuthViewModel(signUpUseCase, signInUseCase, signInWithSavedCredentialsUseCase, hasSavedCredentialsUseCase, clearSavedCredentialsUseCase, getCurrentUserUseCase, hydrationRepository);
  }
}
