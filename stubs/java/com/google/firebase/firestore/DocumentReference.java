// Stand-in for Cloud Firestore's DocumentReference, since firebase-firestore is not served here.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {

    private final Map<String, Map<String, Object>> documents;
    private final String id;

    DocumentReference(Map<String, Map<String, Object>> documents, String id) {
        this.documents = documents;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Replaces the whole document with the fields of data (a Map, or an object's fields). As in
     * Firestore, reads see the write at once, and the task completes later on the main thread.
     */
    public Task<Void> set(Object data) {
        documents.put(id, DocumentFields.toMap(data));
        TaskCompletionSource<Void> written = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> written.setResult(null));
        return written.getTask();
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(id, documents.get(id)));
    }
}
