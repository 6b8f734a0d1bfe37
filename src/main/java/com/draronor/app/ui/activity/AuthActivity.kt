package com.draronor.app.ui.activity

import android.os.Bundle
import com.draronor.app.R
import com.draronor.app.ui.fragment.SignInFragment
import com.draronor.app.ui.fragment.SignUpFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the sign-up and sign-in screens in R.id.fragment_container, opening on sign-up.
 */
@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)

        // On recreation the fragment manager restores the fragment on screen and its back stack.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SignUpFragment.newInstance())
                .commit()
        }
    }

    /**
     * Added to the back stack, so going back from sign-in returns to sign-up.
     */
    fun navigateToSignIn() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, SignInFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }
}
