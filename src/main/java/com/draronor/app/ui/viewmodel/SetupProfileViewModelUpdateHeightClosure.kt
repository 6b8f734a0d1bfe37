package com.draronor.app.ui.viewmodel

import com.draronor.app.domain.model.User

/**
 * Returns a copy with only height replaced; no range check is applied here.
 */
internal class SetupProfileViewModelUpdateHeightClosure(private val height: Int) : (User) -> User {
    override fun invoke(user: User): User {
        return user.copy(height = height)
    }
}
