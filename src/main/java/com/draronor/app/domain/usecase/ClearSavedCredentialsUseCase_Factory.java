/*
 * Creates a ClearSavedCredentialsUseCase around an AuthRepository taken from its provider. get
 * delegates to newInstance, which callers that already hold a repository can also use directly.
 */
package com.draronor.app.domain.usecase;

import com.draronor.app.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearSavedCredentialsUseCase_Factory implements Factory<ClearSavedCredentialsUseCase> {
  private final Provider<AuthRepository> repositoryProvider;

  public ClearSavedCredentialsUseCase_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearSavedCredentialsUseCase get() {
    // Nothing is cached here, so every call to get yields a new use case object. The repository
    // inside may still be shared if its provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static ClearSavedCredentialsUseCase_Factory create(
      Provider<AuthRepository> repositoryProvider) {
    return new ClearSavedCredentialsUseCase_Factory(repositoryProvider);
  }

  public static ClearSavedCredentialsUseCase newInstance(AuthRepository repository) {
    return new ClearSavedCredentialsUseCase(repository);
  }
}
