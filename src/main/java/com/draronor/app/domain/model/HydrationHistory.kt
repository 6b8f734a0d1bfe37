package com.draronor.app.domain.model

import com.google.firebase.firestore.PropertyName

import java.util.Date

/**
 * Firestore needs a no-argument constructor to deserialize, which the default on every parameter
 * supplies.
 */
data class HydrationHistory(
    @field:PropertyName("id") // Ensure Firestore uses this field
    val id: String = "",

    @field:PropertyName("userId") // For linking to specific user
    val userId: String = "",

    @field:PropertyName("date")
    val date: Date = Date(),

    @field:PropertyName("goalAchieved")
    var goalAchieved: Boolean = false,

    @field:PropertyName("currentAmount")
    var currentAmount: Float = 0f,

    @field:PropertyName("goal") // Personal hydration target
    var goal: Float = 0f
)
