/*
 * Delegates to AuthRepository.signInWithSavedCredentials and returns its Result unchanged, with no
 * check here that saved credentials exist.
 */
package com.draronor.app.domain.usecase

import com.draronor.app.domain.repository.AuthRepository
import javax.inject.Inject

class SignInWithSavedCredentialsUseCase @Inject constructor(
    private val repository: AuthRepository
) {
    suspend operator fun invoke(): Result<Unit> = repository.signInWithSavedCredentials()
}
