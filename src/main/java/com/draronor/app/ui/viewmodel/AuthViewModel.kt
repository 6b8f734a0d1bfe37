/*
 * Runs the injected sign-up, sign-in and credential use cases in viewModelScope and reports each
 * outcome as an event on one of two shared flows: authResult for authentication and userDataResult
 * for profile completeness. After a successful sign-up, checkUserData loads the current user and
 * lists unset profile fields. When no fields are missing, it makes sure a hydration history entry
 * exists for the current calendar day. Neither flow replays, so events emitted before the UI
 * starts collecting are lost.
 */
package com.draronor.app.ui.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draronor.app.domain.model.User
import com.draronor.app.domain.repository.HydrationRepository
import com.draronor.app.domain.usecase.ClearSavedCredentialsUseCase
import com.draronor.app.domain.usecase.GetCurrentUserUseCase
import com.draronor.app.domain.usecase.HasSavedCredentialsUseCase
import com.draronor.app.domain.usecase.SignInUseCase
import com.draronor.app.domain.usecase.SignInWithSavedCredentialsUseCase
import com.draronor.app.domain.usecase.SignUpUseCase
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AuthViewModel @Inject constructor(
    private val signUpUseCase: SignUpUseCase,
    private val signInUseCase: SignInUseCase,
    private val signInWithSavedCredentialsUseCase: SignInWithSavedCredentialsUseCase,
    private val hasSavedCredentialsUseCase: HasSavedCredentialsUseCase,
    private val clearSavedCredentialsUseCase: ClearSavedCredentialsUseCase,
    val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val hydrationRepository: HydrationRepository
) : ViewModel() {

    /**
     * A default MutableSharedFlow has no replay and no buffer, so emit suspends until every
     * current subscriber has taken the value, and the value is dropped when nobody subscribes.
     */
    private val _authResult = MutableSharedFlow<AuthResult>()
    val authResult: SharedFlow<AuthResult> = _authResult.asSharedFlow()

    private val _userDataResult = MutableSharedFlow<UserDataResult>()
    val userDataResult: SharedFlow<UserDataResult> = _userDataResult.asSharedFlow()

    fun signUp(email: String, password: String) {
        viewModelScope.launch {
            signUpUseCase(email, password)
                .onSuccess {
                    // Success is emitted before the profile check starts. Of the three sign-in
                    // paths, only sign-up triggers checkUserData.
                    _authResult.emit(AuthResult.Success)
                    // Check user data after successful signup
                    checkUserData()
                }
                .onFailure {
                    // A failure whose exception has no message still yields an Error event, with
                    // fixed fallback text.
                    _authResult.emit(AuthResult.Error(it.message ?: "Sign up failed"))
                }
        }
    }

    fun signIn(email: String, password: String, rememberMe: Boolean) {
        viewModelScope.launch {
            signInUseCase(email, password, rememberMe)
                .onSuccess {
                    _authResult.emit(AuthResult.Success)
                }
                .onFailure {
                    _authResult.emit(AuthResult.Error(it.message ?: "Sign in failed"))
                }
        }
    }

    fun signInWithSavedCredentials() {
        viewModelScope.launch {
            signInWithSavedCredentialsUseCase()
                .onSuccess {
                    _authResult.emit(AuthResult.Success)
                }
                .onFailure {
                    _authResult.emit(AuthResult.Error(it.message ?: "Auto sign in failed"))
                }
        }
    }

    /**
     * This runs synchronously on the caller's thread rather than in a coroutine, unlike the
     * sign-in methods.
     */
    fun hasSavedCredentials(): Boolean {
        return hasSavedCredentialsUseCase()
    }

    fun clearSavedCredentials() {
        clearSavedCredentialsUseCase()
    }

    /**
     * This is public so the UI can also trigger the profile check after sign-in. Results arrive
     * only through userDataResult.
     */
    fun checkUserData() {
        viewModelScope.launch {
            getCurrentUserUseCase()
                .onSuccess { user ->
                    if (user == null) {
                        Log.d("AuthViewModel", "User is null")
                        _userDataResult.emit(UserDataResult.Error("User not found"))
                        // The inline onSuccess lambda lets this return end the whole launched
                        // coroutine, so a null user never reaches the field check.
                        return@launch
                    }
                    val missingFields = getMissingFields(user)
                    Log.d("AuthViewModel", "User data: $user")
                    Log.d("AuthViewModel", "Missing fields: $missingFields")
                    if (missingFields.isNotEmpty()) {
                        _userDataResult.emit(UserDataResult.Incomplete(missingFields))
                    } else {
                        _userDataResult.emit(UserDataResult.Complete)
                        // A hydration history is set up only for complete profiles. That work runs
                        // in a separate coroutine, after Complete has been emitted.
                        checkOrCreateHydrationHistory(user)
                    }
                }
                .onFailure {
                    Log.e("AuthViewModel", "Failed to get user data", it)
                    _userDataResult.emit(UserDataResult.Error(it.message ?: "Failed to get user data"))
                }
        }
    }

    /**
     * A new entry dated now is created when no history exists or when the latest one falls on
     * another calendar day. A null hydration goal is stored as 0f. A lookup failure is only logged
     * and sends no event.
     */
    private fun checkOrCreateHydrationHistory(user: User) {
        viewModelScope.launch {
            // Check if there's already a hydration history for today
            hydrationRepository.getLatestHydrationHistory(user.id)
                .onSuccess { latestHistory ->
                    if (latestHistory == null || !isSameDay(latestHistory.date, Date())) {
                        // Create new hydration history for today
                        hydrationRepository.createHydrationHistory(
                            user.id,
                            Date(),
                            user.hydrationGoal ?: 0f
                        )
                    }
                }
                .onFailure {
                    Log.e("AuthViewModel", "Failed to check or create hydration history", it)
                }
        }
    }

    /**
     * The comparison uses year and day-of-year in the default time zone. For example, 23:59 on Dec
     * 31 and 00:01 on Jan 1 differ in YEAR, so they are not the same day.
     */
    private fun isSameDay(date1: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance().apply { time = date1 }
        val cal2 = Calendar.getInstance().apply { time = date2 }
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Keys come back in fixed order. Text fields count as missing when null or blank, and numeric
     * fields only when null. Note that "temperature" reports climateCondition. For example, a null
     * age plus a blank sleepTime gives ["age", "sleeptime"].
     */
    private fun getMissingFields(user: User): List<String> {
        val missing = listOfNotNull(
            "gender".takeIf { user.gender.isNullOrBlank() },
            "height".takeIf { user.height == null },
            "weight".takeIf { user.weight == null },
            "age".takeIf { user.age == null },
            "wakeuptime".takeIf { user.wakeUpTime.isNullOrBlank() },
            "sleeptime".takeIf { user.sleepTime.isNullOrBlank() },
            "activitylevel".takeIf { user.activityLevel.isNullOrBlank() },
            "temperature".takeIf { user.climateCondition.isNullOrBlank() },
            "hydrationgoal".takeIf { user.hydrationGoal == null }
        )
        // Log missing fields for debugging
        Log.d("AuthViewModel", "Missing fields: $missing")
        // An empty list means the profile is complete.
        return missing
    }
}
