/*
 * Exposes the current user's hydration goal as a read-only state flow, loaded once from the user
 * lookup started at construction.
 */
package com.draronor.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draronor.app.domain.usecase.GetCurrentUserUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel handling homepage data and user hydration goal
 */
class HomepageViewModel @Inject constructor(
  private val getCurrentUserUseCase: GetCurrentUserUseCase,
) : ViewModel() {

  private val _hydrationGoal = MutableStateFlow<Float?>(null)
  val hydrationGoal: StateFlow<Float?> = _hydrationGoal

  init {
    fetchHydrationGoal()
  }

  private fun fetchHydrationGoal() {
    viewModelScope.launch {
      val result = getCurrentUserUseCase()
      // A failed lookup is ignored and a null user sets null, so observers see null until a goal
      // arrives.
      result.onSuccess { user ->
        _hydrationGoal.value = user?.hydrationGoal
      }.onFailure { }
    }
  }
}
