/*
 * Shows the splash layout, then after a fixed delay starts WorkManager through the application
 * object and decides where to send the user. Two collectors on the view model's flows drive the
 * routing: a successful sign-in triggers a user-data check, and that check's result picks the
 * main, setup or auth screen, while any error leads to auth. Every navigation starts the target,
 * applies the transition and finishes the splash.
 */
package com.draronor.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.draronor.app.DraroNorApplication
import com.draronor.app.R
import com.draronor.app.ui.viewmodel.AuthResult
import com.draronor.app.ui.viewmodel.AuthViewModel
import com.draronor.app.ui.viewmodel.UserDataResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity() {

    private val viewModel: AuthViewModel by viewModels()
    private val splashDuration = 2000L // 2 seconds

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        
        // After the splash delay, initialize WorkManager and check authentication
        Handler(Looper.getMainLooper()).postDelayed({
            initializeWorkManager()
            checkAuthenticationState()
        }, splashDuration)

        // Observers start right away in onCreate, so they are already collecting when the delayed
        // authentication check produces results.
        setupObservers()
    }

    
    private fun initializeWorkManager() {
        (application as DraroNorApplication).initializeWorkManager()
    }

    
    private fun checkAuthenticationState() {
        lifecycleScope.launch {
            // Only the no-credentials case navigates here; with saved credentials the outcome
            // arrives later through the authResult collector instead of a return value.
            if (viewModel.hasSavedCredentials()) {
                // Has saved credentials, try to sign in automatically
                viewModel.signInWithSavedCredentials()
            } else {
                // No saved credentials
                navigateToAuthActivity()
            }
        }
    }

    
    private fun setupObservers() {
        // Observe authentication result
        lifecycleScope.launch {
            // Only Success and Error act; any other state falls to else and is ignored, so the
            // splash stays until one of those two arrives.
            viewModel.authResult.collect { result ->
                when (result) {
                    is AuthResult.Success -> {
                        // If signed in, check to see if user data is complete
                        viewModel.checkUserData()
                    }
                    is AuthResult.Error -> {
                        // Auth failed, go to auth screen
                        navigateToAuthActivity()
                    }
                    else -> {}
                }
            }
        }

        // Observe user data result
        lifecycleScope.launch {
            viewModel.userDataResult.collect { result ->
                when (result) {
                    is UserDataResult.Complete -> {
                        // User data is complete, go to main activity
                        navigateToMainActivity()
                    }
                    is UserDataResult.Incomplete -> {
                        // User data is incomplete, go to setup activity
                        navigateToSetupActivity(result.missingFields)
                    }
                    is UserDataResult.Error -> {
                        // Failed to check user data, go to auth screen
                        navigateToAuthActivity()
                    }
                    else -> {}
                }
            }
        }
    }

    
    private fun navigateToMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        applyExitAnimation()
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish()
    }

    
    private fun navigateToAuthActivity() {
        startActivity(Intent(this, AuthActivity::class.java))
        applyExitAnimation()
        finish()
    }

    
    private fun navigateToSetupActivity(missingFields: List<String>) {
        val intent = Intent(this, SetupProfileActivity::class.java).apply {
            // The list is copied into an ArrayList because this extra type needs one.
            putStringArrayListExtra("missingFields", ArrayList(missingFields))
        }
        startActivity(intent)
        applyExitAnimation()
        finish()
    }

    private fun applyExitAnimation() {
        // Runs right after startActivity so activity_transitions animates the incoming screen and
        // fade_out the splash.
        overridePendingTransition(
            R.anim.activity_transitions,
            R.anim.fade_out
        )
    }
}
