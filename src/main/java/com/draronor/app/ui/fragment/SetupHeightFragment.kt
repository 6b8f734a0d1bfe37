/*
 * Shows a body silhouette chosen from the gender given at creation and reports the height read
 * from heightSelector when continue is tapped. The host builds it with newInstance, which puts the
 * gender in the arguments bundle. onCreate reads the gender back before any view exists, so
 * setBodyImage in onViewCreated can use it. The height goes to a listener set through
 * setOnContinueClickListener.
 */
package com.draronor.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.draronor.app.R
import com.draronor.app.databinding.FragmentSetupHeightBinding

class SetupHeightFragment : Fragment() {

    private var _binding: FragmentSetupHeightBinding? = null
    /**
     * Throws if used outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private var gender: String? = null
    private var onContinueClickListener: ((height: Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            gender = it.getString(ARG_GENDER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetupHeightBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBodyImage()
        binding.continueButton.setOnClickListener {
            // The height is read from the selector at click time rather than tracked as it
            // changes. It is discarded if no listener is registered.
            val selectedHeight = binding.heightSelector.getSelectedHeight()
            onContinueClickListener?.invoke(selectedHeight)
        }
    }

    private fun setBodyImage() {
        // Every value other than "female", including null and "prefer_not_to_say", gets the male
        // silhouette.
        val drawable = when (gender) {
            "male" -> R.drawable.ic_silhouette_male
            "female" -> R.drawable.ic_silhouette_female
            else -> R.drawable.ic_silhouette_male
        }
        binding.bodyImage.setImageResource(drawable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setOnContinueClickListener(listener: (height: Int) -> Unit) {
        onContinueClickListener = listener
    }

    companion object {
        private const val ARG_GENDER = "arg_gender"

        /**
         * A null gender is stored as null and later falls to the default silhouette.
         */
        fun newInstance(gender: String?): SetupHeightFragment {
            val fragment = SetupHeightFragment()
            val args = Bundle()
            args.putString(ARG_GENDER, gender)
            fragment.arguments = args
            return fragment
        }
    }
}
