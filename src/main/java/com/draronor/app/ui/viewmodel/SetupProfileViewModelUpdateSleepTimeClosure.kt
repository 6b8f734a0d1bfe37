package com.draronor.app.ui.viewmodel

import com.draronor.app.domain.model.User

/**
 * Stores sleep time as zero-padded "HH:mm" text, so 7 and 5 become "07:05".
 */
internal class SetupProfileViewModelUpdateSleepTimeClosure(
    private val hour: Int,
    private val minute: Int
) : (User) -> User {
    override fun invoke(user: User): User {
        return user.copy(sleepTime = String.format("%02d:%02d", hour, minute))
    }
}
