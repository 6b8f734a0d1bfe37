/*
 * Injectable callable that returns AuthRepository.hasSavedCredentials directly, without
 * suspending, so code outside a coroutine can use it.
 */
package com.draronor.app.domain.usecase

import com.draronor.app.domain.repository.AuthRepository
import javax.inject.Inject

class HasSavedCredentialsUseCase @Inject constructor(
    private val repository: AuthRepository
) {
    operator fun invoke(): Boolean = repository.hasSavedCredentials()
}
