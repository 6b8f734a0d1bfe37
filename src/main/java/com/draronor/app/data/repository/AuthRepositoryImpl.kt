/*
 * Signs users up and in with Firebase email and password, and reads and writes each user's
 * Firestore profile, turning any exception a suspend call throws into a failed Result instead of
 * letting it escape. A sign-in with rememberMe hands the email and password to CredentialsManager.
 * signInWithSavedCredentials later reads them back and repeats the same Firebase sign-in, and
 * clearSavedCredentials forgets them. getCurrentUser reads the profile of whoever Firebase
 * currently has signed in.
 */
package com.draronor.app.data.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.draronor.app.data.source.local.CredentialsManager
import com.draronor.app.domain.model.User
import com.draronor.app.domain.repository.AuthRepository
import com.draronor.app.domain.repository.HydrationRepository
import kotlinx.coroutines.tasks.await

/**
 * Implementation of AuthRepository using Firebase Authentication, with user documents in the
 * Firestore collection "users" keyed by uid
 */
class AuthRepositoryImpl(
    private val firebaseAuth: FirebaseAuth,
    private val firestore: FirebaseFirestore,
    private val credentialsManager: CredentialsManager,
    private val hydrationRepository: HydrationRepository
) : AuthRepository {

    override suspend fun signUp(email: String, password: String): Result<Unit> {
        return try {
            // A successful sign-up also signs the new user in.
            firebaseAuth.createUserWithEmailAndPassword(email, password).await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun signIn(email: String, password: String, rememberMe: Boolean): Result<Unit> {
        return try {
            firebaseAuth.signInWithEmailAndPassword(email, password).await()
            // Credentials are saved only after a successful sign-in; without rememberMe any
            // previously saved ones are kept.
            if (rememberMe) {
                credentialsManager.saveCredentials(email, password)
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getCurrentUser(): Result<User?> {
        // No signed-in user is a success holding null rather than a failure, and in that case no
        // Firestore read is made.
        val firebaseUser = firebaseAuth.currentUser ?: return Result.success(null)
        return try {
            val document = firestore.collection("users")
                .document(firebaseUser.uid)
                .get()
                .await()

            // Until createUserDocument has run, only the id and email are known.
            val user = if (document.exists()) {
                document.toObject(User::class.java)
            } else {
                User(id = firebaseUser.uid, email = firebaseUser.email ?: "")
            }

            Result.success(user)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun updateUser(user: User): Result<Unit> {
        return try {
            // Writes the user exactly as passed, password and isNewUser included, and replaces the
            // whole document; createUserDocument is the path that changes those two fields first.
            firestore.collection("users")
                .document(user.id)
                .set(user)
                .await()

            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Creates/overwrites user document in Firestore
     */
    override suspend fun createUserDocument(user: User): Result<Unit> {
        return try {
            firestore.collection("users")
                .document(user.id)
                .set(user.copy(password = null, isNewUser = false))
                .await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun signInWithSavedCredentials(): Result<Unit> {
        return try {
            // When nothing is saved, the throw lands in the catch below, so the caller gets the
            // same kind of failed Result as for a rejected sign-in.
            val (email, password) = credentialsManager.getCredentials()
                ?: throw IllegalStateException("No saved credentials")
            firebaseAuth.signInWithEmailAndPassword(email, password).await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun hasSavedCredentials(): Boolean = credentialsManager.hasSavedCredentials()

    override fun clearSavedCredentials() {
        // Forgets only the saved email and password; any Firebase session stays signed in.
        credentialsManager.clearCredentials()
    }
}
