package com.draronor.app

import com.draronor.app.domain.model.HydrationHistory
import com.draronor.app.domain.model.User
import com.draronor.app.host.Phone
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

/** Accounts and records arranged straight in the Firebase stand-ins, as an earlier use of the app leaves them. */
object Accounts {

    const val PASSWORD = "secret1"

    /** Set once the daily worker has run; WorkManager keeps its work for the whole process. */
    var dailyWorkDone = false

    val completeProfile = User(
        gender = "female", height = 165, weight = 60, age = 30, wakeUpTime = "07:00", sleepTime = "23:00",
        activityLevel = "Light Activity", climateCondition = "TEMPERATE", hydrationGoal = 2.0f, isSetupComplete = true
    )

    /** Creates a signed-out account whose users document holds [profile]; returns its id. */
    fun create(email: String, profile: User = completeProfile, signedIn: Boolean = false): String {
        val auth = FirebaseAuth.getInstance()
        val id = auth.createUserWithEmailAndPassword(email, PASSWORD).result.user.uid
        FirebaseFirestore.getInstance().collection("users").document(id).set(profile.copy(id = id, email = email))
        if (!signedIn) auth.signOut()
        return id
    }

    fun update(id: String, profile: User) {
        FirebaseFirestore.getInstance().collection("users").document(id).set(profile.copy(id = id, email = user(id)!!.email))
    }

    fun user(id: String): User? =
        FirebaseFirestore.getInstance().collection("users").document(id).get().result.toObject(User::class.java)

    fun histories(userId: String): List<HydrationHistory> =
        FirebaseFirestore.getInstance().collection("hydrationHistories").whereEqualTo("userId", userId).get()
            .result.documents.map { it.toObject(HydrationHistory::class.java)!! }
}

/** Lets the clock run until the account [userId] has a hydration history, and returns the first. */
fun Phone.awaitHistory(userId: String): HydrationHistory {
    repeat(100) {
        Accounts.histories(userId).firstOrNull()?.let { return it }
        step("wait 100")
        Thread.sleep(20)
    }
    error("No hydration history for $userId")
}

/**
 * Starts the app once the daily worker's first run in this process is over, so that it can't add
 * a history for the account a test signs in: a signed-in account with a complete profile shows when
 * the worker has run. Every test of a class that counts histories starts this way.
 */
fun Phone.startAfterDailyWork() {
    if (Accounts.dailyWorkDone) return start()
    val id = Accounts.create("daily@example.com", signedIn = true)
    start()
    awaitHistory(id)
    FirebaseAuth.getInstance().signOut()
    Accounts.dailyWorkDone = true
}

/** From the sign-up screen, where the app opens, signs in through the sign-in screen. */
fun Phone.signIn(email: String, password: String = Accounts.PASSWORD, remember: Boolean = false) {
    listOfNotNull("click sign_in_text", "type email_layout $email", "type password_layout $password",
        "click terms_checkbox".takeIf { remember }, "click sign_in_button").forEach(::step)
}

fun Phone.activity() = screen()[0].removePrefix("activity: ")

/** Every open activity, the front one last; a screen started twice shows twice. */
fun Phone.open() = activities.map { it.get().javaClass.simpleName }

fun Phone.fragment() = screen()[1].removePrefix("fragment: ")

fun Phone.dialog() = screen().lastOrNull { it.startsWith("dialog: ") }
