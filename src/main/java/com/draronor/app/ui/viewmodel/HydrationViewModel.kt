/*
 * Holds the latest hydration history for the current user and lets the UI add intake and mark the
 * goal as reached. Construction looks up the user, then loads that user's latest history into a
 * state flow. Until that load succeeds, both update methods return without doing anything. Each
 * update copies the history, writes it through the repository and publishes the copy only if the
 * write succeeds, all under one mutex.
 */
package com.draronor.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draronor.app.domain.model.HydrationHistory
import com.draronor.app.domain.repository.HydrationRepository
import com.draronor.app.domain.usecase.GetCurrentUserUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * ViewModel for managing hydration state and operations
 */
class HydrationViewModel @Inject constructor(
  private val hydrationRepository: HydrationRepository,
  private val getCurrentUserUseCase: GetCurrentUserUseCase,
) : ViewModel() {

  private val _currentHydrationHistory = MutableStateFlow<HydrationHistory?>(null)
  val currentHydrationHistory: StateFlow<HydrationHistory?> = _currentHydrationHistory

  /**
   * Held from reading the history to storing its update, so a second intake or goal check waits
   * for the first write and builds on its result.
   */
  private val historyUpdates = Mutex()

  init {
    viewModelScope.launch {
      getCurrentUserUseCase().onSuccess { user ->
        user?.let {
          loadLatestHydrationHistory(it.id)
        }
      }
    }
  }

  /**
   * Runs in its own coroutine, so the user lookup in init finishes before the history arrives.
   */
  private fun loadLatestHydrationHistory(userId: String) {
    viewModelScope.launch {
      val result = hydrationRepository.getLatestHydrationHistory(userId)
      result.onSuccess { hydrationHistory ->
        _currentHydrationHistory.value = hydrationHistory
      }
    }
  }

  fun updateHydrationAmount(amount: Float) {
    viewModelScope.launch {
      historyUpdates.withLock {
        // Returning here leaves withLock, which still releases the mutex.
        val currentHistory = _currentHydrationHistory.value ?: return@launch

        // Example: currentAmount 1.5 plus amount 0.25 stores 1.75; a negative amount lowers the
        // total.
        val updatedHistory = currentHistory.copy(
          currentAmount = currentHistory.currentAmount + amount,
        )

        val result = hydrationRepository.updateHydrationHistory(updatedHistory)
        result.onSuccess {
          _currentHydrationHistory.value = updatedHistory
        }
      }
    }
  }

  fun checkAndUpdateGoalAchievement() {
    viewModelScope.launch {
      historyUpdates.withLock {
        val history = _currentHydrationHistory.value ?: return@launch

        // Writes at most once per history: once goalAchieved is true, later calls skip the write
        // even if the amount keeps rising.
        if (history.currentAmount >= history.goal && !history.goalAchieved) {
          val updatedHistory = history.copy(goalAchieved = true)
          val result = hydrationRepository.updateHydrationHistory(updatedHistory)
          result.onSuccess {
            _currentHydrationHistory.value = updatedHistory
          }
        }
      }
    }
  }
}
