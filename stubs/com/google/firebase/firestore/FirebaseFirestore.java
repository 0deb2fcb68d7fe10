// Stand-in for Firebase Firestore (not served by any registry here): a small in-memory document
// store with only the members that the app calls. It starts from stubs/seed.json.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    /** Every document by its path, such as "users/abc" or "homework/h1/students/s1". */
    final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            JsonObject seed = new Gson().fromJson(
                    new InputStreamReader(FirebaseFirestore.class.getResourceAsStream("/seed.json")), JsonObject.class);
            Map<String, Map<String, Object>> documents = new Gson().fromJson(seed.get("documents"),
                    new TypeToken<Map<String, Map<String, Object>>>() {}.getType());
            instance.documents.putAll(documents);
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /** Runs the work now, as the local cache would, and answers through a completed Task. */
    static synchronized <T> Task<T> answer(Callable<T> work) {
        try {
            return Tasks.forResult(work.call());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    static Map<String, Object> copy(Map<String, Object> data) {
        return new HashMap<>(data);
    }
}
