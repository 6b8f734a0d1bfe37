/*
 * Declares the entry point that fills an AuthActivity's injected members.
 */
package com.draronor.app.ui.activity;

public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}
