/*
 * Declares the entry point that fills a SplashScreenActivity's injected members.
 */
package com.draronor.app.ui.activity;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
