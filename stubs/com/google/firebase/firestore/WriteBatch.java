// Part of the in-memory Firestore stand-in (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Writes applied together at commit: all of them, or none when an update finds no document. */
public class WriteBatch {

    private final FirebaseFirestore db;
    private final List<DocumentReference> refs = new ArrayList<>();
    private final List<Map<String, Object>> values = new ArrayList<>();
    private final List<Boolean> merges = new ArrayList<>();

    WriteBatch(FirebaseFirestore db) {
        this.db = db;
    }

    public WriteBatch set(DocumentReference doc, Map<String, Object> data) {
        return add(doc, data, false);
    }

    public WriteBatch update(DocumentReference doc, Map<String, Object> data) {
        return add(doc, data, true);
    }

    private WriteBatch add(DocumentReference doc, Map<String, Object> data, boolean merge) {
        refs.add(doc);
        values.add(FirebaseFirestore.copy(data));
        merges.add(merge);
        return this;
    }

    public Task<Void> commit() {
        return FirebaseFirestore.answer(new Callable<Void>() {
            @Override
            public Void call() {
                for (int i = 0; i < refs.size(); i++) {
                    if (merges.get(i) && !db.documents.containsKey(refs.get(i).path)) {
                        throw new IllegalStateException("NOT_FOUND: No document to update: " + refs.get(i).path);
                    }
                }
                for (int i = 0; i < refs.size(); i++) {
                    Map<String, Object> data = values.get(i);
                    if (merges.get(i)) {
                        data = FirebaseFirestore.copy(db.documents.get(refs.get(i).path));
                        // Keys are stored exactly as given, whereas Firestore's update reads a
                        // dotted key such as "a.b" as the path to a nested field.
                        data.putAll(values.get(i));
                    }
                    db.documents.put(refs.get(i).path, data);
                }
                return null;
            }
        });
    }
}
