/*
 * Runs a step-by-step profile setup. A fixed list of setup fragments is shown one at a time in one
 * container, filtered by the "missingFields" string list from the launching intent. Each
 * fragment's continue callback is wired when it attaches and pushes its value into
 * SetupProfileViewModel. Each Success from the view model's setupResult advances to the next
 * fragment in the list, and once the list runs out the view model is asked to save, a single time.
 * The hydration-goal step starts history initialization in the background and swaps in a summary
 * fragment whose button opens MainActivity.
 */
package com.draronor.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.draronor.app.databinding.ActivitySetupProfileBinding
import com.draronor.app.domain.usecase.InitializeHydrationHistoryUseCase
import com.draronor.app.ui.fragment.HydrationGoalFragment
import com.draronor.app.ui.fragment.SetupActivityLevelFragment
import com.draronor.app.ui.fragment.SetupAgeFragment
import com.draronor.app.ui.fragment.SetupGenderFragment
import com.draronor.app.ui.fragment.SetupHeightFragment
import com.draronor.app.ui.fragment.SetupHydrationGoalFragment
import com.draronor.app.ui.fragment.SetupSleepTimeFragment
import com.draronor.app.ui.fragment.SetupTemperatureFragment
import com.draronor.app.ui.fragment.SetupWakeUpTimeFragment
import com.draronor.app.ui.fragment.SetupWeightFragment
import com.draronor.app.ui.viewmodel.SetupProfileViewModel
import com.draronor.app.ui.viewmodel.SetupResult
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SetupProfileActivity : Hilt_SetupProfileActivity() {

    private lateinit var binding: ActivitySetupProfileBinding
    /**
     * Holds the step names to show, compared against names derived from fragment class names; an
     * empty list means every step is shown.
     */
    private lateinit var missingFields: List<String>
    /**
     * Index of the next fragment to consider, not the one on screen, because it is incremented
     * right after a fragment is committed.
     */
    private var currentFragmentIndex = 0
    /**
     * Set when the closing save starts, so the Success it emits does not start another save.
     */
    private var setupFinished = false
    /**
     * The gender chosen at the first step, kept so a recreated activity swaps in the same
     * gender-specific steps.
     */
    private var gender: String? = null
    private val viewModel: SetupProfileViewModel by viewModels()
    /**
     * Order here is the order of the steps; indices 1 and 2 are swapped for gender-specific
     * instances once a gender is chosen.
     */
    private val fragments = mutableListOf<Fragment>(
        SetupGenderFragment(),
        SetupHeightFragment(),
        SetupWeightFragment(),
        SetupAgeFragment(),
        SetupWakeUpTimeFragment(),
        SetupSleepTimeFragment(),
        SetupActivityLevelFragment(),
        SetupTemperatureFragment(),
        SetupHydrationGoalFragment()
    )
    
    @Inject
    lateinit var initializeHydrationHistoryUseCase: InitializeHydrationHistoryUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, which attaches the fragment restored on recreation.
        setupFragmentListeners()
        super.onCreate(savedInstanceState)
        binding = ActivitySetupProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        missingFields = intent.getStringArrayListExtra("missingFields") ?: emptyList()
        // On recreation the fragment manager already holds the current fragment, so only a first
        // launch starts the sequence; a recreated activity takes up the steps where they were.
        if (savedInstanceState == null) showNextFragment() else {
            currentFragmentIndex = savedInstanceState.getInt("currentFragmentIndex")
            setupFinished = savedInstanceState.getBoolean("setupFinished")
            savedInstanceState.getString("gender")?.let { updateHeightAndWeightFragments(it) }
        }

        observeViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("currentFragmentIndex", currentFragmentIndex)
        outState.putBoolean("setupFinished", setupFinished)
        outState.putString("gender", gender)
    }

    private fun setupFragmentListeners() {
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            when (fragment) {
                is SetupGenderFragment -> fragment.setOnContinueClickListener { gender ->
                    viewModel.updateGender(gender)
                    // The gender step sits at index 0, so currentFragmentIndex is already 1 here
                    // and the next step shown uses the replaced height fragment.
                    updateHeightAndWeightFragments(gender)
                }
                is SetupHeightFragment -> fragment.setOnContinueClickListener { height ->
                    viewModel.updateHeight(height)
                }
                is SetupWeightFragment -> fragment.setOnContinueClickListener { weight ->
                    viewModel.updateWeight(weight)
                }
                is SetupAgeFragment -> fragment.setOnContinueClickListener { age ->
                    viewModel.updateAge(age)
                }
                is SetupWakeUpTimeFragment -> fragment.setOnContinueClickListener { hour, minute ->
                    viewModel.updateWakeUpTime(hour, minute)
                }
                is SetupSleepTimeFragment -> fragment.setOnContinueClickListener { hour, minute ->
                    viewModel.updateSleepTime(hour, minute)
                }
                is SetupActivityLevelFragment -> fragment.setOnContinueClickListener { activityLevel ->
                    viewModel.updateActivityLevel(activityLevel)
                }
                is SetupTemperatureFragment -> fragment.setOnContinueClickListener { climateCondition ->
                    viewModel.updateClimateCondition(climateCondition)
                }
                is SetupHydrationGoalFragment -> fragment.setOnContinueClickListener { hydrationGoal ->
                    viewModel.updateHydrationGoal(hydrationGoal)
                    // Initialization runs without being awaited; a failure is only logged and does
                    // not stop the summary screen from appearing.
                    lifecycleScope.launch {
                        val result = initializeHydrationHistoryUseCase()
                        result.onFailure { error ->
                            Log.e("SetupProfileActivity", "Failed to initialize hydration history", error)
                        }
                    }
                    // Replaces the container directly instead of going through showNextFragment,
                    // so currentFragmentIndex does not change for this screen.
                    showHydrationGoalFragment(hydrationGoal)
                }
                is HydrationGoalFragment -> fragment.setOnLetsHydrateClickListener {
                    navigateToMainActivity()
                }
            }
        }
    }

    private fun updateHeightAndWeightFragments(gender: String) {
        this.gender = gender
        // newInstance receives the gender; if the gender step is skipped, the default instances
        // created in the list stay in place.
        fragments[1] = SetupHeightFragment.newInstance(gender)
        fragments[2] = SetupWeightFragment.newInstance(gender)
    }

    private fun showNextFragment() {
        if (currentFragmentIndex < fragments.size) {
            val nextFragment = fragments[currentFragmentIndex]
            // Strips the class name to a step key, e.g. SetupWakeUpTimeFragment becomes
            // "setupwakeuptimefragment" and then "wakeuptime".
            val fragmentName = nextFragment.javaClass.simpleName.lowercase(Locale.ROOT).replace("fragment", "").replace("setup", "")

            Log.d("SetupProfileActivity", "Checking fragment: $fragmentName")

            // Example: with missingFields ["age"], indices 0 to 2 are skipped by recursion, age is
            // shown, and the index ends at 4.
            if (missingFields.contains(fragmentName) || missingFields.isEmpty()) {
                Log.d("SetupProfileActivity", "Showing fragment: $fragmentName")
                supportFragmentManager.beginTransaction()
                    .replace(binding.fragmentContainer.id, nextFragment)
                    .commit()
                currentFragmentIndex++
            } else {
                Log.d("SetupProfileActivity", "Skipping fragment: $fragmentName")
                // Recursion continues until a matching step is found or the list ends, so each
                // call moves at most to the end of the list.
                currentFragmentIndex++
                showNextFragment()
            }
        } else if (!setupFinished) {
            // Reached once the index passes the last fragment, whether by showing or by skipping
            // the remaining steps. Only the first arrival saves; the Success of that save comes
            // back here and is ignored.
            setupFinished = true
            finishSetup()
        }
    }

    private fun showHydrationGoalFragment(hydrationGoal: Float) {
        val fragment = HydrationGoalFragment.newInstance(hydrationGoal)
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .commit()
    }

    private fun finishSetup() {
        viewModel.saveUserData()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Each Success moves to the next step, so a step advances only when the view model
            // emits a result after its update.
            viewModel.setupResult.collect { result ->
                when (result) {
                    is SetupResult.Success -> showNextFragment()
                    is SetupResult.Error -> showError(result.message)
                }
            }
        }
    }

    private fun navigateToMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes this activity, so going back from MainActivity does not return to
        // setup.
        finish()
    }

    private fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
