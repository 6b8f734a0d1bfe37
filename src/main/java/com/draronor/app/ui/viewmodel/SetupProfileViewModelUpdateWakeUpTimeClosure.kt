package com.draronor.app.ui.viewmodel

import com.draronor.app.domain.model.User

/**
 * Stores wake-up time as zero-padded "HH:mm"; hour 6, minute 30 gives "06:30", with no range
 * validation.
 */
internal class SetupProfileViewModelUpdateWakeUpTimeClosure(
    private val hour: Int,
    private val minute: Int
) : (User) -> User {
    override fun invoke(user: User): User {
        return user.copy(wakeUpTime = String.format("%02d:%02d", hour, minute))
    }
}
