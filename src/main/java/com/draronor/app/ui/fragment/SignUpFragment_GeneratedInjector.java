/*
 * Lets a dependency component inject fields into a SignUpFragment instance.
 */
package com.draronor.app.ui.fragment;

public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
