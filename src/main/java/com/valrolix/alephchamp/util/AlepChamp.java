/*
 * Application subclass that records itself in a static field in onCreate and holds process-wide
 * static student and error lists that callers set and read. The lists stay null until their
 * setters run, and getInstance returns null before onCreate. getMaxLevel looks up a student by id
 * in a given list and resolves a Level from that student's levels.
 */
package com.valrolix.alephchamp.util;

import android.app.Application;

import com.valrolix.alephchamp.data.Error;
import com.valrolix.alephchamp.data.Level;
import com.valrolix.alephchamp.data.Student;

import java.util.List;

public class AlepChamp extends Application {

    public static final String TAG = AlepChamp.class.getSimpleName();

    private static AlepChamp mInstance;

    private static List<Student> students;

    private static List<Error> errors;

    public static List<Student> getStudents() {
        return students;
    }

    public static void setStudents(List<Student> nStudents) {
        students = nStudents;
    }

    public static List<Error> getErrors() {
        return errors;
    }

    public static void setErrors(List<Error> nErrors) {
        errors = nErrors;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AlepChamp getInstance() {
        return mInstance;
    }

    /**
     * Each pass of the inner loop overwrites maxLevel, so only the last entry counts: level ids 2,
     * 5 and 3 give getLevelInfo(3).
     */
    public static Level getMaxLevel(String studentID, List<Student> students) {
        Level maxLevel = null;
        if(students != null) {
            for (Student student : students) {
                // A null studentID never matches, but a student whose uid is null throws here.
                if (student.getUid().equals(studentID)) {
                    if (student.getLevels() != null) {
                        for (Level level : student.getLevels()) {
                            maxLevel = new Level().getLevelInfo(level.getLevelId());
                        }
                    }
                    // Stops at the first student with a matching uid, so later duplicates are
                    // ignored.
                    break;
                }
            }
        }
        // Falls back to the first level when the student or its levels are not found
        if(maxLevel == null)
            maxLevel = new Level().getLevelInfo(1);
        return maxLevel;
    }
}
