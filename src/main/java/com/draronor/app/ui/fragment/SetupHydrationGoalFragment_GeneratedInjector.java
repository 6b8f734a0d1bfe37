/*
 * Lets a dependency component inject fields into a SetupHydrationGoalFragment instance.
 */
package com.draronor.app.ui.fragment;

public interface SetupHydrationGoalFragment_GeneratedInjector {
  void injectSetupHydrationGoalFragment(SetupHydrationGoalFragment setupHydrationGoalFragment);
}
