/*
 * Runs as a WorkManager coroutine job that looks up the current user and, when setup is complete
 * and a hydration goal is set, creates a hydration history entry for the current time with that
 * goal. The context and worker parameters are assisted-injected, and the repository and use case
 * come from injection.
 */
package com.draronor.app.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.draronor.app.domain.repository.HydrationRepository
import com.draronor.app.domain.usecase.GetCurrentUserUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.Date

class DailyHydrationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val hydrationRepository: HydrationRepository,
    private val getCurrentUserUseCase: GetCurrentUserUseCase
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Returns success even when no user exists or no entry is created; only a thrown exception
     * yields retry, so WorkManager runs the job again.
     */
    override suspend fun doWork(): Result {
        return try {
            // Get current user
            val userResult = getCurrentUserUseCase()
            
            // A failed user lookup still ends in success
            userResult.onSuccess { user ->
                if (user != null && user.isSetupComplete && user.hydrationGoal != null) {
                    // Create daily hydration history
                    hydrationRepository.createHydrationHistory(
                        userId = user.id,
                        date = Date(),
                        goal = user.hydrationGoal
                    )
                }
            }

            Result.success()
        } catch (e: Exception) {
            // If something goes wrong, retry later
            Result.retry()
        }
    }
}
