/*
 * A Firestore-mapped user profile in which every property has a default, giving the no-argument
 * constructor that Firestore object mapping needs. Unset profile fields stay null,
 * hydrationHistories starts as an empty list of strings, and both flags start false.
 */
package com.draronor.app.domain.model

import com.google.firebase.firestore.PropertyName

data class User(
    @field:PropertyName("id")
    val id: String = "",

    @field:PropertyName("email")
    val email: String = "",

    @field:PropertyName("gender")
    val gender: String? = null,

    @field:PropertyName("height")
    val height: Int? = null,

    @field:PropertyName("weight")
    val weight: Int? = null,

    @field:PropertyName("age")
    val age: Int? = null,

    @field:PropertyName("wakeUpTime")
    val wakeUpTime: String? = null,

    @field:PropertyName("sleepTime")
    val sleepTime: String? = null,

    @field:PropertyName("activityLevel")
    val activityLevel: String? = null,

    @field:PropertyName("climateCondition")
    val climateCondition: String? = null,

    @field:PropertyName("hydrationGoal")
    val hydrationGoal: Float? = null,

    @field:PropertyName("hydrationHistories")
    val hydrationHistories: List<String> = emptyList(),

    @field:PropertyName("isSetupComplete")
    val isSetupComplete: Boolean = false,

    @field:PropertyName("password")
    val password: String? = null,

    @field:PropertyName("isNewUser")
    val isNewUser: Boolean = false
)
