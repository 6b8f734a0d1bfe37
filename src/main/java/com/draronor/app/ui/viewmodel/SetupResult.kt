/*
 * Models the outcome of a setup step as success or an error message.
 */
package com.draronor.app.ui.viewmodel

sealed class SetupResult {
    object Success : SetupResult()
    data class Error(val message: String) : SetupResult()
}
