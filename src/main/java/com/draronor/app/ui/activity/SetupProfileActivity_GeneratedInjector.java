/*
 * Declares the entry point that fills a SetupProfileActivity's injected members.
 */
package com.draronor.app.ui.activity;

public interface SetupProfileActivity_GeneratedInjector {
  void injectSetupProfileActivity(SetupProfileActivity setupProfileActivity);
}
