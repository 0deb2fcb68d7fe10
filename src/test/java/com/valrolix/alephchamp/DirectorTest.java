/*
 * Drives a director through choosing a teacher and then working on that teacher's class. A teacher
 * record and a student in Class D are seeded, a director signs in, picks the teacher from the My
 * Classes dialog, and creates homework from the Homework view. The assertions check three things:
 * the choice is kept in preferences, the class list and the drawer follow it, and the new homework
 * is filed under the chosen teacher's id.
 */
package com.valrolix.alephchamp;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.valrolix.alephchamp.view.activities.MainActivity;
import com.valrolix.alephchamp.view.activities.VisualizationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DirectorTest extends AppTest {

    @Test
    public void aDirectorPicksATeacherAndWorksOnThatTeachersClasses() {
        String name = "Lea " + UUID.randomUUID();
        db.collection("users").document(teacherId).set(fields("name", name, "role", "teacher"));
        student("Dana Levi", "Class D", 1);
        signIn("director-" + UUID.randomUUID(), "director");
        MainActivity main = start(MainActivity.class, null);
        // Before a teacher is picked, the director has no classes of its own, even though a
        // student already exists.
        assertTrue(main.getClasses().isEmpty());

        main.findViewById(R.id.button_myclasses).performClick();
        idle();
        // The dialog rows are matched by the teacher's name, so the random suffix keeps that name
        // distinct.
        touch(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), name);
        settle(main);
        assertEquals(teacherId, preferences().getTeacherSelected());
        assertEquals("[Class D]", main.getClasses().toString());
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));

        VisualizationActivity homework = start(VisualizationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VisualizationActivity.class).putExtra("class", "Class D").putExtra("item_selected", "Homework"));
        homework.findViewById(R.id.new_homework_button).performClick();
        idle();
        // The homework is counted by the teacher's id, not the director's, so the save used the
        // selected teacher.
        assertEquals(1, query("homework", "teacherId", teacherId).size());
        assertEquals(1, ((ListView) homework.findViewById(R.id.list_homework)).getAdapter().getCount());
    }
}
