package com.draronor.app

import com.draronor.app.domain.model.HydrationHistory
import com.draronor.app.domain.model.User
import com.draronor.app.host.Phone
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

/** Accounts and records arranged straight in the Firebase stand-ins, as an earlier use of the app leaves them. */
object Accounts {

    const val PASSWORD = "secret1"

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

/** From the sign-up screen, where the app opens, signs in through the sign-in screen. */
fun Phone.signIn(email: String, password: String = Accounts.PASSWORD, remember: Boolean = false) {
    listOfNotNull("click sign_in_text", "type email_layout $email", "type password_layout $password",
        "click terms_checkbox".takeIf { remember }, "click sign_in_button").forEach(::step)
}

fun Phone.activity() = screen()[0].removePrefix("activity: ")

fun Phone.fragment() = screen()[1].removePrefix("fragment: ")

fun Phone.dialog() = screen().lastOrNull { it.startsWith("dialog: ") }
