/*
 * Produces a SignInWithSavedCredentialsUseCase holding the AuthRepository given by its provider.
 * get fetches the repository on each call and passes it to newInstance, so every call to get
 * returns a distinct use case.
 */
package com.draronor.app.domain.usecase;

import com.draronor.app.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInWithSavedCredentialsUseCase_Factory implements Factory<SignInWithSavedCredentialsUseCase> {
  private final Provider<AuthRepository> repositoryProvider;

  public SignInWithSavedCredentialsUseCase_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SignInWithSavedCredentialsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SignInWithSavedCredentialsUseCase_Factory create(
      Provider<AuthRepository> repositoryProvider) {
    // create only stores the provider, and no repository is requested until get runs.
    return new SignInWithSavedCredentialsUseCase_Factory(repositoryProvider);
  }

  public static SignInWithSavedCredentialsUseCase newInstance(AuthRepository repository) {
    return new SignInWithSavedCredentialsUseCase(repository);
  }
}
