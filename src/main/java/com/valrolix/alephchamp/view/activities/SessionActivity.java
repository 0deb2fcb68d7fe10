/*
 * Lists a student's recorded errors grouped into dated sessions, and opens ErrorSessionActivity
 * either to start a new session or to view a past one. onCreate reads the student and the class
 * title from the intent. Each onResume shows a progress view and calls requestFirebase, which
 * loads the student's skills documents newest first, groups them by formatted creation date into
 * sessionList and binds the list adapter. Tapping a session hands its errors over through
 * AlepChamp, then starts the viewer with disabled set to true.
 */
package com.valrolix.alephchamp.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.adapter.ListAdapterSessionStudent;
import com.valrolix.alephchamp.data.Error;
import com.valrolix.alephchamp.data.Session;
import com.valrolix.alephchamp.data.Student;
import com.valrolix.alephchamp.util.AlepChamp;
import com.valrolix.alephchamp.util.Util;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionActivity extends BaseActivity {

    @BindView(R.id.list_session)
    ListView listViewSession;

    @BindView(R.id.new_session_button)
    TextView buttonNewSession;

    @BindView(R.id.toolbar_title)
    TextView title;


    private ListAdapterSessionStudent adapterSession;

    /**
     * Rebuilt on each successful load and shared with the item click listener, which reads it by
     * list position.
     */
    private List<Session> sessionList = new ArrayList<>();

    /**
     * Student passed in as a Parcelable extra; its uid selects the Firestore documents to load.
     */
    private Student student;

    private FirebaseFirestore db;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session);
        db = FirebaseFirestore.getInstance();
        ButterKnife.bind(this);
        Intent intent = getIntent();
        student = intent.getParcelableExtra("student");
        String item_class = intent.getStringExtra("item_class");
        title.setText(item_class);
        buttonNewSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SessionActivity.this, ErrorSessionActivity.class);
                intent.putExtra("student", student);
                // disabled false opens a new session; a tapped past session passes true.
                intent.putExtra("disabled", false);
                startActivity(intent);

            }
        });
        goBack();
    }


    /**
     * Reads users/{uid}/skills ordered by createdAt, newest first, turns each document into an
     * Error that carries its document id, then groups the errors and shows them.
     */
    public void requestFirebase(Student student) {
        Task<QuerySnapshot> querySnapshotTask = db.collection("users").document(student.getUid())
                .collection("skills")
                .orderBy("createdAt", Query.Direction.DESCENDING).get();
        querySnapshotTask.addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {

            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    ArrayList<Error> errorList = new ArrayList<>();
                    for (DocumentSnapshot doc : task.getResult()) {
                        Error e = doc.toObject(Error.class);
                        // The document id is not among the mapped fields, so it is set on the
                        // Error by hand.
                        e.setUid(doc.getId());
                        errorList.add(e);

                    }

                    // Cleared first so a reload from onResume does not add sessions twice.
                    sessionList.clear();
                    // Group errors into sessions by their formatted creation date
                    for (Error e : errorList) {
                        Session s = new Session(0, Util.getDateFormat(e.getCreatedAt()));
                        // contains and indexOf compare through Session.equals, so an error joins
                        // an existing session when its new Session equals that one; the first
                        // error of a session creates the session's error list.
                        if (!sessionList.contains(s)) {
                            s.setErrors(new ArrayList<Error>());
                            s.getErrors().add(e);
                            sessionList.add(s);
                        } else {
                            Session se = sessionList.get(sessionList.indexOf(s));
                            se.getErrors().add(e);
                            sessionList.set(sessionList.indexOf(s), se);
                        }

                    }
                    if (!sessionList.isEmpty()) {
                        // The query order means sessions are first seen newest first, so reversing
                        // puts the oldest first. Errors dated D3, D3, D1 group as [D3, D1] and
                        // become [D1, D3]; the errors inside each session stay newest first.
                        Collections.reverse(sessionList);
                        adapterSession = new ListAdapterSessionStudent(SessionActivity.this, sessionList, R.layout.detail_list_homework_student);
                        listViewSession.setAdapter(adapterSession);


                        // The listener reads sessionList when tapped, and positions match because
                        // the adapter was built from the same reversed list.
                        listViewSession.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Session session = sessionList.get(position);
                                // The errors are passed through AlepChamp rather than in the
                                // intent.
                                AlepChamp.setErrors(session.getErrors());
                                Intent intent = new Intent(SessionActivity.this, ErrorSessionActivity.class);
                                intent.putExtra("student", student);
                                intent.putExtra("disabled", true);
                                startActivity(intent);

                            }
                        });
                    } else {
                        // With no sessions, only a toast is shown; no adapter or click listener is
                        // set.
                        Toast.makeText(SessionActivity.this, "No data found", Toast.LENGTH_SHORT).show();
                    }
                    // The progress view is hidden only on this success path.
                    hideProgressView(listViewSession);


                } else {
                    failure();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                failure();
            }
        });



    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after the user returns from
        // ErrorSessionActivity.
        showProgressView(listViewSession);
        requestFirebase(student);
    }

}
