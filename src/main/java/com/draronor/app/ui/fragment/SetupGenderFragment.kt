/*
 * Lets the user pick one of three gender values by tapping, highlights the chosen option and
 * enables the continue button, then passes the chosen string to a listener the host registers
 * through setOnContinueClickListener. The choice lives only in selectedGender, and each tap goes
 * through selectGender, which redraws all three options and then the button state from that one
 * field. The view binding exists only between onCreateView and onDestroyView.
 */
package com.draronor.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.draronor.app.R
import com.draronor.app.databinding.FragmentSetupGenderBinding

class SetupGenderFragment : Fragment() {

    private var _binding: FragmentSetupGenderBinding? = null
    /**
     * Throws if used while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var selectedGender: String? = null
    private var onContinueClickListener: ((gender: String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetupGenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupGenderSelection()
        binding.continueButton.setOnClickListener {
            // Clicks before any gender is chosen do nothing, and the gender is also dropped if no
            // listener was set.
            selectedGender?.let { gender ->
                onContinueClickListener?.invoke(gender)
            }
        }
    }

    private fun setupGenderSelection() {
        binding.maleContainer.setOnClickListener { selectGender("male") }
        binding.femaleContainer.setOnClickListener { selectGender("female") }
        binding.preferNotToSayButton.setOnClickListener { selectGender("prefer_not_to_say") }
    }

    /**
     * The field must be updated before both refresh calls, because they read it rather than taking
     * the gender as an argument.
     */
    private fun selectGender(gender: String) {
        selectedGender = gender
        updateGenderBackgrounds()
        updateContinueButtonState()
    }

    private fun updateGenderBackgrounds() {
        // Both circles are reassigned on every selection, so a previously chosen option loses its
        // blue highlight.
        binding.maleCircle.background = if (selectedGender == "male") {
            resources.getDrawable(R.drawable.circle_border_blue_bg, null)
        } else {
            resources.getDrawable(R.drawable.circle_border, null)
        }
        binding.femaleCircle.background = if (selectedGender == "female") {
            resources.getDrawable(R.drawable.circle_border_blue_bg, null)
        } else {
            resources.getDrawable(R.drawable.circle_border, null)
        }
        binding.preferNotToSayButton.isSelected = selectedGender == "prefer_not_to_say"
    }

    private fun updateContinueButtonState() {
        binding.continueButton.isEnabled = selectedGender != null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not kept alive while the fragment
        // remains.
        _binding = null
    }

    fun setOnContinueClickListener(listener: (gender: String) -> Unit) {
        onContinueClickListener = listener
    }
}
