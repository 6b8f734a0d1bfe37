/*
 * Shows the goal passed to newInstance, formatted to two decimals, and forwards taps on its button
 * to a listener the host sets. The goal travels in the arguments bundle, so it is read again
 * whenever the view is rebuilt.
 */
package com.draronor.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.draronor.app.databinding.FragmentHydrationGoalBinding

/**
 * Summary shown after setup: the computed daily goal in litres and a button to start hydrating.
 */
class HydrationGoalFragment : Fragment() {

    private var _binding: FragmentHydrationGoalBinding? = null
    private val binding get() = _binding!!

    /**
     * Only one listener is kept, and only in memory; a fragment recreated by the system starts
     * with none, so taps do nothing until the host sets it again.
     */
    private var onLetsHydrateClickListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHydrationGoalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment has no arguments at all; a bundle without this
        // key yields 0.0f, so the text shows a zero goal.
        val goal = requireArguments().getFloat(ARG_GOAL)
        binding.hydrationGoalText.text = String.format("%.2f L", goal)
        binding.letsHydrateButton.setOnClickListener {
            onLetsHydrateClickListener?.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setOnLetsHydrateClickListener(listener: () -> Unit) {
        onLetsHydrateClickListener = listener
    }

    companion object {
        private const val ARG_GOAL = "arg_goal"

        fun newInstance(goal: Float): HydrationGoalFragment {
            val fragment = HydrationGoalFragment()
            val args = Bundle()
            args.putFloat(ARG_GOAL, goal)
            fragment.arguments = args
            return fragment
        }
    }
}
