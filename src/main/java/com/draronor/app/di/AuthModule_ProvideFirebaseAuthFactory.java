package com.draronor.app.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FirebaseAuth from AuthModule; the method takes no dependencies, so one shared factory
 * instance serves every component.
 */
public final class AuthModule_ProvideFirebaseAuthFactory implements Factory<FirebaseAuth> {
  @Override
  public FirebaseAuth get() {
    return provideFirebaseAuth();
  }

  public static AuthModule_ProvideFirebaseAuthFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAuth provideFirebaseAuth() {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideFirebaseAuth());
  }

  private static final class InstanceHolder {
    private static final AuthModule_ProvideFirebaseAuthFactory INSTANCE = new AuthModule_ProvideFirebaseAuthFactory();
  }
}
