/*
 * Tests of the class screens against Firestore: adding students, the progress grid and list,
 * moving a student to the next colour, the layout of level stripes, and giving and evaluating
 * homework. Each test writes students and levels for its own teacher through AppTest and signs in
 * so the preferences hold them. It then drives the activities by clicks and idling, checking both
 * the views and the stored documents. Progress drawables are checked per month, relative to the
 * current month, so the tests do not depend on when they run.
 */
package com.valrolix.alephchamp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import com.valrolix.alephchamp.adapter.recycler.RecyclerStripeAdapter;
import com.valrolix.alephchamp.data.Homework;
import com.valrolix.alephchamp.data.Level;
import com.valrolix.alephchamp.data.Student;
import com.valrolix.alephchamp.data.StudentHomework;
import com.valrolix.alephchamp.view.activities.AddStudent;
import com.valrolix.alephchamp.view.activities.ChangeLevelActivity;
import com.valrolix.alephchamp.view.activities.EvaluateHomeworkActivity;
import com.valrolix.alephchamp.view.activities.MainActivity;
import com.valrolix.alephchamp.view.activities.VisualizationActivity;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClassTest extends AppTest {

    private VisualizationActivity open(String className, String item) {
        // The "class" extra picks the class, and "item_selected" picks which view
        // VisualizationActivity shows, such as "Progress" or "Homework".
        return start(VisualizationActivity.class, new Intent(RuntimeEnvironment.getApplication(), VisualizationActivity.class)
                .putExtra("class", className).putExtra("item_selected", item));
    }

    private static int drawable(View view) {
        // The result is 0 when there is no background. Otherwise it is the drawable resource id
        // Robolectric recorded when the background was created.
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private Student stored(String uid) {
        List<Student> students = preferences().getStudents();
        // The student is read from the preferences, not Firestore, to check the copy the app keeps
        // locally.
        return students.get(students.indexOf(new Student(uid)));
    }

    @Test
    public void aStudentIsAddedToItsClassOrToANewClass() {
        signIn();
        AddStudent add = start(AddStudent.class, new Intent().putExtra("class", "Class A"));
        // With an empty name the click fails validation, sets "empty field" and writes no user.
        add.findViewById(R.id.btn_add_student).performClick();
        idle();
        assertEquals("empty field", ((EditText) add.findViewById(R.id.input_name)).getError().toString());
        assertTrue(query("users", "assignedTeacherId", teacherId).isEmpty());

        ((EditText) add.findViewById(R.id.input_name)).setText("Ari Ben");
        add.findViewById(R.id.btn_add_student).performClick();
        idle();
        // A successful add finishes the screen.
        assertTrue(add.isFinishing());

        // Without a "class" extra, the class is typed into input_class instead.
        add = start(AddStudent.class, null);
        ((EditText) add.findViewById(R.id.input_name)).setText("Gil Oz");
        ((EditText) add.findViewById(R.id.input_class)).setText("Class Z");
        add.findViewById(R.id.btn_add_student).performClick();
        idle();

        List<DocumentSnapshot> added = query("users", "assignedTeacherId", teacherId, "className", "Class A");
        assertEquals(1, added.size());
        Student ari = added.get(0).toObject(Student.class);
        assertEquals("Ari Ben", ari.getName());
        // A new student starts at level 1.
        assertEquals(1, ari.getCurrentLevel());
        assertEquals(1, query("users", "assignedTeacherId", teacherId, "className", "Class Z", "role", "student").size());
        assertEquals("Ari Ben", stored(added.get(0).getId()).getName());
        // The main screen lists both classes, including the one created by typing a new name.
        assertEquals("[Class A, Class Z]", start(MainActivity.class, null).getClasses().toString());
    }

    private static java.util.Date date(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // month is zero-based, as in Calendar, and the day is the first. The time of day stays the
        // current one. So date(year - 1, 11) is the first of December last year.
        calendar.set(year, month, 1);
        return calendar.getTime();
    }

    @Test
    public void progressShowsTheLevelsOfEachMonthOfTheYearOrAList() {
        String tamar = student("Tamar Gold", "Class A", 40);
        student("Eli Segal", "Class B", 60);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // Months away from the current one, which always shows the current level.
        int lastYearsMonth = (now.get(Calendar.MONTH) + 3) % 12;
        // For example, in October (month 9), lastYearsMonth is (9 + 3) % 12 = 0, January, and
        // thisYearsMonth is (9 + 6) % 12 = 3, April.
        int thisYearsMonth = (now.get(Calendar.MONTH) + 6) % 12;
        // A levels document records a student reaching levelId at createdAt. The progress grid
        // colours that month by the level.
        add("levels", "levelId", 20, "student", tamar, "assignedTeacherId", teacherId, "createdAt", date(year - 1, lastYearsMonth));
        add("levels", "levelId", 60, "student", tamar, "assignedTeacherId", teacherId, "createdAt", date(year, thisYearsMonth));
        // Noa's last level, of last December, is her level now too.
        String noa = student("Noa Bar", "Class A", 60);
        add("levels", "levelId", 60, "student", noa, "assignedTeacherId", teacherId, "createdAt", date(year - 1, 11));
        signIn();
        VisualizationActivity progress = open("Class A", "Progress");
        int[] months = {R.id.detail_month_january, R.id.detail_month_february, R.id.detail_month_march,
                R.id.detail_month_april, R.id.detail_month_may, R.id.detail_month_june, R.id.detail_month_july,
                R.id.detail_month_august, R.id.detail_month_september, R.id.detail_month_october,
                R.id.detail_month_november, R.id.detail_month_december};
        RecyclerView grid = (RecyclerView) progress.findViewById(R.id.recycler_view);
        // Only Class A's two students appear. Eli is in Class B, so his row is absent.
        assertEquals(2, grid.getChildCount());
        View tamarsRow = row(grid, "Tamar Gold");
        // Level 60 this year shows orange. Last year's level 20 leaves the same month of this year
        // blank.
        assertEquals(R.drawable.stripe_circle_orange, drawable(tamarsRow.findViewById(months[thisYearsMonth])));
        assertEquals(0, drawable(tamarsRow.findViewById(months[lastYearsMonth])));
        assertEquals(R.drawable.stripe_circle_orange, drawable(row(grid, "Noa Bar").findViewById(months[now.get(Calendar.MONTH)])));

        // A row bound again to another student shows only that student's months.
        RecyclerView.ViewHolder holder = grid.getChildViewHolder(tamarsRow);
        // The holder of Tamar's row is rebound to Noa's position, to show that no drawable from
        // the earlier binding survives.
        grid.getAdapter().onBindViewHolder(holder, grid.getChildAdapterPosition(row(grid, "Noa Bar")));
        assertEquals("Noa Bar", ((TextView) tamarsRow.findViewById(R.id.detail_name)).getText().toString());
        assertEquals(0, drawable(tamarsRow.findViewById(months[thisYearsMonth])));

        // minus_year moves the grid back one year and reloads it.
        progress.findViewById(R.id.minus_year).performClick();
        idle();
        assertEquals(String.valueOf(year - 1), ((TextView) progress.findViewById(R.id.text_year)).getText().toString());
        tamarsRow = row(grid, "Tamar Gold");
        // Level 20, in last year's month, shows red, while the orange month from this year is
        // blank in last year's grid.
        assertEquals(R.drawable.stripe_circle_red, drawable(tamarsRow.findViewById(months[lastYearsMonth])));
        assertEquals(0, drawable(tamarsRow.findViewById(months[thisYearsMonth])));
        // Last year's grid shows no level for this month of last year.
        assertEquals(0, drawable(tamarsRow.findViewById(months[now.get(Calendar.MONTH)])));

        // change_view hides the grid and shows the same students as a list.
        progress.findViewById(R.id.change_view).performClick();
        idle();
        assertEquals(View.GONE, grid.getVisibility());
        ListView list = (ListView) progress.findViewById(R.id.list_progress);
        // Tamar's current level 40 is within the red stripes, which run 1 to 51, so it shows as
        // "Page 40".
        assertNotNull(find(row(list, "Tamar Gold"), "Page 40"));
        touch(list, "Tamar Gold");
        Intent change = started(progress);
        // Touching a list row opens ChangeLevelActivity for that student, passed as a Parcelable
        // extra.
        assertEquals(ChangeLevelActivity.class.getName(), change.getComponent().getClassName());
        assertEquals(tamar, ((Student) change.getParcelableExtra("student")).getUid());
    }

    @Test
    public void aStudentOnTheLastRedLevelMovesOnToOrange() {
        // Level 51 is the last level of the first colour, whose stripes end at 51 as cells(0)
        // shows.
        String dana = student("Dana Levi", "Class A", 51);
        signIn();
        ActivityController<VisualizationActivity> controller = Robolectric.buildActivity(VisualizationActivity.class, new Intent()
                        .putExtra("class", "Class A").putExtra("item_selected", "Progress")).setup();
        idle();
        VisualizationActivity progress = controller.get();
        progress.findViewById(R.id.change_view).performClick();
        idle();
        touch((ListView) progress.findViewById(R.id.list_progress), "Dana Levi");
        ChangeLevelActivity change = start(ChangeLevelActivity.class, started(progress));
        TextView colour = (TextView) change.findViewById(R.id.text_color);
        View stripes = change.findViewById(R.id.recycler_view);
        assertEquals("Spotted Red", colour.getText().toString());

        // An earlier level is no move.
        ((View) find(stripes, "10").getParent()).performClick();
        idle();
        assertTrue(query("levels", "student", dana).isEmpty());

        // next_color moves the picker to the following colour without changing the level.
        change.findViewById(R.id.next_color).performClick();
        idle();
        assertEquals("Spotted Orange", colour.getText().toString());
        ((View) find(stripes, "1").getParent()).performClick();
        idle();
        Level level = query("levels", "student", dana).get(0).toObject(Level.class);
        // The move is written as a levels document, onto the student's users document and into the
        // stored copy.
        assertEquals(52, level.getLevelId());
        assertNotNull(level.getCreatedAt());
        assertEquals(1, query("levels", "student", dana, "assignedTeacherId", teacherId).size());
        assertEquals(52, user(dana, Student.class).getCurrentLevel());
        assertEquals(52, stored(dana).getCurrentLevel());
        // The chosen cell's text turns opaque white.
        assertEquals(0xFFFFFFFF, find(stripes, "1").getCurrentTextColor());

        // Pausing and resuming reloads the list. Level 52 is the first page of its colour, so it
        // shows "Page 1".
        controller.pause().resume();
        idle();
        assertNotNull(find(row((ListView) progress.findViewById(R.id.list_progress), "Dana Levi"), "Page 1"));
    }

    /** The first and last label of each stripe of a colour, bound last first into one recycled holder. */
    private static String cells(int colour) {
        RecyclerStripeAdapter adapter = new RecyclerStripeAdapter(RuntimeEnvironment.getApplication(),
                new Level().getLevelInfo(1), new Level().getListLevels(colour));
        // One holder is reused for every position, so each bind must replace all of the previous
        // stripe's cells.
        RecyclerStripeAdapter.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        StringBuilder labels = new StringBuilder();
        // Binding from the last position first means a stripe with fewer cells follows one with
        // more, which exposes any leftover cells.
        for (int position = adapter.getItemCount() - 1; position >= 0; position--) {
            adapter.onBindViewHolder(holder, position);
            List<String> stripe = new ArrayList<>();
            for (int i = 0; i < holder.tableLayout.getChildCount(); i++) {
                TableRow row = (TableRow) holder.tableLayout.getChildAt(i);
                for (int j = 0; j < row.getChildCount(); j++) {
                    stripe.add(((TextView) row.getChildAt(j).findViewById(R.id.text_level)).getText().toString());
                }
            }
            // Inserting at the front puts the stripes back in ascending order, even though they
            // were bound last first.
            labels.insert(0, stripe.get(0) + "-" + stripe.get(stripe.size() - 1) + " ");
            // Each stripe's cells must be consecutive. For example, 11-35 needs 35 - 11 + 1 = 25
            // cells.
            assertEquals(Integer.parseInt(stripe.get(stripe.size() - 1)) - Integer.parseInt(stripe.get(0)) + 1, stripe.size());
        }
        return labels.toString().trim();
    }

    @Test
    public void everyStripeGetsOneCellPerLevel() {
        // Colour 0 splits its 51 levels into stripes of 10, 25 and 16. Colour 13 has 35 levels in
        // seven stripes.
        assertEquals("1-10 11-35 36-51", cells(0));
        assertEquals("1-6 7-12 13-18 19-24 25-28 29-32 33-35", cells(13));
    }

    @Test
    public void newHomeworkIsGivenToEachStudentOfTheClassAndEvaluated() {
        String dana = student("Dana Levi", "Class A", 1);
        String noam = student("Noam Katz", "Class A", 12);
        student("Eli Segal", "Class B", 60);
        signIn();
        VisualizationActivity homework = open("Class A", "Homework");
        ListView list = (ListView) homework.findViewById(R.id.list_homework);
        // The class starts with no homework.
        assertEquals(0, list.getAdapter().getCount());
        // New homework makes one homework document for this teacher and class. It also makes a
        // completion-false entry for each Class A student, two here, with Eli left out.
        homework.findViewById(R.id.new_homework_button).performClick();
        idle();
        assertEquals(1, list.getAdapter().getCount());
        String id = query("homework", "teacherId", teacherId, "className", "Class A").get(0).getId();
        assertEquals(2, query("homework/" + id + "/students", "completion", false).size());

        // Tapping the homework passes it, with its Firestore id as uid, to the evaluation screen.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = started(homework);
        assertEquals(id, ((Homework) intent.getParcelableExtra("homework")).getUid());
        EvaluateHomeworkActivity evaluate = start(EvaluateHomeworkActivity.class, intent);
        RecyclerView students = (RecyclerView) evaluate.findViewById(R.id.recycler_view);
        assertEquals(2, students.getChildCount());
        // Ticking Noam writes completion true for his entry only. Dana's entry stays false.
        row(students, "Noam Katz").findViewById(R.id.homework_completed).performClick();
        idle();
        assertTrue(query("homework/" + id + "/students", "studentId", noam).get(0).toObject(StudentHomework.class).isCompletion());
        assertFalse(query("homework/" + id + "/students", "studentId", dana).get(0).toObject(StudentHomework.class).isCompletion());

        // A fresh evaluation screen reads the saved completions back. Noam shows the done check,
        // and Dana's failed mark shows the clear check.
        students = (RecyclerView) start(EvaluateHomeworkActivity.class, intent).findViewById(R.id.recycler_view);
        assertEquals(R.drawable.done_check, drawable(row(students, "Noam Katz").findViewById(R.id.homework_completed)));
        assertEquals(R.drawable.clear_check, drawable(row(students, "Dana Levi").findViewById(R.id.homework_failed)));
    }
}
