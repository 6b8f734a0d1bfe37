package com.draronor.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.draronor.app.databinding.FragmentHomepageBinding
import com.draronor.app.ui.viewmodel.HomepageViewModel
import com.draronor.app.ui.viewmodel.HydrationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Shows the daily goal and the day's intake, and adds one glass per tap.
 */
@AndroidEntryPoint
class HomepageFragment : Hilt_HomepageFragment() {

    private var _binding: FragmentHomepageBinding? = null
    private val binding get() = _binding!!

    private val homepageViewModel: HomepageViewModel by viewModels()
    private val hydrationViewModel: HydrationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomepageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both collectors end with the view lifecycle, before the binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            homepageViewModel.hydrationGoal.collect { goal ->
                goal?.let { binding.hydrationGoalText.text = String.format("%.2f L", it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            hydrationViewModel.currentHydrationHistory.collect { history ->
                history?.let {
                    // The maximum is set first, since setProgress clamps to it.
                    binding.waterTrackerView.setMaxProgress(it.goal)
                    binding.waterTrackerView.setProgress(it.currentAmount)
                    binding.progressText.text = String.format("%.2f / %.2f L", it.currentAmount, it.goal)
                }
            }
        }

        binding.waterGlassButton.setOnClickListener {
            hydrationViewModel.updateHydrationAmount(GLASS_AMOUNT)
            // The view model's lock makes this check wait for the glass to be stored.
            hydrationViewModel.checkAndUpdateGoalAchievement()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /** One glass, in litres. */
        private const val GLASS_AMOUNT = 0.25f
    }
}
