/*
 * Supplies the FirebaseFirestore instance that AuthModule provides, and throws if that instance is
 * null. create returns the one shared factory, and get delegates to the static provider method.
 */
package com.draronor.app.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FirebaseFirestore from AuthModule; the method takes no dependencies, so one shared factory
 * instance serves every component.
 */
public final class AuthModule_ProvideFirebaseFirestoreFactory implements Factory<FirebaseFirestore> {
  @Override
  public FirebaseFirestore get() {
    return provideFirebaseFirestore();
  }

  public static AuthModule_ProvideFirebaseFirestoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseFirestore provideFirebaseFirestore() {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideFirebaseFirestore());
  }

  /**
   * The JVM loads this holder on the first call to create, so the factory is built then and reused
   * for every later call.
   */
  private static final class InstanceHolder {
    private static final AuthModule_ProvideFirebaseFirestoreFactory INSTANCE = new AuthModule_ProvideFirebaseFirestoreFactory();
  }
}
