/*
 * Checks that starting the app for a signed-in user with a complete profile ends with exactly one
 * hydration history stored for today, with a goal of 2.0. awaitHistory returns that history for
 * the comparison.
 */
package com.draronor.app

import com.draronor.app.host.Phone
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyHydrationWorkerTest {

    @Test
    fun theSplashScreensWorkerCreatesTodaysHistoryForACompleteProfile() {
        // signedIn = true gives the splash screen a current user to work for.
        val id = Accounts.create("worker@example.com", signedIn = true)

        // The splash screen enqueues the worker; WorkManager builds it through the app's HiltWorkerFactory.
        val history = Phone().apply { start() }.awaitHistory(id)

        assertEquals(listOf(history), Accounts.histories(id))
        assertEquals(2.0f, history.goal)
        val today = Calendar.getInstance()
        val day = Calendar.getInstance().apply { time = history.date }
        // Only the year and day of year are compared, so any time of day today passes.
        assertTrue(day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR))
    }
}
