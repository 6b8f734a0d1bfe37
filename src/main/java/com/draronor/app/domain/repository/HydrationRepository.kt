/*
 * Contract for hydration history kept per user and date; each call suspends and wraps its outcome
 * in Result, and the lookups may succeed with null.
 */
package com.draronor.app.domain.repository

import com.draronor.app.domain.model.HydrationHistory

interface HydrationRepository {
    suspend fun createHydrationHistory(userId: String, date: java.util.Date, goal: Float): Result<HydrationHistory>
    suspend fun getHydrationHistory(userId: String, date: java.util.Date): Result<HydrationHistory?>
    suspend fun updateHydrationHistory(history: HydrationHistory): Result<Unit>
    suspend fun getLatestHydrationHistory(userId: String): Result<HydrationHistory?>
}
