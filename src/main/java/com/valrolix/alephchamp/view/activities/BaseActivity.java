package com.valrolix.alephchamp.view.activities;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.data.Student;
import com.valrolix.alephchamp.util.AppPreferences;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared by every screen: the stored preferences, a progress indicator while a request runs, the
 * failure message and the toolbar's back arrow.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressBar progressBar;

    /**
     * A new instance on each call, so values saved by another screen are read afresh.
     */
    public AppPreferences getPreferences() {
        return new AppPreferences(this);
    }

    /**
     * Shows a progress indicator over the screen, centred, until hideProgressView.
     */
    public void showProgressView(View view) {
        hideProgressView(view);
        progressBar = new ProgressBar(this);
        FrameLayout content = findViewById(android.R.id.content);
        content.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void hideProgressView(View view) {
        if (progressBar != null) {
            ((ViewGroup) progressBar.getParent()).removeView(progressBar);
            progressBar = null;
        }
    }

    public void showProgress() {
        showProgressView(null);
    }

    /**
     * Ends the progress and tells the user that the request failed.
     */
    public void failure() {
        hideProgressView(null);
        Toast.makeText(this, R.string.request_failed, Toast.LENGTH_LONG).show();
    }

    /**
     * The toolbar's back arrow closes the screen.
     */
    public void goBack() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Stores the students whose assignedTeacherId is teacherId, then runs next.
     */
    public void requestFirebaseStudents(String teacherId, final Runnable next) {
        FirebaseFirestore.getInstance().collection("users").whereEqualTo("assignedTeacherId", teacherId).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot snapshot) {
                        List<Student> students = new ArrayList<>();
                        for (DocumentSnapshot doc : snapshot) {
                            Student student = doc.toObject(Student.class);
                            student.setUid(doc.getId());
                            students.add(student);
                        }
                        getPreferences().setStudents(students);
                        next.run();
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                failure();
            }
        });
    }
}
