/*
 * Persists the logged-in user, teacher and director, an auth token, a selected-teacher string and
 * student, teacher and class lists in the default SharedPreferences, storing objects as Gson JSON
 * strings. The user, teacher and director getters cache the decoded object after the first read,
 * and their setters update both storage and cache, so once this instance has cached a value it
 * does not see a change made through another instance. Lists are decoded again on every get and
 * never cached. Every write uses commit, which finishes synchronously before the method returns.
 */
package com.valrolix.alephchamp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.valrolix.alephchamp.data.Student;
import com.valrolix.alephchamp.model.DirectorModel;
import com.valrolix.alephchamp.model.TeacherModel;
import com.valrolix.alephchamp.model.UserModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AppPreferences {

    public static final String PREFRENCE_LOGIN = "PREFRENCE_LOGIN";
    private UserModel savedUserObject;

    public static final String PREFRENCE_LOGIN_TEACHER = "PREFRENCE_LOGIN_TEACHER";
    private TeacherModel savedTeacherObject;

    public static final String PREFRENCE_LOGIN_DIRECTOR = "PREFRENCE_LOGIN_DIRECTOR";
    private DirectorModel savedDirectorObject;

    public static final String PREFERENCE_TOKEN = "PREFERENCE_TOKEN";

    public static final String PREFRENCE_TEACHER_SELECTED = "PREFRENCE_TEACHER_SELECTED";

    /**
     * Both name the application's default preferences file, the same one the list methods reach
     * through mContext, so all keys share one store.
     */
    private SharedPreferences mSharedPrefs;
    /**
     * This editor is created once and reused by saveToken, saveTeacherSelected and
     * removePreferences; the model setters open a fresh editor on each call.
     */
    private SharedPreferences.Editor mPrefsEditor;

    private Context mContext;

    /**
     * Shared by the user, teacher and director methods; the list methods build their own Gson.
     */
    private Gson gson = new GsonBuilder().create();

    public AppPreferences(Context context) {
        this.mContext = context;
        this.mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(
                mContext.getApplicationContext());
        this.mPrefsEditor = mSharedPrefs.edit();
    }

    public UserModel getUser() {
        // Reads storage only while the cache is null; a missing key or an empty string leaves the
        // cache null, so the next call reads storage again.
        if (savedUserObject == null) {
            String savedValue = mSharedPrefs.getString(PREFRENCE_LOGIN, "");
            if (savedValue.equals("")) {
                savedUserObject = null;
            } else {
                savedUserObject = gson.fromJson(savedValue, UserModel.class);
            }
        }
        return savedUserObject;
    }

    public void setUser(UserModel savedUserObject) {
        if (savedUserObject == null) {
            // Null is stored as an empty string, which getUser treats as no user.
            mSharedPrefs.edit().putString(PREFRENCE_LOGIN, "").commit();
        } else {
            mSharedPrefs.edit().putString(PREFRENCE_LOGIN, gson.toJson(savedUserObject)).commit();
        }
        // The cache is set after the commit, so a following getUser returns this object without
        // decoding.
        this.savedUserObject = savedUserObject;
    }

    public TeacherModel getTeacher() {
        // Same cache-then-storage lookup as getUser, under the teacher key.
        if (savedTeacherObject == null) {
            String savedValue = mSharedPrefs.getString(PREFRENCE_LOGIN_TEACHER, "");
            if (savedValue.equals("")) {
                savedTeacherObject = null;
            } else {
                savedTeacherObject = gson.fromJson(savedValue, TeacherModel.class);
            }
        }
        return savedTeacherObject;
    }

    public void setTeacher(TeacherModel savedTeacherObject) {
        // As in setUser, null becomes an empty string that getTeacher reads as no teacher.
        if (savedTeacherObject == null) {
            mSharedPrefs.edit().putString(PREFRENCE_LOGIN_TEACHER, "").commit();
        } else {
            mSharedPrefs.edit().putString(PREFRENCE_LOGIN_TEACHER, gson.toJson(savedTeacherObject)).commit();
        }
        this.savedTeacherObject = savedTeacherObject;
    }

    public void setDirector(DirectorModel savedDirectorObject) {
        if (savedDirectorObject == null) {
            mSharedPrefs.edit().putString(PREFRENCE_LOGIN_DIRECTOR, "").commit();
        } else {
            mSharedPrefs.edit().putString(PREFRENCE_LOGIN_DIRECTOR, gson.toJson(savedDirectorObject)).commit();
        }
        this.savedDirectorObject = savedDirectorObject;
    }

    public DirectorModel getDirector() {
        // Same cache-then-storage lookup as getUser, under the director key.
        if (savedDirectorObject == null) {
            String savedValue = mSharedPrefs.getString(PREFRENCE_LOGIN_DIRECTOR, "");
            if (savedValue.equals("")) {
                savedDirectorObject = null;
            } else {
                savedDirectorObject = gson.fromJson(savedValue, DirectorModel.class);
            }
        }
        return savedDirectorObject;
    }

    /**
     * Returns null when "students" was never saved or has been removed, because Gson returns null
     * for a null JSON string.
     */
    public ArrayList<Student> getStudents() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        String json = sharedPrefs.getString("students", null);
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // Student objects instead of generic maps.
        Type type = new TypeToken<ArrayList<Student>>() {}.getType();
        return gson.fromJson(json, type);
    }

    public void setStudents(List<Student> nStudents) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
        Gson gson = new Gson();
        // A null list serializes as the text "null", which getStudents decodes back to null.
        String json = gson.toJson(nStudents);
        prefsEditor.putString("students", json);
        prefsEditor.commit();
    }

    /**
     * Stored under the plain key "teachers", which removePreferences leaves in place.
     */
    public void setTeachers(List<TeacherModel> list) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        prefsEditor.putString("teachers", json);
        prefsEditor.commit();
    }

    /**
     * Null when nothing is stored under "teachers"; same decoding steps as getStudents.
     */
    public ArrayList<TeacherModel> getTeachers() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        String json = sharedPrefs.getString("teachers", null);
        Type type = new TypeToken<ArrayList<TeacherModel>>() {}.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Null when nothing is stored under "classes"; removePreferences does not clear that key
     * either.
     */
    public ArrayList<com.valrolix.alephchamp.data.Class> getClasses() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        String json = sharedPrefs.getString("classes", null);
        Type type = new TypeToken<ArrayList<com.valrolix.alephchamp.data.Class>>(){}.getType();
        return gson.fromJson(json, type);
    }

    public void setClasses(List<com.valrolix.alephchamp.data.Class> list) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        prefsEditor.putString("classes", json);
        prefsEditor.commit();
    }

    public String getToken() {
        // Null until saveToken has stored a value, and null again after removePreferences.
        return mSharedPrefs.getString(PREFERENCE_TOKEN, null);
    }

    /**
     * Any edits left pending on the shared editor by earlier calls are committed together with
     * this one.
     */
    public void saveToken(String value) {
        mPrefsEditor.putString(PREFERENCE_TOKEN, value);
        mPrefsEditor.commit();
    }
    public String getTeacherSelected(){
        // Null when no teacher has been selected or after removePreferences.
        return mSharedPrefs.getString(PREFRENCE_TEACHER_SELECTED, null);
    }
    public void saveTeacherSelected(String value) {
        mPrefsEditor.putString(PREFRENCE_TEACHER_SELECTED, value);
        mPrefsEditor.commit();
    }

    /**
     * Removes the token, all three login models, the selected teacher and the student list in a
     * single commit; "teachers" and "classes" remain stored.
     */
    public void removePreferences() {
        this.mPrefsEditor.remove(PREFERENCE_TOKEN);
        this.mPrefsEditor.remove(PREFRENCE_LOGIN_TEACHER);
        this.mPrefsEditor.remove(PREFRENCE_LOGIN_DIRECTOR);
        this.mPrefsEditor.remove(PREFERENCE_TOKEN);
        this.mPrefsEditor.remove(PREFRENCE_LOGIN);
        this.mPrefsEditor.remove(PREFRENCE_TEACHER_SELECTED);
        this.mPrefsEditor.remove("students");
        this.mPrefsEditor.commit();
        // The cached models go too, so the getters on this instance return null.
        this.savedUserObject = null;
        this.savedTeacherObject = null;
        this.savedDirectorObject = null;
    }

}
