/*
 * Fills DraroNorApplication's workerFactory field from a Provider supplied at construction;
 * injectMembers delegates to the static setter.
 */
package com.draronor.app;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DraroNorApplication_MembersInjector implements MembersInjector<DraroNorApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public DraroNorApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<DraroNorApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new DraroNorApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(DraroNorApplication instance) {
    // Calls get() on every injection, so the provider alone decides whether the same factory
    // object comes back each time.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(DraroNorApplication instance,
      HiltWorkerFactory workerFactory) {
    // Assigns the field directly, so workerFactory must stay non-private and visible within this
    // package.
    instance.workerFactory = workerFactory;
  }
}
