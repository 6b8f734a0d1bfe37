/*
 * Reports a validation outcome: complete, incomplete with the names of missing fields, or an error
 * with a message.
 */
package com.draronor.app.ui.viewmodel

/**
 * User data result for validation
 */
sealed class UserDataResult {
    object Complete : UserDataResult()
    data class Incomplete(val missingFields: List<String>) : UserDataResult()
    data class Error(val message: String) : UserDataResult()
}
