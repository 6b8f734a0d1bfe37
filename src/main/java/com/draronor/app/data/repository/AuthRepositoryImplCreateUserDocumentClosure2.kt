package com.draronor.app.data.repository

import com.draronor.app.domain.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

/**
 * Creates/overwrites user document in Firestore
 */
internal class AuthRepositoryImplCreateUserDocumentClosure2(
    private val user: User,
    private val impl: AuthRepositoryImpl
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return try {
            // Stores a copy with password cleared and isNewUser false, so set() overwrites the
            // whole document without persisting the password.
            impl.firestore.collection("users")
                .document(user.id)
                .set(user.copy(password = null, isNewUser = false))
                .await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
