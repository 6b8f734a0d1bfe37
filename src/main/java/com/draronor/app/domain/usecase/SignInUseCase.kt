/*
 * Passes email, password and the rememberMe flag straight to AuthRepository.signIn and returns its
 * Result unchanged, adding no validation of its own.
 */
package com.draronor.app.domain.usecase

import com.draronor.app.domain.repository.AuthRepository
import javax.inject.Inject

class SignInUseCase @Inject constructor(
    private val repository: AuthRepository
) {
    suspend operator fun invoke(email: String, password: String, rememberMe: Boolean): Result<Unit> {
        return repository.signIn(email, password, rememberMe)
    }
}
