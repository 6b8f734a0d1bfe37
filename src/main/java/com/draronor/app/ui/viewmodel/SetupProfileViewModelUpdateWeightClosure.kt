package com.draronor.app.ui.viewmodel

import com.draronor.app.domain.model.User

/**
 * Returns a copy with only weight replaced; no range check is applied here.
 */
internal class SetupProfileViewModelUpdateWeightClosure(private val weight: Int) : (User) -> User {
    override fun invoke(user: User): User {
        return user.copy(weight = weight)
    }
}
