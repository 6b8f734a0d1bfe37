package com.draronor.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.draronor.app.databinding.FragmentSetupSleepTimeBinding

/**
 * Fragment for setting up the sleep time
 */
class SetupSleepTimeFragment : Fragment() {

    private var _binding: FragmentSetupSleepTimeBinding? = null
    /**
     * Throws if used after onDestroyView has cleared the binding.
     */
    private val binding get() = _binding!!

    /**
     * Receives the first and second values of the selected time.
     */
    private var onContinueClickListener: ((Int, Int) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetupSleepTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up time selector
        binding.timeSelector.onTimeSelectedListener = { _, _, _ ->
            // The selected time is read when continue is clicked
        }

        // Set up continue button click listener
        binding.continueButton.setOnClickListener {
            // Reads the selector's current value at click time, so the last selection wins.
            val selectedTime = binding.timeSelector.getSelectedTime()
            onContinueClickListener?.invoke(selectedTime.first, selectedTime.second)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not held after the view is gone.
        _binding = null
    }

    /**
     * Set a listener for when the continue button is clicked
     */
    fun setOnContinueClickListener(listener: (Int, Int) -> Unit) {
        this.onContinueClickListener = listener
    }


}
