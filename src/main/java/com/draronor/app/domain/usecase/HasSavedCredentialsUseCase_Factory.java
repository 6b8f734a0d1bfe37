/*
 * Creates a HasSavedCredentialsUseCase that wraps the AuthRepository its provider returns, with
 * get routed through the static newInstance method.
 */
package com.draronor.app.domain.usecase;

import com.draronor.app.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HasSavedCredentialsUseCase_Factory implements Factory<HasSavedCredentialsUseCase> {
  private final Provider<AuthRepository> repositoryProvider;

  public HasSavedCredentialsUseCase_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HasSavedCredentialsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static HasSavedCredentialsUseCase_Factory create(
      Provider<AuthRepository> repositoryProvider) {
    return new HasSavedCredentialsUseCase_Factory(repositoryProvider);
  }

  public static HasSavedCredentialsUseCase newInstance(AuthRepository repository) {
    // The repository is passed straight to the constructor, and this method adds no null check of
    // its own.
    return new HasSavedCredentialsUseCase(repository);
  }
}
