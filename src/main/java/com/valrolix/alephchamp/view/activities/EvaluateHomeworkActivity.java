/*
 * Loads the students subcollection of the homework passed in the intent and joins each entry to
 * the locally stored student with the same uid. It adds the homework to that student's own list
 * with the entry's completion flag, and shows the students in a RecyclerView whose adapter is
 * given this activity, the students and the homework. While reading, onCreate fills documentIds,
 * and requestFirebaseUpdateHomework later looks up the document to write in that map, so it relies
 * on the load having finished. A failed load or update goes to the shared failure() handler.
 */
package com.valrolix.alephchamp.view.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.adapter.ListAdapterHomeworkClass;
import com.valrolix.alephchamp.data.Homework;
import com.valrolix.alephchamp.data.Student;
import com.valrolix.alephchamp.data.StudentHomework;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the students of a homework, each marked completed or not completed.
 */
public class EvaluateHomeworkActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private CollectionReference studentsReference;
    /** The students document of each student, by the student's uid. */
    private Map<String, String> documentIds = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_homework);
        // The homework arrives as a Parcelable extra under "homework". Without it, the getDate
        // call just below throws.
        final Homework homework = getIntent().getParcelableExtra("homework");
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("item_class")
                + " - " + homework.getDate());
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each document under homework/{uid}/students is one student's entry for this homework. It
        // holds a studentId and a "completion" flag, which the update below writes.
        studentsReference = FirebaseFirestore.getInstance().collection("homework").document(homework.getUid())
                .collection("students");
        goBack();

        // The list is covered by the progress view until the query succeeds. Only the success path
        // hides it again.
        showProgressView(recyclerView);
        studentsReference.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot snapshot) {
                hideProgressView(recyclerView);
                // Names and other student details come from the stored list, not from Firestore.
                // The query only says which students belong to the homework and whether each has
                // completed it.
                List<Student> stored = getPreferences().getStudents();
                List<Student> students = new ArrayList<>();
                for (DocumentSnapshot doc : snapshot) {
                    StudentHomework studentHomework = doc.toObject(StudentHomework.class);
                    // The map is keyed by student uid because the adapter only hands back a
                    // Student. The document id is needed to address the Firestore document on
                    // update.
                    documentIds.put(studentHomework.getStudentId(), doc.getId());
                    // indexOf finds the stored student through Student equality against an
                    // instance built from the uid alone. Every studentId in the subcollection must
                    // therefore be in the stored list, since an index of -1 makes get throw.
                    Student student = stored.get(stored.indexOf(new Student(studentHomework.getStudentId())));
                    // The homework is appended with this student's completion, so
                    // requestFirebaseUpdateHomework can later find it in the same student's list
                    // with indexOf.
                    student.getHomeworks().add(new Homework(homework.getUid(), homework.getDate(),
                            studentHomework.isCompletion(), homework.getClassName()));
                    students.add(student);
                }
                recyclerView.setAdapter(new ListAdapterHomeworkClass(EvaluateHomeworkActivity.this, students, homework));
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                failure();
            }
        });
    }

    /**
     * Stores whether the student completed the homework.
     */
    public void requestFirebaseUpdateHomework(Student student, boolean completed, Homework homework) {
        // The in-memory copy is changed first, so the list reflects the tap without waiting for
        // Firestore. indexOf matches the homework by Homework equality and needs the entry
        // appended in onCreate.
        student.getHomeworks().get(student.getHomeworks().indexOf(homework)).setCompleted(completed);
        // Only the "completion" field of the student's entry is written. Success is not reported
        // back; only a failure reaches failure().
        studentsReference.document(documentIds.get(student.getUid()))
                .update(Collections.<String, Object>singletonMap("completion", completed))
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        failure();
                    }
                });
    }
}
