/*
 * Checks that a cold start shows the splash screen and then the auth screen's sign-up form,
 * recording the current activity each time the callback given to start runs.
 */
package com.draronor.app

import com.draronor.app.host.Phone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun opensOnTheSplashScreenThenTheSignUpScreen() {
        val seen = mutableListOf<String>()
        val phone = Phone()
        phone.start { seen += phone.activity() }

        assertEquals(listOf("SplashScreenActivity", "AuthActivity"), seen)
        assertEquals("SignUpFragment", phone.fragment())
    }
}
