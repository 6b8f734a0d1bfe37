/*
 * Stores and reads per-user, per-date hydration records as documents in the Firestore collection
 * "hydrationHistories", keyed by each record's id. Every method suspends on its Firestore task
 * with await and wraps the outcome in a Result, so any exception becomes a failure instead of
 * being thrown. Creation generates the id before writing, which lets later updates overwrite that
 * same document by id.
 */
package com.draronor.app.data.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.draronor.app.domain.model.HydrationHistory
import com.draronor.app.domain.repository.HydrationRepository
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

/**
 * Implementation of HydrationRepository using Firebase Firestore
 */
class HydrationRepositoryImpl @Inject constructor(
    private val firestore: FirebaseFirestore
) : HydrationRepository {
    
    override suspend fun createHydrationHistory(
        userId: String,
        date: Date,
        goal: Float
    ): Result<HydrationHistory> {
        return try {
            // Calling document() with no path only builds a reference with a new random id on the
            // client; nothing is stored until the set call below.
            val historyId = firestore.collection("hydrationHistories").document().id
            
            val history = HydrationHistory(
                id = historyId,
                userId = userId,
                date = date,
                goal = goal
            )
            
            firestore.collection("hydrationHistories")
                .document(history.id)
                .set(history)
                .await()
            
            Result.success(history)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
    override suspend fun getHydrationHistory(
        userId: String,
        date: Date
    ): Result<HydrationHistory?> {
        return try {
            // The date filter matches the exact Date value, so a record is found only when its
            // stored date equals the given one exactly.
            val querySnapshot = firestore.collection("hydrationHistories")
                .whereEqualTo("userId", userId)
                .whereEqualTo("date", date)
                .get()
                .await()
            
            // When several documents match, only the first returned is used; no match gives
            // success with a null history.
            val history = querySnapshot.documents.firstOrNull()
                ?.toObject(HydrationHistory::class.java)
            
            Result.success(history)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
    override suspend fun updateHydrationHistory(history: HydrationHistory): Result<Unit> {
        return try {
            // set replaces the whole document at history.id, or creates it if none exists there.
            firestore.collection("hydrationHistories")
                .document(history.id)
                .set(history)
                .await()
            
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
    override suspend fun getLatestHydrationHistory(userId: String): Result<HydrationHistory?> {
        return try {
            // Ordering by date descending and keeping one result returns the user's newest record,
            // or null when the user has none.
            val querySnapshot = firestore.collection("hydrationHistories")
                .whereEqualTo("userId", userId)
                .orderBy("date", Query.Direction.DESCENDING)
                .limit(1)
                .get()
                .await()
            
            val history = querySnapshot.documents.firstOrNull()
                ?.toObject(HydrationHistory::class.java)
            
            Result.success(history)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
