/*
 * Onboarding step that, on each continue tap, reads the age currently shown in the selector and
 * hands it to the host's callback. No value is kept between taps.
 */
package com.draronor.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.draronor.app.databinding.FragmentSetupAgeBinding

/**
 * Onboarding step that reports the selected age.
 */
class SetupAgeFragment : Fragment() {

    private var _binding: FragmentSetupAgeBinding? = null
    private val binding get() = _binding!!

    /**
     * Replaced by each call to setOnContinueClickListener; while it is null, taps are ignored.
     */
    private var onContinueClickListener: ((age: Int) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetupAgeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.continueButton.setOnClickListener {
            // There is no null check on the age, so whatever the selector returns is reported, and
            // repeated taps call the host again with the same value.
            onContinueClickListener?.invoke(binding.ageSelector.getSelectedAge())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setOnContinueClickListener(listener: (age: Int) -> Unit) {
        onContinueClickListener = listener
    }
}
