package com.draronor.app.ui.viewmodel

/**
 * Sealed class to represent authentication results
 */
sealed class AuthResult {
    /**
     * Carries no data.
     */
    object Success : AuthResult()
    data class Error(val message: String) : AuthResult()
}
