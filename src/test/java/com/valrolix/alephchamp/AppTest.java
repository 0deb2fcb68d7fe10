/*
 * Base class for Robolectric tests that run the app's screens against Firestore. Each test gets
 * its own random teacherId, so the students it writes with assignedTeacherId are kept apart from
 * other tests' data. Helpers write documents, run the login's requestFirebaseUser to fill the
 * preferences, start activities and idle the main looper so listeners posted there can run. Other
 * helpers find list rows and text views by their displayed text. Tests call signIn after writing
 * their students, because the students are loaded at sign-in.
 */
package com.valrolix.alephchamp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valrolix.alephchamp.util.AppPreferences;
import com.valrolix.alephchamp.view.activities.LoginActivity;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test works as its own teacher, with data written through the store the app uses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    protected final FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * JUnit creates a new instance for each test method, so every test gets a fresh id.
     */
    protected final String teacherId = "teacher-" + UUID.randomUUID();

    /**
     * This advances fake time by one second on the main looper and runs every task due by then,
     * including Task listeners the app registered without an executor.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Draws the screen frame by frame, as a device does, so that animations such as the drawer's run. */
    protected static void settle(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's size so the whole screen is drawn. The loop runs 60
        // frames of 20 ms, 1.2 seconds of fake time in all.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            screen.draw(canvas);
        }
    }

    /**
     * Consecutive arguments pair up as key and value. For example, fields("name", "Ari", "level",
     * 3) gives {name=Ari, level=3}. Keys must be Strings and the count must be even, or a
     * ClassCastException or ArrayIndexOutOfBoundsException is thrown.
     */
    protected static Map<String, Object> fields(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    protected String add(String collection, Object... keysAndValues) {
        // document() creates a reference with a new random id. The id is returned at once, without
        // waiting for set.
        DocumentReference doc = db.collection(collection).document();
        doc.set(fields(keysAndValues));
        return doc.getId();
    }

    protected String student(String name, String className, int level) {
        // Each student starts at the given currentLevel and is linked to this test's teacher,
        // which is how the sign-in finds it.
        return add("users", "name", name, "className", className, "currentLevel", level,
                "assignedTeacherId", teacherId, "role", "student");
    }

    /** Stores the user of users/{uid} and its students as the login does. */
    protected void signIn(String uid, String role) {
        // Fixed profile fields are written first, so the document exists when requestFirebaseUser
        // reads it.
        db.collection("users").document(uid).set(fields("name", "Ruth Weiss", "email", "ruth@example.com",
                "role", role, "phone", "555-0199", "address", "3 Pine Road"));
        // A LoginActivity is built only to host requestFirebaseUser. Its onCreate may already jump
        // to the main screen if a user is stored.
        Robolectric.buildActivity(LoginActivity.class).setup().get().requestFirebaseUser(uid);
        idle();
    }

    protected void signIn() {
        signIn(teacherId, "teacher");
    }

    protected AppPreferences preferences() {
        return new AppPreferences(RuntimeEnvironment.getApplication());
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume before idle lets its first
        // Firestore reads complete. Tests pass a null intent where no extras are needed.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static Intent started(Activity activity) {
        // This returns and removes the next intent the activity started, or null if there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The row of a list that shows the text. */
    protected static View row(ViewGroup list, String text) {
        // Only the list's attached children are searched, so a row scrolled out of view is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row shows " + text);
    }

    /** The text view under the root that shows the text. */
    protected static TextView find(View root, String text) {
        // The search is depth-first and returns the first exact match. It returns null when none
        // is found, whereas row throws.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        // Nested AdapterViews are not searched, so a row matches only through its own text views,
        // not through a list inside it.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Touches the row of a list view that shows the text. */
    protected static void touch(AbsListView list, String text) {
        View row = row(list, text);
        // The adapter position is the first visible position plus the child's index. For example,
        // with position 3 first visible and the row at child index 1, position 4 is clicked.
        int position = list.getFirstVisiblePosition() + list.indexOfChild(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    protected <T> T user(String uid, Class<T> type) {
        // The document's task result is read directly rather than through a listener.
        return db.collection("users").document(uid).get().getResult().toObject(type);
    }

    /** The documents of a collection path, such as "homework/h1/students", that have the fields. */
    protected List<DocumentSnapshot> query(String collection, Object... keysAndValues) {
        // Path parts alternate between collections and document ids. "homework/h1/students" yields
        // collection homework, then document h1, then subcollection students. A trailing document
        // id with no collection after it fails the loop condition and is ignored.
        String[] parts = collection.split("/");
        Query query = db.collection(parts[0]);
        for (int i = 1; i + 1 < parts.length; i += 2) {
            query = ((CollectionReference) query).document(parts[i]).collection(parts[i + 1]);
        }
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Each key and value adds an equality filter, and the filters must all hold together.
            query = query.whereEqualTo((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        List<DocumentSnapshot> docs = new ArrayList<>();
        for (DocumentSnapshot doc : query.get().getResult()) {
            docs.add(doc);
        }
        return docs;
    }
}
