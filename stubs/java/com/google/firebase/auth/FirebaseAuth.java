// Stand-in for Firebase Authentication's FirebaseAuth, since firebase-auth is not served here:
// email/password accounts kept in memory for this process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, Account> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike Firebase, which rejects a malformed email or a password under six characters and
     * reports a taken email as FirebaseAuthUserCollisionException, this stub accepts any email and
     * password and fails with a plain Exception.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (accounts.containsKey(email)) {
            return Tasks.forException(
                    new Exception("The email address is already in use by another account."));
        }
        Account account = new Account(new FirebaseUser(newUid(), email), password);
        accounts.put(email, account);
        currentUser = account.user;
        return Tasks.forResult(new AuthResult(account.user));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Account account = accounts.get(email);
        if (account == null) {
            return Tasks.forException(
                    new Exception("There is no user record corresponding to this identifier."));
        }
        if (!account.password.equals(password)) {
            return Tasks.forException(new Exception("The password is invalid."));
        }
        currentUser = account.user;
        return Tasks.forResult(new AuthResult(account.user));
    }

    /** Null when nobody is signed in. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** 32 hex digits of a random UUID. */
    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static final class Account {
        final FirebaseUser user;
        final String password;

        Account(FirebaseUser user, String password) {
            this.user = user;
            this.password = password;
        }
    }
}
