/*
 * Signs the user in with Firebase Auth using the form's email and password, then reads users/{uid}
 * from Firestore. It stores that user in the preferences and opens MainActivity, finishing itself.
 * A click goes through validate, then login, then requestFirebaseUser. A director opens the main
 * screen at once, while any other role waits for requestFirebaseStudents to run its callback. When
 * a user is already stored, onCreate skips the form and opens the main screen.
 */
package com.valrolix.alephchamp.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.model.DirectorModel;
import com.valrolix.alephchamp.model.TeacherModel;
import com.valrolix.alephchamp.model.UserModel;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The launcher: signs the user in and stores the user, then opens the main screen. A stored user
 * goes straight to the main screen.
 */
public class LoginActivity extends BaseActivity {

    private EditText inputEmail;
    private EditText inputPassword;
    private Button buttonLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This check runs before setContentView, so a stored user never sees the form. The return
        // keeps the view lookups below from running on a layout that was never set.
        if (getPreferences().getUser() != null) {
            openMain();
            return;
        }
        setContentView(R.layout.activity_login);
        inputEmail = findViewById(R.id.input_email);
        inputPassword = findViewById(R.id.input_password);
        buttonLogin = findViewById(R.id.btn_login);
        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // login only runs when both fields pass, so no sign-in request is sent for a bad
                // form.
                if (validate()) {
                    login();
                }
            }
        });
    }

    public boolean validate() {
        boolean valid = true;
        String email = inputEmail.getText().toString();
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            inputEmail.setError("enter a valid email address");
            valid = false;
        } else {
            // Clearing the error removes one left over from an earlier failed click.
            inputEmail.setError(null);
        }
        if (TextUtils.isEmpty(inputPassword.getText().toString())) {
            inputPassword.setError("empty field");
            valid = false;
        } else {
            inputPassword.setError(null);
        }
        return valid;
    }

    public void login() {
        // The progress view replaces the button so it cannot be pressed again mid-request. Only
        // the sign-in failure path below hides it again.
        showProgressView(buttonLogin);
        FirebaseAuth.getInstance().signInWithEmailAndPassword(inputEmail.getText().toString(),
                inputPassword.getText().toString())
                .addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                    @Override
                    public void onSuccess(AuthResult result) {
                        requestFirebaseUser(result.getUser().getUid());
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                hideProgressView(buttonLogin);
                // The auth exception's message is shown as the password field's error, for both
                // bad credentials and other failures.
                inputPassword.setError(e.getMessage());
            }
        });
    }

    /**
     * Stores the user of users/{uid}; for a teacher also the teacher's students.
     */
    public void requestFirebaseUser(final String uid) {
        FirebaseFirestore.getInstance().collection("users").document(uid).get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot doc) {
                        // toObject returns null when the users document does not exist. An account
                        // that authenticates but has no users document therefore ends in
                        // failure().
                        UserModel user = doc.toObject(UserModel.class);
                        if (user == null) {
                            failure();
                            return;
                        }
                        // The uid is not one of the document's fields, so it is set from the
                        // argument before the user is stored.
                        user.setUid(uid);
                        getPreferences().setUser(user);
                        // The same document is also stored as a TeacherModel for every role,
                        // before the role is checked.
                        getPreferences().setTeacher(doc.toObject(TeacherModel.class));
                        // getRole() must be non-null here, or equals throws. Only the exact string
                        // "director" skips loading students.
                        if (user.getRole().equals("director")) {
                            getPreferences().setDirector(doc.toObject(DirectorModel.class));
                            openMain();
                        } else {
                            // For non-directors the main screen opens only inside the callback, so
                            // the students are loaded before MainActivity starts.
                            requestFirebaseStudents(uid, new Runnable() {
                                @Override
                                public void run() {
                                    openMain();
                                }
                            });
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                failure();
            }
        });
    }

    /**
     * finish() takes the login screen off the back stack, so Back from the main screen does not
     * return to it.
     */
    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
