// Stand-in for Cloud Firestore's FirebaseFirestore, since firebase-firestore is not served here:
// a document store kept in memory for this process.
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(documents(collectionPath));
    }

    /** The documents of one collection by id, in insertion order; created on first use. */
    private synchronized Map<String, Map<String, Object>> documents(String collectionPath) {
        return collections.computeIfAbsent(collectionPath,
                path -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }
}
