package com.draronor.app.ui.activity

import android.util.Log
import kotlinx.coroutines.CoroutineScope

/**
 * Initializes the hydration history; a failure is only logged.
 */
internal class SetupProfileActivitySetupFragmentListenersClosure1x9x1(
    private val activity: SetupProfileActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = activity.initializeHydrationHistoryUseCase()
        result.onFailure { error ->
            Log.e("SetupProfileActivity", "Failed to initialize hydration history", error)
        }
    }
}
