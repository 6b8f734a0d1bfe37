package com.draronor.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.draronor.app.databinding.FragmentSetupTemperatureBinding

/**
 * Onboarding step that reports the chosen climate as the Temperature name ("HOT", "TEMPERATE" or
 * "COLD").
 */
class SetupTemperatureFragment : Fragment() {

    private var _binding: FragmentSetupTemperatureBinding? = null
    private val binding get() = _binding!!

    private var onContinueClickListener: ((climateCondition: String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetupTemperatureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.continueButton.setOnClickListener {
            // Nothing is chosen until a section is tapped, so continue does nothing before then.
            binding.temperatureSelector.selectedTemperature?.let { temperature ->
                onContinueClickListener?.invoke(temperature.name)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setOnContinueClickListener(listener: (climateCondition: String) -> Unit) {
        onContinueClickListener = listener
    }
}
