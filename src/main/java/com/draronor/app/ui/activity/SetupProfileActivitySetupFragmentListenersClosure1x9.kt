package com.draronor.app.ui.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class SetupProfileActivitySetupFragmentListenersClosure1x9(
    private val activity: SetupProfileActivity
) : (Float) -> Unit {

    /**
     * Stores the goal, starts a coroutine on the activity's lifecycle scope without waiting for
     * it, then shows the goal fragment right away.
     */
    override fun invoke(goal: Float) {
        activity.viewModel.updateHydrationGoal(goal)

        activity.lifecycleScope.launch(block = SetupProfileActivitySetupFragmentListenersClosure1x9x1(activity))

        activity.showHydrationGoalFragment(goal)
    }
}
