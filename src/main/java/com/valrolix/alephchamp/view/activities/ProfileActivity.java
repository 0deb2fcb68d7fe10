/*
 * Lets the signed-in user edit their name, email, phone and address. onCreate fills the fields
 * from the cached user and teacher. The button runs validate and then updateProfile, which
 * validates again, shows the progress view and sends the four values to the user's Firestore
 * document. The cached user and teacher are updated, and the screen closed, only when that write
 * succeeds; on failure the failure handler runs instead.
 */
package com.valrolix.alephchamp.view.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.model.TeacherModel;
import com.valrolix.alephchamp.model.UserModel;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public class ProfileActivity extends  BaseActivity {

    @BindView(R.id.btn_add_student)
    AppCompatButton buttonProfile;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.input_name)
    EditText inputName;

    @BindView(R.id.input_email)
    EditText inputEmail;

    @BindView(R.id.input_phone)
    EditText inputPhone;

    @BindView(R.id.input_address)
    EditText inputAddress;

    /**
     * Firestore handle, set in onCreate before any update can be sent.
     */
    private FirebaseFirestore db;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        db = FirebaseFirestore.getInstance();
        ButterKnife.bind(this);
        // Precondition: a cached user and teacher both exist when this screen opens, since their
        // getters are used here with no null check.
        inputName.setText(getPreferences().getUser().getName());
        inputEmail.setText(getPreferences().getUser().getEmail());
        inputPhone.setText(getPreferences().getTeacher().getPhone());
        inputAddress.setText(getPreferences().getTeacher().getAddress());
        buttonProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    updateProfile();
                }
            }
        });
        goBack();
    }


    /**
     * Checks every field without stopping at the first failure, so all invalid fields show their
     * errors together; a field that passes has any old error cleared with setError(null). Returns
     * true only if all four pass.
     */
    public boolean validate() {
        boolean valid = true;

        String name = inputName.getText().toString();
        String email = inputEmail.getText().toString();
        String phone = inputPhone.getText().toString();
        String address = inputAddress.getText().toString();

        if ((TextUtils.isEmpty(name))) {
            inputName.setError("empty field");
            valid = false;
        } else {
            inputName.setError(null);
        }

        if ((TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
            inputEmail.setError("enter a valid email address");
            valid = false;
        } else {
            inputEmail.setError(null);
        }

        if ((TextUtils.isEmpty(phone))) {
            inputPhone.setError("empty field");
            valid = false;
        } else {
            inputPhone.setError(null);
        }

        if ((TextUtils.isEmpty(address))) {
            inputAddress.setError("empty field");
            valid = false;
        } else {
            inputAddress.setError(null);
        }

        return valid;
    }

    public void updateProfile() {
        if (validate()){
            // The button's progress view is shown before the request; on success the screen closes
            // with finish().
            showProgressView(buttonProfile);
            requestFirebaseUpdateUser();

        }

    }
    public void requestFirebaseUpdateUser() {
        // update writes only these four keys on the user document and fails if that document does
        // not exist.
        Map<String, Object> userInfo = new HashMap<>();
        userInfo.put("name", inputName.getText().toString());
        userInfo.put("email", inputEmail.getText().toString());
        userInfo.put("address", inputAddress.getText().toString());
        userInfo.put("phone", inputPhone.getText().toString());
        // The document id is the cached user's uid, under the users collection.
        DocumentReference user = db.collection("users").document(getPreferences().getUser().getUid());
        user.update(userInfo)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // The cached user and teacher change only after the server accepts the
                        // update: the user takes name and email, the teacher phone and address.
                        UserModel user = getPreferences().getUser();
                        user.setName(inputName.getText().toString());
                        user.setEmail(inputEmail.getText().toString());
                        getPreferences().setUser(user);
                        TeacherModel teacher = getPreferences().getTeacher();
                        teacher.setPhone(inputPhone.getText().toString());
                        teacher.setAddress(inputAddress.getText().toString());
                        getPreferences().setTeacher(teacher);
                        // Closing here returns to the calling screen, which then reads the updated
                        // cache.
                        finish();

                    }
                }).addOnFailureListener(new OnFailureListener() {

            @Override
            public void onFailure(@NonNull Exception e) {
                // The cache is left untouched, so the stored profile still matches what the server
                // holds.
                failure();
            }
        });

    }



}
