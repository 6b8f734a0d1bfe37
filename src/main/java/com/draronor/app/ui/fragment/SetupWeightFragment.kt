/*
 * Onboarding step that reads the gender from its arguments in onCreate, shows the matching body
 * silhouette once the view exists, and reports the selector's weight to the host callback on
 * continue. The gender lives in the arguments bundle, so it survives recreation; the callback does
 * not.
 */
package com.draronor.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.draronor.app.R
import com.draronor.app.databinding.FragmentSetupWeightBinding

/**
 * Onboarding step that shows a silhouette for the chosen gender and reports the selected weight.
 */
class SetupWeightFragment : Fragment() {

    private var _binding: FragmentSetupWeightBinding? = null
    private val binding get() = _binding!!

    /**
     * Null when the fragment was built without newInstance or was given a null gender;
     * setBodyImage then falls back to the male silhouette.
     */
    private var gender: String? = null
    private var onContinueClickListener: ((weight: Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle leaves gender null instead of throwing, as requireArguments
        // would.
        arguments?.let {
            gender = it.getString(ARG_GENDER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetupWeightBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onCreate has already read the gender by the time this runs, so the image matches the
        // arguments; it runs again each time the view is recreated.
        setBodyImage()
        binding.continueButton.setOnClickListener {
            onContinueClickListener?.invoke(binding.weightSelector.getSelectedWeight())
        }
    }

    private fun setBodyImage() {
        // Same mapping as the height step: anything but "female" shows the male silhouette.
        val drawable = when (gender) {
            "female" -> R.drawable.ic_silhouette_female
            else -> R.drawable.ic_silhouette_male
        }
        binding.bodyImage.setImageResource(drawable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setOnContinueClickListener(listener: (weight: Int) -> Unit) {
        onContinueClickListener = listener
    }

    companion object {
        private const val ARG_GENDER = "arg_gender"

        fun newInstance(gender: String?): SetupWeightFragment {
            val fragment = SetupWeightFragment()
            val args = Bundle()
            // putString accepts null, so newInstance(null) stores the key without a value, and
            // getString later returns null.
            args.putString(ARG_GENDER, gender)
            fragment.arguments = args
            return fragment
        }
    }
}
