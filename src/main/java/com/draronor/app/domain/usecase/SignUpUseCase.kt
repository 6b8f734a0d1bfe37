/*
 * Registers an account and then creates its user document; a failure at any step skips the later
 * steps and is returned as a failed Result.
 */
package com.draronor.app.domain.usecase

import com.draronor.app.domain.model.User
import com.draronor.app.domain.repository.AuthRepository
import javax.inject.Inject

class SignUpUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(email: String, password: String): Result<Unit> {
        return try {
            authRepository.signUp(email, password).getOrThrow()
            
            val currentUser = authRepository.getCurrentUser().getOrThrow()
            // Takes the current user with the given email, or, when none is returned, a new User
            // with an empty id.
            val userToCreate = currentUser?.copy(email = email) ?: User(id = "", email = email)
            
            authRepository.createUserDocument(userToCreate).getOrThrow()
            
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
