/*
 * Reads the chosen title from the selector only when continue is tapped, and hands it to a
 * callback the host registers. The fragment itself stores nothing about the choice.
 */
package com.draronor.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.draronor.app.databinding.FragmentSetupActivityLevelBinding

/**
 * Onboarding step that reports the title of the chosen activity level.
 */
class SetupActivityLevelFragment : Fragment() {

    private var _binding: FragmentSetupActivityLevelBinding? = null
    private val binding get() = _binding!!

    /**
     * Setting a listener replaces the previous one; a fragment recreated by the system starts with
     * none, so taps are dropped until the host sets it again.
     */
    private var onContinueClickListener: ((activityLevel: String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetupActivityLevelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.continueButton.setOnClickListener {
            // The title is null until a level is tapped, so continue does nothing before then.
            binding.activityLevelSelector.selectedActivityLevelTitle?.let { title ->
                onContinueClickListener?.invoke(title)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy while the fragment lives on; any
        // binding access after this point fails in the !! getter.
        _binding = null
    }

    fun setOnContinueClickListener(listener: (activityLevel: String) -> Unit) {
        onContinueClickListener = listener
    }
}
