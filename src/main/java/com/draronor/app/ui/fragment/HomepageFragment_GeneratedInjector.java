/*
 * Lets a dependency component inject fields into a HomepageFragment instance.
 */
package com.draronor.app.ui.fragment;

public interface HomepageFragment_GeneratedInjector {
  void injectHomepageFragment(HomepageFragment homepageFragment);
}
