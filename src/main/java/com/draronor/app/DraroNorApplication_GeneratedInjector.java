/*
 * Single-method contract for injecting a DraroNorApplication; SingletonC implements it, so the
 * root component fills the application's fields.
 */
package com.draronor.app;

public interface DraroNorApplication_GeneratedInjector {
  void injectDraroNorApplication(DraroNorApplication draroNorApplication);
}
