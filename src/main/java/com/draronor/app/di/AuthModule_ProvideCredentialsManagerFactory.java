/*
 * Supplies a CredentialsManager by taking an Android Context from its provider and passing it to
 * AuthModule.INSTANCE.provideCredentialsManager. Both get and the static provideCredentialsManager
 * follow that one path.
 */
package com.draronor.app.di;

import android.content.Context;

import com.draronor.app.data.source.local.CredentialsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideCredentialsManagerFactory implements Factory<CredentialsManager> {
  private final Provider<Context> contextProvider;

  public AuthModule_ProvideCredentialsManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CredentialsManager get() {
    return provideCredentialsManager(contextProvider.get());
  }

  public static AuthModule_ProvideCredentialsManagerFactory create(
      Provider<Context> contextProvider) {
    return new AuthModule_ProvideCredentialsManagerFactory(contextProvider);
  }

  public static CredentialsManager provideCredentialsManager(Context context) {
    // A null result from the module method is rejected with a NullPointerException rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideCredentialsManager(context));
  }
}
