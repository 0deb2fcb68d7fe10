/*
 * Exercises LoginActivity against seeded accounts. logIn fills the two fields, taps the button and
 * runs the pending work; each test then inspects which screen was started and what preferences
 * hold. A correct teacher login opens MainActivity and caches the user, the teacher and five
 * students. A wrong password or an empty email sets a field error and starts nothing, and a user
 * already stored skips the form.
 */
package com.valrolix.alephchamp;

import android.widget.Button;
import android.widget.EditText;

import com.valrolix.alephchamp.data.Student;
import com.valrolix.alephchamp.view.activities.LoginActivity;
import com.valrolix.alephchamp.view.activities.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    private LoginActivity logIn(String email, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.input_email)).setText(email);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        ((Button) login.findViewById(R.id.btn_login)).performClick();
        // Runs the queued work so the sign-in result is applied before the caller inspects the
        // activity.
        idle();
        return login;
    }

    @Test
    public void aSeedTeacherSignsInWithItsStudents() {
        LoginActivity login = logIn("teacher@example.com", "aleph123");

        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        // The login screen finishes, so back does not return to it.
        assertTrue(login.isFinishing());
        assertEquals("Miriam Cohen", preferences().getUser().getName());
        assertEquals("555-0101", preferences().getTeacher().getPhone());
        assertEquals(5, preferences().getStudents().size());
        // A Student carrying only the id is enough to find the cached one, so students compare by
        // id.
        assertTrue(preferences().getStudents().contains(new Student("student-3")));
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldIsRefused() {
        LoginActivity login = logIn("teacher@example.com", "wrong");
        assertNotNull(((EditText) login.findViewById(R.id.input_password)).getError());
        assertNull(started(login));
        // A failed attempt leaves no stored user behind.
        assertNull(preferences().getUser());

        login = logIn("", "aleph123");
        assertEquals("enter a valid email address", ((EditText) login.findViewById(R.id.input_email)).getError().toString());
        assertNull(started(login));
    }

    @Test
    public void aStoredUserSkipsTheLoginScreen() {
        // A user is stored before the screen is created, so LoginActivity forwards to MainActivity
        // and finishes without waiting for input.
        signIn();
        LoginActivity login = start(LoginActivity.class, null);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
