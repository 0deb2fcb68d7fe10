/*
 * Hosts a four-tab pager of reading errors for the student of the intent, then on Done gathers the
 * errors that pass ErrorFilter, lists them in a dialog and, on Save, writes them in one batch
 * under the student's skills collection before closing. The "disabled" flag is handed to the pager
 * adapter. The errors are taken from AlepChamp.getErrors at the moment goSummary runs.
 */
package com.valrolix.alephchamp.view.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import android.widget.Toast;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.adapter.ListAdapterSummary;
import com.valrolix.alephchamp.adapter.ViewPagerAdapterError;
import com.valrolix.alephchamp.data.Error;
import com.valrolix.alephchamp.data.Student;
import com.valrolix.alephchamp.filter.ErrorFilter;
import com.valrolix.alephchamp.util.AlepChamp;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A reading-error session of a student in four tabs. With "disabled" it shows a past session,
 * read-only; otherwise Done shows the marked errors and saves them to the student's skills.
 */
public class ErrorSessionActivity extends BaseActivity {

    private Student student;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_session);
        student = getIntent().getParcelableExtra("student");
        ((TextView) findViewById(R.id.toolbar_title)).setText(student.getName());
        ViewPager viewPager = findViewById(R.id.view_pager);
        // All four pages are kept, so the marks of one tab stay while the user moves between tabs.
        viewPager.setOffscreenPageLimit(3);
        // The flag defaults to false when the extra is missing, which opens an editable session.
        viewPager.setAdapter(new ViewPagerAdapterError(getSupportFragmentManager(),
                getIntent().getBooleanExtra("disabled", false)));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        goBack();
    }

    /**
     * Shows the errors marked at least once, to save them or to go back and mark more.
     */
    public void goSummary() {
        // Collections2.filter gives a live view; newArrayList copies it, so the dialog and the
        // save share one fixed list even if marks change afterwards.
        final List<Error> errors = Lists.newArrayList(Collections2.filter(AlepChamp.getErrors(), new ErrorFilter("[1-9]")));
        // An empty selection stops here with a message, so goSummary never saves an empty session.
        if (errors.isEmpty()) {
            Toast.makeText(this, "Mark at least one error", Toast.LENGTH_SHORT).show();
            return;
        }
        // The list adapter gets a null listener, so touching a row does nothing; only Save starts
        // the write, and Cancel just closes the dialog and keeps the marks for more editing.
        new AlertDialog.Builder(this).setTitle(student.getName())
                .setAdapter(new ListAdapterSummary(this, errors, R.layout.detail_list_summary), null)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestFirebaseSaveSession(errors);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * One skills document per error, all with the same createdAt.
     */
    public void requestFirebaseSaveSession(List<Error> errors) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        CollectionReference skills = db.collection("users").document(student.getUid()).collection("skills");
        WriteBatch batch = db.batch();
        // One timestamp for the whole batch lets every error of this save be grouped as one
        // session by its date.
        Date createdAt = new Date();
        for (Error e : errors) {
            Map<String, Object> skill = new HashMap<>();
            skill.put("errorId", e.getErrorId());
            skill.put("name", e.getName());
            skill.put("type", e.getType());
            skill.put("incidences", e.getIncidences());
            skill.put("createdAt", createdAt);
            // skills.document() makes a fresh id per error, so no earlier skills document is
            // overwritten.
            batch.set(skills.document(), skill);
        }
        showProgress();
        // The batch is atomic, so either every skill document is written or none is; on failure
        // the progress ends with a message and the screen stays open with its marks.
        batch.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                finish();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                failure();
            }
        });
    }
}
