/*
 * Creates a hydration history for the current user, dated now and set to their hydrationGoal, when
 * the profile is ready; failures from either repository come back as a failed Result.
 */
package com.draronor.app.domain.usecase

import com.draronor.app.domain.repository.AuthRepository
import com.draronor.app.domain.repository.HydrationRepository
import java.util.Date
import javax.inject.Inject

class InitializeHydrationHistoryUseCase @Inject constructor(
    private val hydrationRepository: HydrationRepository,
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(): Result<Unit> {
        return try {
            val user = authRepository.getCurrentUser().getOrThrow()
            // A null user, an incomplete setup or a null goal skips creation, and the call still
            // succeeds.
            if (user != null && user.isSetupComplete && user.hydrationGoal != null) {
                // getOrThrow turns a failed creation into a failure of this use case as well.
                hydrationRepository.createHydrationHistory(
                    userId = user.id,
                    date = Date(),
                    goal = user.hydrationGoal
                ).getOrThrow()
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
