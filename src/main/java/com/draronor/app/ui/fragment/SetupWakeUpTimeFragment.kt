/*
 * Onboarding step that reads the selector's chosen time when continue is tapped and passes it to
 * the host callback as two separate ints.
 */
package com.draronor.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.draronor.app.databinding.FragmentSetupWakeUpTimeBinding

/**
 * Fragment for setting up the wake-up time
 */
class SetupWakeUpTimeFragment : Fragment() {

    private var _binding: FragmentSetupWakeUpTimeBinding? = null
    private val binding get() = _binding!!

    /**
     * Receives the hour (0 to 23) and minute of the selected time.
     */
    private var onContinueClickListener: ((Int, Int) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetupWakeUpTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.continueButton.setOnClickListener {
            // getSelectedTime returns a Pair; first goes out as the hour and second as the minute,
            // so a selection of 6:30 reaches the listener as (6, 30).
            val selectedTime = binding.timeSelector.getSelectedTime()
            onContinueClickListener?.invoke(selectedTime.first, selectedTime.second)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; the fragment itself can outlive its view, for example while
        // it sits on the back stack.
        _binding = null
    }

    fun setOnContinueClickListener(listener: (Int, Int) -> Unit) {
        this.onContinueClickListener = listener
    }
}
