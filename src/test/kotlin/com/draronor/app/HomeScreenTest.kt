package com.draronor.app

import com.draronor.app.host.Phone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Test
    fun eachGlassAddsAQuarterLitreKeptAcrossARestartUntilTheGoalIsAchieved() {
        val id = Accounts.create("max@example.com", Accounts.completeProfile.copy(hydrationGoal = 0.5f))
        val phone = Phone().apply { start(); signIn("max@example.com", remember = true) }
        val progress = { phone.screen().single { it.startsWith("  progressText: ") }.substringAfter(": ") }
        assertEquals("0.00 / 0.50 L", progress())

        phone.step("click waterGlassButton")
        phone.step("restart")
        assertEquals("0.25 / 0.50 L", progress())
        assertEquals(false, Accounts.histories(id).single().goalAchieved)

        phone.step("click waterGlassButton")
        assertEquals("0.50 / 0.50 L", progress())
        assertEquals(0.5f to true, Accounts.histories(id).single().let { it.currentAmount to it.goalAchieved })
    }
}
