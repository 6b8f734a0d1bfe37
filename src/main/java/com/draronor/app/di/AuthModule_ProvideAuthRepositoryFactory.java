/*
 * Builds an AuthRepository for Dagger by taking a FirebaseAuth, a FirebaseFirestore, a
 * CredentialsManager and a HydrationRepository from their providers and passing them to
 * AuthModule.INSTANCE.provideAuthRepository. Callers can either hold a factory and call get, or
 * call the static provideAuthRepository with objects they already have. Both paths end in the same
 * module method.
 */
package com.draronor.app.di;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.draronor.app.data.source.local.CredentialsManager;
import com.draronor.app.domain.repository.AuthRepository;
import com.draronor.app.domain.repository.HydrationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<CredentialsManager> credentialsManagerProvider;

  private final Provider<HydrationRepository> hydrationRepositoryProvider;

  public AuthModule_ProvideAuthRepositoryFactory(Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<FirebaseFirestore> firestoreProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<HydrationRepository> hydrationRepositoryProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.firestoreProvider = firestoreProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.hydrationRepositoryProvider = hydrationRepositoryProvider;
  }

  @Override
  public AuthRepository get() {
    // Each call to get asks all four providers again, in argument order. This factory caches
    // nothing, so whether instances are shared depends only on how those providers are scoped.
    return provideAuthRepository(firebaseAuthProvider.get(), firestoreProvider.get(), credentialsManagerProvider.get(), hydrationRepositoryProvider.get());
  }

  public static AuthModule_ProvideAuthRepositoryFactory create(
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<FirebaseFirestore> firestoreProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<HydrationRepository> hydrationRepositoryProvider) {
    return new AuthModule_ProvideAuthRepositoryFactory(firebaseAuthProvider, firestoreProvider, credentialsManagerProvider, hydrationRepositoryProvider);
  }

  public static AuthRepository provideAuthRepository(FirebaseAuth firebaseAuth,
      FirebaseFirestore firestore, CredentialsManager credentialsManager,
      HydrationRepository hydrationRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository never reaches a caller.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAuthRepository(firebaseAuth, firestore, credentialsManager, hydrationRepository));
  }
}
