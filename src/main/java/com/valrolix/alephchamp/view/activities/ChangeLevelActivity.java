/*
 * Pages through the colours of the level scheme, listing the stripes of the shown colour with the
 * student's current level passed to the stripe adapter, and records a move to a new level. The
 * current level is worked out again after each move from studentsList, whose first entry is the
 * same Student object that updateView changes, so the new level shows at once. colorIndex and
 * currentLevel are shared by the paging buttons, showColor and updateView.
 */
package com.valrolix.alephchamp.view.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.adapter.recycler.RecyclerStripeAdapter;
import com.valrolix.alephchamp.data.Level;
import com.valrolix.alephchamp.data.Student;
import com.valrolix.alephchamp.util.AlepChamp;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one colour's stripes for a student, starting at the student's current colour; touching a
 * later level moves the student to it.
 */
public class ChangeLevelActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private TextView textColor;
    private Student student;
    private ArrayList<Student> studentsList;
    private Level currentLevel;
    private int colorIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_level);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        textColor = findViewById(R.id.text_color);
        student = getIntent().getParcelableExtra("student");
        // The student of the extra carries the levels that the progress view loaded, so it is
        // looked up first.
        studentsList = new ArrayList<>();
        studentsList.add(student);
        // The studentsList extra must be present, since addAll throws on a null list.
        studentsList.addAll(getIntent().<Student>getParcelableArrayListExtra("studentsList"));
        ((TextView) findViewById(R.id.toolbar_title)).setText(student.getName());
        findViewById(R.id.previous_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Paging clamps at the low end: from index 0, previous stays at 0.
                showColor(Math.max(colorIndex - 1, 0));
            }
        });
        findViewById(R.id.next_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The high end is the goal list's size minus one; with six colours, say, index 5
                // plus one is clamped back to 5.
                showColor(Math.min(colorIndex + 1, new Level().getListGoals().size() - 1));
            }
        });
        redraw();
        goBack();
    }

    private void redraw() {
        // Recomputed from studentsList on each call, so it takes in levels that updateView adds to
        // the student held in slot 0.
        currentLevel = AlepChamp.getMaxLevel(student.getUid(), studentsList);
        showColor(currentLevel.getColorIndex());
    }

    /**
     * The index must lie within the goal list; the paging buttons clamp theirs, and redraw passes
     * the current level's own colour index.
     */
    public void showColor(int index) {
        // colorIndex is stored before drawing so the paging buttons step from the colour now
        // shown.
        colorIndex = index;
        textColor.setText(new Level().getListGoals().get(index).getLevelColor());
        recyclerView.setAdapter(new RecyclerStripeAdapter(this, currentLevel, new Level().getListLevels(index)));
    }

    /**
     * Moves the student to the level: a new levels document and the student's currentLevel.
     */
    public void updateView(final int levelId) {
        String teacherId = getPreferences().getUser().getUid();
        if (getPreferences().getUser().getRole().equals("director")) {
            teacherId = getPreferences().getTeacherSelected();
        }
        Map<String, Object> level = new HashMap<>();
        level.put("levelId", levelId);
        level.put("student", student.getUid());
        level.put("assignedTeacherId", teacherId);
        level.put("createdAt", new Date());
        // Only currentLevel changes on the user document; a Firestore update leaves the other
        // fields as they are.
        Map<String, Object> user = Collections.<String, Object>singletonMap("currentLevel", levelId);

        showProgressView(recyclerView);
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // The batch commits the new levels document and the user update together, so neither is
        // written without the other.
        db.batch().set(db.collection("levels").document(), level)
                .update(db.collection("users").document(student.getUid()), user)
                .commit().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                hideProgressView(recyclerView);
                List<Student> students = getPreferences().getStudents();
                // indexOf matches by uid through Student.equals; the stored list must hold this
                // student, as get fails on -1.
                students.get(students.indexOf(student)).setCurrentLevel(levelId);
                getPreferences().setStudents(students);
                // The activity's own copy is changed too, and since it is slot 0 of studentsList
                // the redraw below sees the added level.
                student.setCurrentLevel(levelId);
                student.getLevels().add(new Level().getLevelInfo(levelId));
                redraw();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                failure();
            }
        });
    }
}
