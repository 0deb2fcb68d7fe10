// Stand-in for Firebase Auth, a sign-in service that can't be had here: it checks an e-mail and
// password against the accounts of stubs/seed.json, with only the members that the app calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private List<Map<String, String>> accounts;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
            Map<String, Object> seed = new Gson().fromJson(
                    new InputStreamReader(FirebaseAuth.class.getResourceAsStream("/seed.json")),
                    new TypeToken<Map<String, Object>>() {}.getType());
            instance.accounts = (List<Map<String, String>>) seed.get("accounts");
        }
        return instance;
    }

    /** Fails for an unknown e-mail or a wrong password. */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        for (final Map<String, String> account : accounts) {
            if (account.get("email").equalsIgnoreCase(email)) {
                if (!account.get("password").equals(password)) {
                    return Tasks.forException(new Exception("The password is invalid."));
                }
                return Tasks.<AuthResult>forResult(new AuthResult() {
                    @Override
                    public FirebaseUser getUser() {
                        return new FirebaseUser(account.get("uid"));
                    }
                });
            }
        }
        return Tasks.forException(new Exception("There is no user with this e-mail."));
    }
}
