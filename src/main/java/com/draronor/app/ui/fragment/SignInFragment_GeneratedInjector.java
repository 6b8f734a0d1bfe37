/*
 * Lets a dependency component inject fields into a SignInFragment instance.
 */
package com.draronor.app.ui.fragment;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}
