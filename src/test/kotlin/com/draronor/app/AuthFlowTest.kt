/*
 * Robolectric tests that drive the sign-up and sign-in screens through Phone's text steps ("type
 * <field> <text>", "click <id>", "restart", "wait <ms>") and then check the dialog text, the open
 * activity and fragment, and what reached the FirebaseAuth and Accounts stores. Each test starts
 * from the phone that the field below builds.
 */
package com.draronor.app

import com.draronor.app.domain.model.User
import com.draronor.app.host.Phone
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {

    /**
     * JUnit 4 makes a new instance of the class for each test method, so each test gets its own
     * freshly started phone.
     */
    private val phone = Phone().apply { start() }

    @Test
    fun signUpRejectsABadEmailAShortPasswordAndUntickedTerms() {
        // The attempts build on one another. The second fixes the email but types five digits. The
        // third types only a six-digit password, so it relies on the email from the second attempt
        // still being in its field, and it fails only on the unticked terms.
        val titles = listOf(
            listOf("type email_layout not-an-email"),
            listOf("type email_layout cy@example.com", "type password_layout 12345"),
            listOf("type password_layout 123456")
        ).map { steps ->
            (steps + "click sign_up_button").forEach(phone::step)
            // The dialog text is taken before the wait step runs, and `also` still returns that
            // text rather than the step's result.
            phone.dialog().also { phone.step("wait 6000") }
        }

        // The dialog text has the form "... tvTitle: <title> | ...", so each title is the text
        // between "tvTitle: " and the next " |".
        assertEquals(
            listOf("Email is not Valid!", "Password is not Valid!", "Terms and Agreement!"),
            titles.map { it!!.substringAfter("tvTitle: ").substringBefore(" |") }
        )
        // The stub's createUserWithEmailAndPassword sets the current user, so null here shows that
        // none of the rejected attempts reached account creation.
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun signUpCreatesTheAccountAndItsDocumentAndOpensTheGenderStepOnce() {
        // Going to sign-in and back first checks that sign-up still works after that round trip.
        listOf("click sign_in_text", "click back_button", "type email_layout dee@example.com", "type password_layout 123456", "click terms_checkbox", "click sign_up_button")
            .forEach(phone::step)

        val id = FirebaseAuth.getInstance().currentUser!!.uid
        // Only id and email are set, so the new user document keeps every other profile field at
        // its default.
        assertEquals(User(id = id, email = "dee@example.com"), Accounts.user(id))
        // open() gives a list, so comparing it with a single name checks that the setup activity
        // was opened exactly once.
        assertEquals(listOf("SetupProfileActivity"), phone.open())
        assertEquals("SetupGenderFragment", phone.fragment())
    }

    @Test
    fun signUpWithATakenEmailFailsAndStaysOnTheAuthScreen() {
        // Registering the email first makes the stub's createUserWithEmailAndPassword fail with
        // its "already in use" exception.
        Accounts.create("cal@example.com")
        listOf("type email_layout cal@example.com", "type password_layout 123456", "click terms_checkbox", "click sign_up_button")
            .forEach(phone::step)

        assertTrue(phone.dialog()!!.contains("Sign Up Failed!"))
        assertEquals("AuthActivity", phone.activity())
    }

    @Test
    fun signInRejectsAnEmptyAndAWrongPassword() {
        Accounts.create("eve@example.com")
        phone.signIn("eve@example.com", password = "")
        assertTrue(phone.dialog()!!.contains("Password is Empty!"))

        phone.step("wait 6000")
        // Only the password field is retyped, so the email typed by signIn must still be in place.
        phone.step("type password_layout wrong11")
        phone.step("click sign_in_button")
        assertTrue(phone.dialog()!!.contains("Sign In Failed!"))
        assertEquals("AuthActivity", phone.activity())
    }

    @Test
    fun signInOpensHomeForACompleteProfileAndTheFirstMissingStepOtherwise() {
        // fay is created without a profile and yet reaches MainActivity, so this test expects
        // Accounts.create's default profile to be complete.
        Accounts.create("fay@example.com")
        // gil has gender and height but no weight, so weight is his first missing step.
        Accounts.create("gil@example.com", User(gender = "male", height = 180))
        phone.signIn("fay@example.com")
        assertEquals(listOf("MainActivity"), phone.open())

        phone.step("restart")
        phone.signIn("gil@example.com")
        assertEquals("SetupProfileActivity", phone.activity())
        assertEquals("SetupWeightFragment", phone.fragment())
    }

    @Test
    fun rememberedCredentialsSignInFromTheSplashScreenAndRouteByProfile() {
        val id = Accounts.create("hal@example.com", User(gender = "male", height = 180))
        phone.signIn("hal@example.com", remember = true)
        phone.step("restart")
        // With remember on, the restart signs in from the splash screen and lands on the first
        // missing step instead of the auth screen.
        assertEquals("SetupWeightFragment", phone.fragment())

        // Completing the stored profile and restarting again shows that routing reads the stored
        // profile on each start.
        Accounts.update(id, Accounts.completeProfile)
        phone.step("restart")
        assertEquals("MainActivity", phone.activity())
    }

    @Test
    fun withoutRememberMeRestartShowsTheAuthScreen() {
        Accounts.create("jo@example.com")
        phone.signIn("jo@example.com")
        assertEquals("MainActivity", phone.activity())

        phone.step("restart")
        assertEquals("AuthActivity", phone.activity())
    }

    @Test
    fun signInOpensFromSignUpAndItsBackButtonReturns() {
        val screens = listOf("click sign_in_text", "click back_button").map { phone.step(it); phone.fragment() }

        assertEquals(listOf("SignInFragment", "SignUpFragment"), screens)
    }

    @Test
    fun thePasswordEyeSwitchesBetweenHiddenAndShownText() {
        phone.step("click sign_in_text")
        phone.step("type password_layout secret1")
        val shown = listOf("click auth_toggle", "click auth_toggle").map { step ->
            phone.step(step)
            // Screen lines are indented by two spaces and named "<parent id>/<child id>: <text>".
            phone.screen().single { it.startsWith("  password_layout/") }
        }

        // The first toggle shows "secret1" as plain text. The second masks it again as seven
        // bullets, one for each character.
        assertEquals(listOf("  password_layout/auth_text: secret1", "  password_layout/auth_text: •••••••"), shown)
    }
}
