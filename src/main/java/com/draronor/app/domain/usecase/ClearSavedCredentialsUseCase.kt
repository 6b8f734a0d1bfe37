/*
 * Wraps AuthRepository.clearSavedCredentials as an injectable callable that runs without a
 * coroutine and returns nothing.
 */
package com.draronor.app.domain.usecase

import com.draronor.app.domain.repository.AuthRepository
import javax.inject.Inject

class ClearSavedCredentialsUseCase @Inject constructor(
    private val repository: AuthRepository
) {
    operator fun invoke() {
        repository.clearSavedCredentials()
    }
}
