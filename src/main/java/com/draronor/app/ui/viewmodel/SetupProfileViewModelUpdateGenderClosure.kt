package com.draronor.app.ui.viewmodel

import com.draronor.app.domain.model.User

/**
 * Returns a copy with only gender replaced; the input user is left unchanged.
 */
internal class SetupProfileViewModelUpdateGenderClosure(private val gender: String) : (User) -> User {
    override fun invoke(user: User): User {
        return user.copy(gender = gender)
    }
}
