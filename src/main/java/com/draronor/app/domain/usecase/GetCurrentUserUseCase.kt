/*
 * Exposes AuthRepository.getCurrentUser as an injectable suspend callable and passes its Result
 * through unchanged, including a successful null user.
 */
package com.draronor.app.domain.usecase

import com.draronor.app.domain.model.User
import com.draronor.app.domain.repository.AuthRepository
import javax.inject.Inject

class GetCurrentUserUseCase @Inject constructor(
    private val repository: AuthRepository
) {
    suspend operator fun invoke(): Result<User?> {
        return repository.getCurrentUser()
    }
}
