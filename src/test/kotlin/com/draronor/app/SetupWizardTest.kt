/*
 * Tests the profile setup wizard. The first test runs every step for a new female user and checks
 * the fragment order, the saved User, the goal shown on screen and the stored histories. The
 * second starts from a partly filled profile and expects only its missing steps. The third
 * compares goals computed by the goal step alone: goalFor opens SetupProfileActivity with just
 * "hydrationgoal" missing and reads the number from its summary text.
 */
package com.draronor.app

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.draronor.app.domain.model.User
import com.draronor.app.host.Phone
import com.draronor.app.ui.activity.SetupProfileActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SetupWizardTest {

    /**
     * JUnit 4 builds this field again for each test method.
     */
    private val phone = Phone().apply { start() }

    @Test
    fun theWizardTakesEveryStepComputesTheGoalAndSavesTheProfile() {
        listOf("type email_layout kay@example.com", "type password_layout 123456", "click terms_checkbox", "click sign_up_button",
            "click femaleContainer").forEach(phone::step)
        // A turn of the phone at the height step; a finger held two rows below each of height,
        // weight and age; the wake-up wheel moved to PM, then on from 7 to 9, 10 and 11.
        val steps = listOf("click continueButton", "rotate", "touch heightSelector 0.5 0.95", "click continueButton",
            "touch weightSelector 0.5 0.95", "click continueButton", "touch ageSelector 0.5 0.95", "click continueButton",
            "touch timeSelector 0.5 0.5", "touch timeSelector 0.25 0.95", "touch timeSelector 0.25 0.8",
            "touch timeSelector 0.25 0.8", "click continueButton", "click continueButton",
            "click layoutButton", "click continueButton", "click temperateLayout", "click continueButton").map { step ->
            if (phone.fragment() in setOf("SetupHeightFragment", "SetupWeightFragment")) {
                // The check runs before every step taken on the height or weight screen, so it
                // also covers the screen rebuilt after the rotation.
                assertEquals(R.drawable.ic_silhouette_female, shadowOf((phone.find("bodyImage") as ImageView).drawable).createdFromResId)
            }
            phone.step(step)
            // Several steps stay on one fragment, so distinct() reduces the list to the order in
            // which fragments first appeared.
            phone.fragment()
        }.distinct()

        assertEquals(listOf("SetupHeightFragment", "SetupWeightFragment", "SetupAgeFragment", "SetupWakeUpTimeFragment",
            "SetupSleepTimeFragment", "SetupActivityLevelFragment", "SetupTemperatureFragment", "HydrationGoalFragment"), steps)
        val id = FirebaseAuth.getInstance().currentUser!!.uid
        val user = Accounts.user(id)!!
        // The wheel left at 11 PM is stored as "23:00". hydrationGoal is copied from the saved
        // user, so this equality checks every other field, and the goal's value is checked on
        // screen below.
        assertEquals(User(id = id, email = "kay@example.com", gender = "female", height = 172, weight = 72, age = 32,
            wakeUpTime = "23:00", sleepTime = "07:00", activityLevel = "Sedentary", climateCondition = "TEMPERATE",
            hydrationGoal = user.hydrationGoal, isSetupComplete = true), user)
        // The summary shows the goal with two decimals followed by " L".
        assertTrue(phone.screen().contains("  hydrationGoalText: %.2f L".format(user.hydrationGoal)))
        // all() is true on an empty list, so isNotEmpty is what requires at least one history to
        // exist.
        assertTrue(Accounts.histories(id).all { it.goal == user.hydrationGoal } && Accounts.histories(id).isNotEmpty())

        phone.step("click letsHydrateButton")
        assertEquals("MainActivity", phone.activity())
    }

    @Test
    fun aUserWhoStoppedPartWaySeesOnlyTheMissingSteps() {
        // Every field but age and the goal is present, so only those two steps should appear.
        Accounts.create("lea@example.com", Accounts.completeProfile.copy(age = null, hydrationGoal = null, isSetupComplete = false))
        phone.signIn("lea@example.com")
        // The first fragment is read before one continue click and the second after it.
        val steps = listOf(phone.fragment()) + phone.run { step("click continueButton"); fragment() }

        assertEquals(listOf("SetupAgeFragment", "HydrationGoalFragment"), steps)
    }

    @Test
    fun theGoalGrowsWithEachActivityLevelAndForMen() {
        val levels = listOf("Sedentary", "Light Activity", "Moderate Active", "Very Active")
        // hydrationGoal is null, so the goal step must compute a value rather than show a stored
        // one.
        val goals = levels.map { goalFor(Accounts.completeProfile.copy(activityLevel = it, hydrationGoal = null)) }
        val male = goalFor(Accounts.completeProfile.copy(gender = "male", hydrationGoal = null))

        // sorted().distinct() equals the list only when the goals strictly increase. For example,
        // [2.0, 2.3, 2.3, 2.6] fails because distinct drops a value.
        assertEquals(goals.sorted().distinct(), goals)
        // The male profile keeps completeProfile's activity level and must beat the goal for
        // "Light Activity".
        assertTrue(male > goals[1])
    }

    /** The goal step's result for a signed-in user with [profile], as its summary shows it. */
    private fun goalFor(profile: User): Float {
        // The email comes from the profile's hash code, so profiles that differ normally register
        // under different addresses.
        Accounts.create("${profile.hashCode()}@example.com", profile, signedIn = true)
        val intent = Intent(RuntimeEnvironment.getApplication(), SetupProfileActivity::class.java)
            .putStringArrayListExtra("missingFields", arrayListOf("hydrationgoal"))
        val activity = Robolectric.buildActivity(SetupProfileActivity::class.java, intent).setup().get()
        // Tasks posted to the main looper run here, so the text is read after they finish.
        shadowOf(Looper.getMainLooper()).idle()
        // A summary of "2.35 L" becomes 2.35f once the " L" suffix is removed.
        return activity.findViewById<TextView>(R.id.hydrationGoalText).text.removeSuffix(" L").toString().toFloat()
    }
}
