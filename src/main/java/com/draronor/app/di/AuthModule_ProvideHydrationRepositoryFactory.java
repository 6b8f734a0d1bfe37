/*
 * Supplies a HydrationRepository built from a FirebaseFirestore instance through
 * AuthModule.INSTANCE.provideHydrationRepository. Callers either use get on a factory built with
 * create, or call the static method with an instance in hand.
 */
package com.draronor.app.di;

import com.google.firebase.firestore.FirebaseFirestore;
import com.draronor.app.domain.repository.HydrationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideHydrationRepositoryFactory implements Factory<HydrationRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public AuthModule_ProvideHydrationRepositoryFactory(
      Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public HydrationRepository get() {
    // The Firestore provider is asked on every call to get, because this factory keeps no instance
    // of its own.
    return provideHydrationRepository(firestoreProvider.get());
  }

  public static AuthModule_ProvideHydrationRepositoryFactory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new AuthModule_ProvideHydrationRepositoryFactory(firestoreProvider);
  }

  public static HydrationRepository provideHydrationRepository(FirebaseFirestore firestore) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideHydrationRepository(firestore));
  }
}
