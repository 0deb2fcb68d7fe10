/*
 * Tests the error-session screens for one student. dana seeds Dana Levi in Class A and keeps a
 * parcelable Student for intents. session starts ErrorSessionActivity with that student and a
 * disabled flag, and letter finds a letter cell in its grid. The tests cover three things: listing
 * a student's past sessions grouped by time, marking errors across the tabs of a new session and
 * saving them with one shared date, and showing a past session read-only from the errors held in
 * AlepChamp.
 */
package com.valrolix.alephchamp;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.valrolix.alephchamp.data.Error;
import com.valrolix.alephchamp.data.Student;
import com.valrolix.alephchamp.util.AlepChamp;
import com.valrolix.alephchamp.view.activities.ErrorSessionActivity;
import com.valrolix.alephchamp.view.activities.SessionActivity;
import com.valrolix.alephchamp.view.activities.VisualizationActivity;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SessionTest extends AppTest {

    /**
     * Built by dana(); tests call dana() before session or any intent that carries the student.
     */
    private Student dana;

    private void dana() {
        // The value student returns becomes the Student's id and is read back with getUid; the
        // name is set separately on the Student.
        dana = new Student(student("Dana Levi", "Class A", 1));
        dana.setName("Dana Levi");
    }

    private ErrorSessionActivity session(boolean disabled) {
        return start(ErrorSessionActivity.class, new Intent().putExtra("student", dana).putExtra("disabled", disabled));
    }

    private static View letter(ErrorSessionActivity session, String name) {
        // Cells are matched by their text, so names must be spelled as the grid shows them.
        return row((GridView) session.findViewById(R.id.grid), name);
    }

    @Test
    public void skillsListTheStudentsAndEachStudentsSessionsApart() {
        dana();
        signIn();
        VisualizationActivity skills = start(VisualizationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VisualizationActivity.class).putExtra("class", "Class A").putExtra("item_selected", "Skills"));
        touch((ListView) skills.findViewById(R.id.list_skill), "Dana Levi");
        Intent intent = started(skills);
        // Touching a row passes that student as a Parcelable extra, and it equals dana.
        assertEquals(dana, intent.getParcelableExtra("student"));

        // Two errors dated three hours back and one dated now should form two sessions, grouped by
        // createdAt.
        Date morning = new Date(System.currentTimeMillis() - 3 * 3600 * 1000);
        Date noon = new Date();
        db.collection("users").document(dana.getUid()).collection("skills").document()
                .set(fields("errorId", 1, "name", "ALEPH", "type", "image", "incidences", 1, "createdAt", morning));
        db.collection("users").document(dana.getUid()).collection("skills").document()
                .set(fields("errorId", 45, "name", "Sh'va Nach", "type", "rule", "incidences", 1, "createdAt", morning));
        db.collection("users").document(dana.getUid()).collection("skills").document()
                .set(fields("errorId", 2, "name", "BAIS", "type", "image", "incidences", 1, "createdAt", noon));
        SessionActivity sessions = start(SessionActivity.class, intent);
        ListView list = (ListView) sessions.findViewById(R.id.list_session);
        assertEquals(2, list.getAdapter().getCount());
        // The earlier session's row is labelled by its count of two errors.
        assertNotNull(find(list, "2 errors"));
        touch(list, "2 errors");
        // A past session opens with the disabled flag, that is, read-only.
        assertEquals(true, started(sessions).getBooleanExtra("disabled", false));
        // Opening the session puts its two errors into AlepChamp's shared list, which the error
        // screen reads.
        assertEquals(2, AlepChamp.getErrors().size());
    }

    @Test
    public void aNewSessionIsMarkedOnEveryTabAndSavedFromItsSummary() {
        dana();
        signIn();
        ErrorSessionActivity session = session(false);
        session.findViewById(R.id.btn_done).performClick();
        idle();
        // Done with nothing marked shows a toast and opens no summary.
        assertEquals("Mark at least one error", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        letter(session, "ALEPH").findViewById(R.id.error_letter).performClick();
        ViewPager pager = (ViewPager) session.findViewById(R.id.view_pager);
        // The third tab holds the rules list.
        pager.setCurrentItem(2);
        idle();
        ListView rules = (ListView) pager.getChildAt(2).findViewById(R.id.list);
        // A row that the list recycles is bound to its new rule.
        int shva = rules.getPositionForView(row(rules, "Sh’va Na"));
        // The view for the following row is passed as convertView, so the click reaches Sh’va Na
        // only if getView rebinds recycled rows; the modulo wraps to row 0 when Sh’va Na is the
        // last row.
        rules.getAdapter().getView(shva, rules.getAdapter().getView((shva + 1) % rules.getCount(), null, rules), rules).performClick();
        pager.setCurrentItem(0);
        idle();
        // Back on the first tab, the marked letter shows its incidence.
        assertEquals(View.VISIBLE, letter(session, "ALEPH").findViewById(R.id.incidence).getVisibility());

        session.findViewById(R.id.btn_done).performClick();
        idle();
        AlertDialog summary = (AlertDialog) ShadowDialog.getLatestDialog();
        // The summary lists both marked errors, one letter and one rule.
        assertEquals(2, summary.getListView().getAdapter().getCount());
        summary.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the summary saves the errors and closes the screen.
        assertTrue(session.isFinishing());

        List<Error> saved = new ArrayList<>();
        for (DocumentSnapshot doc : query("users/" + dana.getUid() + "/skills")) {
            saved.add(doc.toObject(Error.class));
        }
        assertEquals(2, saved.size());
        // All errors from one save share a single createdAt, which is what groups them into one
        // session in the list.
        assertEquals(saved.get(0).getCreatedAt(), saved.get(1).getCreatedAt());
        // A bare Error built from id and name finds the saved one, so Error equality ignores type
        // and incidences.
        Error aleph = saved.get(saved.indexOf(new Error(1, "ALEPH")));
        assertEquals("image", aleph.getType());
        assertEquals(1, aleph.getIncidences());
        assertEquals("rule", saved.get(saved.indexOf(new Error(46, ""))).getType());
    }

    @Test
    public void aPastSessionShowsItsErrorsReadOnly() {
        dana();
        signIn();
        // The read-only screen takes its marks from AlepChamp's shared errors, set here as opening
        // a past session would set them.
        AlepChamp.setErrors(new ArrayList<>(Arrays.asList(new Error(1, "ALEPH", 1, "image"))));
        ErrorSessionActivity session = session(true);
        // In read-only mode Done is hidden.
        assertEquals(View.GONE, session.findViewById(R.id.btn_done).getVisibility());
        assertEquals(View.VISIBLE, letter(session, "ALEPH").findViewById(R.id.incidence).getVisibility());
        GridView grid = (GridView) session.findViewById(R.id.grid);
        // ALEPH's cell, which shows an incidence, is passed as convertView for BAIS; the rebound
        // view must show BAIS with the incidence hidden.
        View recycled = grid.getAdapter().getView(grid.getPositionForView(letter(session, "BAIS")),
                grid.getAdapter().getView(grid.getPositionForView(letter(session, "ALEPH")), null, grid), grid);
        assertNotNull(find(recycled, "BAIS"));
        assertEquals(View.GONE, recycled.findViewById(R.id.incidence).getVisibility());
        View bais = letter(session, "BAIS");
        // In read-only mode clicks are ignored: BAIS stays unmarked and the shared list still
        // holds one error.
        bais.findViewById(R.id.error_letter).performClick();
        assertEquals(View.GONE, bais.findViewById(R.id.incidence).getVisibility());
        assertEquals(1, AlepChamp.getErrors().size());
    }
}
