/*
 * Loads the current user once when created, then lets a setup screen change one profile field at a
 * time, saving each change at once and reporting the outcome as a SetupResult on a shared flow.
 * Most field updates go through updateAndSaveUser, which copies the cached user, caches the copy,
 * saves it and emits Success or Error. Setting the hydration goal also marks setup complete,
 * caches only after a successful save, and then starts a hydration history record. Any call made
 * before the first load succeeds emits an Error because no user is cached yet.
 */
package com.draronor.app.ui.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draronor.app.domain.model.User
import com.draronor.app.domain.repository.HydrationRepository
import com.draronor.app.domain.usecase.GetCurrentUserUseCase
import com.draronor.app.domain.usecase.UpdateUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SetupProfileViewModel @Inject constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val hydrationRepository: HydrationRepository
) : ViewModel() {

    /**
     * With no replay or buffer, a result emitted while nothing collects setupResult is dropped, so
     * the screen must be collecting before it calls any update.
     */
    private val _setupResult = MutableSharedFlow<SetupResult>()
    val setupResult: SharedFlow<SetupResult> = _setupResult.asSharedFlow()

    /**
     * Stays null if the initial load fails, so every later update and save reports "No user data
     * to save".
     */
    private var currentUser: User? = null

    init {
        viewModelScope.launch {
            getCurrentUserUseCase().onSuccess {
                currentUser = it
            }
        }
    }

    private fun updateAndSaveUser(update: (User) -> User) {
        viewModelScope.launch {
            val user = currentUser
            if (user == null) {
                _setupResult.emit(SetupResult.Error("No user data to save"))
                return@launch
            }

            val updatedUser = update(user)
            // The copy is cached before the save, so a failed save still keeps the change locally
            // and a later saveUserData sends it again.
            currentUser = updatedUser

            updateUserUseCase(updatedUser)
                .onSuccess { _setupResult.emit(SetupResult.Success) }
                .onFailure { _setupResult.emit(SetupResult.Error(it.message ?: "Failed to save user data")) }
        }
    }

    // Each update returns a copy with only its field replaced; no range check is applied here.
    fun updateGender(gender: String) = updateAndSaveUser { it.copy(gender = gender) }
    fun updateHeight(height: Int) = updateAndSaveUser { it.copy(height = height) }
    fun updateWeight(weight: Int) = updateAndSaveUser { it.copy(weight = weight) }
    fun updateAge(age: Int) = updateAndSaveUser { it.copy(age = age) }
    // Times are stored as zero-padded "HH:mm" text, so 7 and 5 become "07:05".
    fun updateWakeUpTime(hour: Int, minute: Int) = updateAndSaveUser { it.copy(wakeUpTime = String.format("%02d:%02d", hour, minute)) }
    fun updateSleepTime(hour: Int, minute: Int) = updateAndSaveUser { it.copy(sleepTime = String.format("%02d:%02d", hour, minute)) }
    fun updateActivityLevel(activityLevelTitle: String) = updateAndSaveUser { it.copy(activityLevel = activityLevelTitle) }
    fun updateClimateCondition(climateCondition: String) = updateAndSaveUser { it.copy(climateCondition = climateCondition) }
    fun updateHydrationGoal(hydrationGoal: Float) {
        viewModelScope.launch {
            val user = currentUser
            if (user == null) {
                _setupResult.emit(SetupResult.Error("No user data to save"))
                return@launch
            }

            // Marks setup complete in the same save as the goal, so one successful save records
            // both.
            val updatedUser = user.copy(hydrationGoal = hydrationGoal, isSetupComplete = true)

            updateUserUseCase(updatedUser)
                .onSuccess {
                    // Unlike updateAndSaveUser, the cache changes only after the save succeeds, so
                    // a failed goal save leaves setup incomplete locally too.
                    currentUser = updatedUser
                    // Create initial hydration history record
                    createInitialHydrationHistory(updatedUser)
                    _setupResult.emit(SetupResult.Success)
                }
                .onFailure { _setupResult.emit(SetupResult.Error(it.message ?: "Failed to save user data")) }
        }
    }

    private fun createInitialHydrationHistory(user: User) {
        viewModelScope.launch {
            // The goal was just set from a non-null Float on the only call path, so this early
            // return is skipped there.
            val hydrationGoal = user.hydrationGoal ?: return@launch

            hydrationRepository.createHydrationHistory(
                userId = user.id,
                date = Date(),
                goal = hydrationGoal
            ).onFailure { error ->
                Log.e("SetupProfileViewModel", "Failed to create initial hydration history", error)
            }
        }
    }

    /**
     * Sends the cached user unchanged, for example to retry after a field save failed.
     */
    fun saveUserData() {
        viewModelScope.launch {
            val user = currentUser
            if (user == null) {
                _setupResult.emit(SetupResult.Error("No user data to save"))
                return@launch
            }

            updateUserUseCase(user)
                .onSuccess { _setupResult.emit(SetupResult.Success) }
                .onFailure { _setupResult.emit(SetupResult.Error(it.message ?: "Failed to save user data")) }
        }
    }
}
