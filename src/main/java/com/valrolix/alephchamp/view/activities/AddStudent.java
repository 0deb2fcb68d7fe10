/*
 * Collects a student's name, and a class name when none comes in the intent, checks them, writes a
 * new users document with role student and level 1, and on success appends the same student to the
 * stored list before closing. The owning teacher is the signed-in user or, for a director, the
 * teacher stored as selected. The button handler runs validate before requestFirebaseAddStudent.
 */
package com.valrolix.alephchamp.view.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.data.Student;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds a student to the class of the "class" extra or, without it, to a class typed here, which
 * adds the class too.
 */
public class AddStudent extends BaseActivity {

    private EditText inputName;
    private EditText inputClass;
    private Button buttonAdd;
    private String itemClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_student);
        inputName = findViewById(R.id.input_name);
        inputClass = findViewById(R.id.input_class);
        buttonAdd = findViewById(R.id.btn_add_student);
        TextView title = findViewById(R.id.toolbar_title);
        // With a class extra the class field is hidden, which also takes it out of validate, since
        // only visible fields are checked.
        itemClass = getIntent().getStringExtra("class");
        if (itemClass != null) {
            title.setText(itemClass);
            inputClass.setVisibility(View.GONE);
        } else {
            title.setText(R.string.add_class);
        }
        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    requestFirebaseAddStudent();
                }
            }
        });
        goBack();
    }

    public boolean validate() {
        boolean valid = true;
        // Every field is checked without stopping at the first failure, so both empty fields show
        // their error at once and a filled field has any earlier error cleared.
        for (EditText input : new EditText[]{inputName, inputClass}) {
            if (input.getVisibility() == View.VISIBLE && TextUtils.isEmpty(input.getText().toString().trim())) {
                input.setError("empty field");
                valid = false;
            } else {
                input.setError(null);
            }
        }
        return valid;
    }

    public void requestFirebaseAddStudent() {
        final String name = inputName.getText().toString().trim();
        // The extra wins over the typed class, so the hidden field's contents never count.
        final String className = itemClass != null ? itemClass : inputClass.getText().toString().trim();
        String teacherId = getPreferences().getUser().getUid();
        // A director adds students for another teacher, so the stored selected teacher replaces
        // the director's own uid as the owner.
        if (getPreferences().getUser().getRole().equals("director")) {
            teacherId = getPreferences().getTeacherSelected();
        }
        Map<String, Object> student = new HashMap<>();
        student.put("name", name);
        student.put("className", className);
        student.put("role", "student");
        student.put("currentLevel", 1);
        student.put("assignedTeacherId", teacherId);

        showProgressView(buttonAdd);
        // document() makes a new id on the device, so the same id names both the stored document
        // and the local Student built on success.
        final DocumentReference doc = FirebaseFirestore.getInstance().collection("users").document();
        doc.set(student).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Student s = new Student(doc.getId());
                s.setName(name);
                s.setClassName(className);
                s.setCurrentLevel(1);
                List<Student> students = getPreferences().getStudents();
                // The stored list may be absent, for example before any students were loaded; a
                // new list then starts with this student alone.
                if (students == null) {
                    students = new ArrayList<>();
                }
                students.add(s);
                getPreferences().setStudents(students);
                // The progress indicator is left in place here because finishing closes the
                // screen; only the failure path hides it.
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
