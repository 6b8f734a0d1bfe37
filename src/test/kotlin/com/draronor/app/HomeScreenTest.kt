/*
 * Tests the home screen's water counter and the daily history record behind it. The first test
 * taps the glass button, restarts, and checks the progress text and the single stored history. The
 * second seeds yesterday's history straight into the Firestore stub and signs in twice on one day,
 * to check that only one new history is added.
 */
package com.draronor.app

import com.draronor.app.domain.model.HydrationHistory
import com.draronor.app.host.Phone
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Test
    fun eachGlassAddsAQuarterLitreKeptAcrossARestartUntilTheGoalIsAchieved() {
        // A goal of 0.75 L is three glasses of 0.25 L.
        val id = Accounts.create("max@example.com", Accounts.completeProfile.copy(hydrationGoal = 0.75f))
        val phone = Phone().apply { startAfterDailyWork(); signIn("max@example.com", remember = true) }
        val progress = { phone.screen().single { it.startsWith("  progressText: ") }.substringAfter(": ") }
        assertEquals("0.00 / 0.75 L", progress())

        // Two taps before the first glass is stored.
        phone.find("waterGlassButton").run { performClick(); performClick() }
        // Two taps give 2 × 0.25 = 0.50 L, which is below 0.75, so goalAchieved must stay false
        // after the restart reads the record back.
        phone.step("wait 100")
        phone.step("restart")
        assertEquals("0.50 / 0.75 L", progress())
        assertEquals(false, Accounts.histories(id).single().goalAchieved)

        // The third glass reaches 0.75 = 0.75, which sets goalAchieved on the same single history.
        phone.step("click waterGlassButton")
        assertEquals("0.75 / 0.75 L", progress())
        assertEquals(0.75f to true, Accounts.histories(id).single().let { it.currentAmount to it.goalAchieved })
    }

    @Test
    fun signingInStartsTodaysHistoryOnceADay() {
        val phone = Phone().apply { startAfterDailyWork() }
        val id = Accounts.create("ike@example.com")
        // Exactly 24 × 60 × 60 × 1000 = 86,400,000 ms before now.
        val yesterday = Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000)
        FirebaseFirestore.getInstance().collection("hydrationHistories").document("old")
            .set(HydrationHistory(id = "old", userId = id, date = yesterday, goal = 2.0f))
        phone.signIn("ike@example.com")
        phone.step("restart")
        phone.signIn("ike@example.com")

        // Each date is kept only when it equals yesterday, so [yesterday, null] means exactly two
        // histories: the seeded one and one dated otherwise. The second sign-in therefore added
        // none.
        assertEquals(listOf(yesterday, null), Accounts.histories(id).map { it.date.takeIf { date -> date == yesterday } })
    }
}
