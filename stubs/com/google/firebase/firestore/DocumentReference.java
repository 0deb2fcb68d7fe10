// Part of the in-memory Firestore stand-in (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.Callable;

public class DocumentReference {

    private final FirebaseFirestore db;
    final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(db, path + "/" + name);
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.answer(new Callable<DocumentSnapshot>() {
            @Override
            public DocumentSnapshot call() {
                Map<String, Object> data = db.documents.get(path);
                return new DocumentSnapshot(getId(), data == null ? null : FirebaseFirestore.copy(data));
            }
        });
    }

    /** Writes the whole document, replacing what was there. */
    public Task<Void> set(Map<String, Object> data) {
        return db.batch().set(this, data).commit();
    }

    /** Changes the named fields; fails when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        return db.batch().update(this, data).commit();
    }
}
