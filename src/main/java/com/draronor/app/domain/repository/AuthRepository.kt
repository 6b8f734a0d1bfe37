/*
 * Contract for sign-in, sign-up and the user profile that the use cases call; the suspend methods
 * report success or failure through Result.
 */
package com.draronor.app.domain.repository

import com.draronor.app.domain.model.User

interface AuthRepository {
    suspend fun signIn(email: String, password: String, rememberMe: Boolean): Result<Unit>
    suspend fun signUp(email: String, password: String): Result<Unit>
    suspend fun getCurrentUser(): Result<User?>
    suspend fun updateUser(user: User): Result<Unit>
    suspend fun createUserDocument(user: User): Result<Unit>
    suspend fun signInWithSavedCredentials(): Result<Unit>
    /**
     * Not suspend, so saved credentials can be checked and cleared without a coroutine.
     */
    fun hasSavedCredentials(): Boolean
    fun clearSavedCredentials()
}
