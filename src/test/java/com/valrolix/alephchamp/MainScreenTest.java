/*
 * Covers MainActivity's welcome screen, its navigation drawer and the profile screen it opens.
 * openDrawer starts the activity, opens the drawer and clears the started intents recorded so far,
 * so each later started call sees only what the next touch launched. sections collects the
 * drawer's nested ExpandableListViews, whose count depends on whether the user has students.
 * touchMenu touches a row in one section and returns the intent that touch started. Each test sets
 * main before these helpers read it.
 */
package com.valrolix.alephchamp;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.valrolix.alephchamp.model.UserModel;
import com.valrolix.alephchamp.view.activities.AddStudent;
import com.valrolix.alephchamp.view.activities.LoginActivity;
import com.valrolix.alephchamp.view.activities.MainActivity;
import com.valrolix.alephchamp.view.activities.ProfileActivity;
import com.valrolix.alephchamp.view.activities.VisualizationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTest {

    /**
     * Each test assigns this before calling sections or touchMenu, which both read it.
     */
    private MainActivity main;

    /**
     * Leaves the drawer settled open and empties the record of started activities, so launches
     * made while the activity was created do not reach the test's first started call.
     */
    private MainActivity openDrawer() {
        main = start(MainActivity.class, null);
        main.drawerLayout.openDrawer(GravityCompat.START);
        settle(main);
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** The drawer's nested lists, one a header that has rows. */
    private List<ExpandableListView> sections() {
        // Only direct children are scanned and plain rows are skipped, so an index into the result
        // counts sections, not rows.
        ExpandableListView drawer = (ExpandableListView) main.findViewById(R.id.expandible_listview);
        List<ExpandableListView> sections = new ArrayList<>();
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (drawer.getChildAt(i) instanceof ExpandableListView) {
                sections.add((ExpandableListView) drawer.getChildAt(i));
            }
        }
        return sections;
    }

    private Intent touchMenu(int section, String text) {
        touch(sections().get(section), text);
        // Gives null when the touch launched nothing; the tests rely on this to show that a screen
        // opened only once.
        return started(main);
    }

    @Test
    public void theMainScreenWelcomesTheUserWithFourButtons() {
        signIn();
        main = start(MainActivity.class, null);
        TextView username = (TextView) main.findViewById(R.id.username);
        // The greeting is built from the stored user's name.
        assertEquals("Welcome, Ruth Weiss", username.getText().toString());
        for (int id : new int[]{R.id.button_myclasses, R.id.button_profile, R.id.button_goals, R.id.button_reader}) {
            assertTrue(main.findViewById(id).isShown());
        }
        main.findViewById(R.id.button_myclasses).performClick();
        settle(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void eachClassOpensItsProgressHomeworkSkillsAndAddStudentRows() {
        student("Dana Levi", "Class A", 1);
        student("Eli Segal", "Class B", 60);
        signIn();
        openDrawer();
        ExpandableListView classes = sections().get(0);
        // Class B's row is looked up in the same section, then Class A is expanded; its option
        // rows are clicked below.
        row(classes, "Class B");
        touch(classes, "Class A");
        for (String option : new String[]{"Progress", "Homework", "Skills"}) {
            // Each option row launches VisualizationActivity, carrying the class name and the
            // option's label as item_selected.
            row(classes, option).performClick();
            Intent intent = started(main);
            assertEquals(VisualizationActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("Class A", intent.getStringExtra("class"));
            assertEquals(option, intent.getStringExtra("item_selected"));
        }
        // Add Student also keeps the class it was opened from.
        row(classes, "Add Student").performClick();
        Intent intent = started(main);
        assertEquals(AddStudent.class.getName(), intent.getComponent().getClassName());
        assertEquals("Class A", intent.getStringExtra("class"));
    }

    @Test
    public void toolsAddAClassAndShowTheReadersAndTheGoalsMap() {
        signIn();
        openDrawer();
        // Without students the drawer holds only tools and more.
        assertEquals(2, sections().size());
        // Add Class opens the same AddStudent screen but without a class extra, unlike the Add
        // Student row under a class.
        Intent intent = touchMenu(0, "Add Class");
        assertEquals(AddStudent.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.hasExtra("class"));
        // Each touch opens the screen once.
        assertNull(started(main));
        assertEquals(AddStudent.class.getName(), touchMenu(0, "Add Class").getComponent().getClassName());
        assertNull(started(main));

        // Readers swaps the content for a list of 18 entries and retitles the toolbar.
        touchMenu(0, "Readers");
        ListView readers = (ListView) main.findViewById(R.id.list);
        assertEquals(18, readers.getAdapter().getCount());
        assertEquals("Readers", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());

        // Pops the Readers fragment off the back stack before the goals button is used.
        main.getSupportFragmentManager().popBackStackImmediate();
        main.findViewById(R.id.button_goals).performClick();
        idle();
        RecyclerView goals = (RecyclerView) main.findViewById(R.id.recycler_view);
        // The goals map shows 18 items as well.
        assertEquals(18, goals.getAdapter().getItemCount());
        assertEquals("Goals Map", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void contactUsWritesToSupportAndLogOutForgetsTheUser() {
        signIn();
        openDrawer();
        // Section 1 holds these rows here because, without students, tools take section 0.
        Intent mail = touchMenu(1, "Contact Us");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());

        Intent login = touchMenu(1, "Log Out");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Log Out clears the stored user and finishes main; with no user left, the login screen it
        // opens stays open.
        assertNull(preferences().getUser());
        assertTrue(main.isFinishing());
        assertFalse(start(LoginActivity.class, login).isFinishing());
    }

    @Test
    public void theProfileIsSavedAndItsNameShowsInTheDrawer() {
        signIn();
        // A controller is built instead of using start, so the activity can be paused and resumed
        // later to reload its greeting.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.button_profile).performClick();
        // The profile is started with the exact intent main launched, so it receives whatever main
        // put in it.
        ProfileActivity profile = start(ProfileActivity.class, started(main));
        EditText name = (EditText) profile.findViewById(R.id.input_name);
        EditText email = (EditText) profile.findViewById(R.id.input_email);
        assertEquals("Ruth Weiss", name.getText().toString());
        assertEquals("555-0199", ((EditText) profile.findViewById(R.id.input_phone)).getText().toString());

        name.setText("Ruth Cohen");
        ((EditText) profile.findViewById(R.id.input_phone)).setText("555-0123");
        email.setText("not an address");
        profile.findViewById(R.id.btn_add_student).performClick();
        idle();
        assertEquals("enter a valid email address", email.getError().toString());
        // An invalid email blocks the whole save: the stored name is still the old one, although
        // the name field was edited.
        assertEquals("Ruth Weiss", user(teacherId, UserModel.class).getName());

        email.setText("ruth.cohen@example.com");
        profile.findViewById(R.id.btn_add_student).performClick();
        idle();
        assertTrue(profile.isFinishing());
        assertEquals("Ruth Cohen", user(teacherId, UserModel.class).getName());
        assertEquals("ruth.cohen@example.com", user(teacherId, UserModel.class).getEmail());

        // Pausing and resuming makes main read the user again, so the greeting shows the saved
        // name.
        controller.pause().resume();
        assertEquals("Welcome, Ruth Cohen", ((TextView) main.findViewById(R.id.username)).getText().toString());
        main.findViewById(R.id.button_profile).performClick();
        profile = start(ProfileActivity.class, started(main));
        // The phone change was saved too, as a newly opened profile screen shows it.
        assertEquals("555-0123", ((EditText) profile.findViewById(R.id.input_phone)).getText().toString());
    }
}
