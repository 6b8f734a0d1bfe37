/*
 * Produces an UpdateUserUseCase around an AuthRepository, fetching the repository from its
 * provider whenever get is called and building the use case through newInstance.
 */
package com.draronor.app.domain.usecase;

import com.draronor.app.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserUseCase_Factory implements Factory<UpdateUserUseCase> {
  private final Provider<AuthRepository> repositoryProvider;

  public UpdateUserUseCase_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateUserUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateUserUseCase_Factory create(Provider<AuthRepository> repositoryProvider) {
    // Building the factory is cheap, because the provider is only kept here and is not invoked
    // until get runs.
    return new UpdateUserUseCase_Factory(repositoryProvider);
  }

  public static UpdateUserUseCase newInstance(AuthRepository repository) {
    return new UpdateUserUseCase(repository);
  }
}
