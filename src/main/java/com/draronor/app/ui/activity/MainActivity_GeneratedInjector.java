/*
 * Declares the entry point that fills a MainActivity's injected members.
 */
package com.draronor.app.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
