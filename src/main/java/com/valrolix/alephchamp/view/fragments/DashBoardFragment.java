/*
 * Inflates the dashboard, binds its buttons with ButterKnife and wires each one to the hosting
 * MainActivity. For a non-director, the classes button opens the navigation drawer directly. For a
 * director, it first loads every user with role "teacher", offers their names in a dialog, and
 * saves the chosen teacher. Only after that teacher's students are loaded does the drawer open.
 * Goals and reader replace the main content with a fragment on the back stack, and profile starts
 * ProfileActivity.
 */
package com.valrolix.alephchamp.view.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.model.TeacherModel;
import com.valrolix.alephchamp.view.activities.MainActivity;
import com.valrolix.alephchamp.view.activities.ProfileActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's four buttons: my classes, profile, goals and reader.
 */
public class DashBoardFragment extends Fragment {

    /**
     * These fields are null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.button_myclasses) Button classesButton;
    @BindView(R.id.button_profile) Button profileButton;
    @BindView(R.id.button_goals) Button goalsButton;
    @BindView(R.id.button_reader) Button readerButton;

    /**
     * Set in onCreateView. The cast assumes this fragment is always hosted by MainActivity and
     * would throw ClassCastException otherwise.
     */
    private MainActivity mainActivity;

    public static DashBoardFragment newInstance() {
        return new DashBoardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.bind(this, view);
        mainActivity = (MainActivity) getActivity();

        classesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A director first picks the teacher whose classes to work on.
                if (mainActivity.getPreferences().getUser().getRole().equals("director")) {
                    requestFirebaseTeachers();
                } else {
                    // For a non-director, the drawer opens from the start edge straight away, with
                    // no teacher to choose.
                    mainActivity.drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
        profileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ProfileActivity.class));
            }
        });
        goalsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(GoalsMapFragment.newInstance(), "GoalsMapFragment");
            }
        });
        readerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(ListReadersFragment.newInstance(), "ListReadersFragment");
            }
        });
        return view;
    }

    /**
     * replace swaps out whatever fragment is in main_content. addToBackStack under the same tag
     * lets Back bring the dashboard back.
     */
    private void show(Fragment fragment, String tag) {
        mainActivity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, fragment, tag).addToBackStack(tag).commit();
    }

    public void requestFirebaseTeachers() {
        // The classes button is covered by the progress view until the teacher query succeeds.
        mainActivity.showProgressView(classesButton);
        // This reads every user whose role is exactly "teacher", with no filter by school or
        // director.
        FirebaseFirestore.getInstance().collection("users").whereEqualTo("role", "teacher").get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot snapshot) {
                        mainActivity.hideProgressView(classesButton);
                        final List<TeacherModel> teachers = new ArrayList<>();
                        List<String> names = new ArrayList<>();
                        for (DocumentSnapshot doc : snapshot) {
                            TeacherModel teacher = doc.toObject(TeacherModel.class);
                            // The uid is the document id, not a stored field, so it is copied in
                            // before the teacher is kept.
                            teacher.setUid(doc.getId());
                            teachers.add(teacher);
                            names.add(teacher.getName());
                        }
                        // The whole teacher list is saved before the dialog is shown, in the order
                        // the query returned it.
                        mainActivity.getPreferences().setTeachers(teachers);
                        // teachers and names are filled in the same loop, so the dialog's index
                        // picks the matching teacher. For example, tapping the second name calls
                        // selectTeacher(teachers.get(1).getUid()). An empty query shows a dialog
                        // with no items.
                        new AlertDialog.Builder(mainActivity).setTitle(R.string.my_classes)
                                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        selectTeacher(teachers.get(which).getUid());
                                    }
                                }).show();
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                mainActivity.failure();
            }
        });
    }

    /**
     * Works on the teacher's classes from now on: stores the teacher and its students.
     */
    public void selectTeacher(String teacherId) {
        // The choice is saved before the students load, so the selection is stored even if that
        // request fails. The drawer opens only from the success callback.
        mainActivity.getPreferences().saveTeacherSelected(teacherId);
        mainActivity.requestFirebaseStudents(teacherId, new Runnable() {
            @Override
            public void run() {
                mainActivity.drawerLayout.openDrawer(GravityCompat.START);
            }
        });
    }
}
