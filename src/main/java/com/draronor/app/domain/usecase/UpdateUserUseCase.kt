/*
 * Forwards the given User to AuthRepository.updateUser and returns its Result unchanged, with no
 * checks on the user's fields.
 */
package com.draronor.app.domain.usecase

import com.draronor.app.domain.model.User
import com.draronor.app.domain.repository.AuthRepository
import javax.inject.Inject

class UpdateUserUseCase @Inject constructor(
    private val repository: AuthRepository
) {
    suspend operator fun invoke(user: User): Result<Unit> {
        return repository.updateUser(user)
    }
}
