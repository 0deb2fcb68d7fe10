/*
 * Holds a student's identity, class, current level and lists of levels and homeworks, and passes
 * all of them through a Parcel in one fixed order. Equality and hashing use the uid only, so
 * lookups such as indexOf match a student by uid even across parcelled copies.
 */
package com.valrolix.alephchamp.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A student as stored in users/{uid}. It travels in intents with its levels and homeworks, and two
 * students are equal when their uids are.
 */
public class Student implements Parcelable {

    private String uid, name, className;
    private int currentLevel;
    /**
     * Both lists start empty, which the Parcel constructor relies on: readTypedList fills these
     * existing lists, and field initializers run before the constructor body.
     */
    private List<Level> levels = new ArrayList<>();
    private List<Homework> homeworks = new ArrayList<>();

    public Student() {
    }

    public Student(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public List<Level> getLevels() {
        return levels;
    }

    public void setLevels(List<Level> levels) {
        this.levels = levels;
    }

    public List<Homework> getHomeworks() {
        return homeworks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order is uid, name, className, currentLevel, levels, homeworks; the Parcel constructor
        // reads in exactly this order, so a field added to one side must go in at the same place
        // on the other.
        parcel.writeString(uid);
        parcel.writeString(name);
        parcel.writeString(className);
        parcel.writeInt(currentLevel);
        parcel.writeTypedList(levels);
        parcel.writeTypedList(homeworks);
    }

    public Student(Parcel in) {
        uid = in.readString();
        name = in.readString();
        className = in.readString();
        currentLevel = in.readInt();
        in.readTypedList(levels, Level.CREATOR);
        in.readTypedList(homeworks, Homework.CREATOR);
    }

    public static final Parcelable.Creator<Student> CREATOR = new Parcelable.Creator<Student>() {
        @Override
        public Student createFromParcel(Parcel in) {
            return new Student(in);
        }

        @Override
        public Student[] newArray(int size) {
            return new Student[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Without a uid a student equals no other student, and hashCode then returns 0.
        return obj instanceof Student && uid != null && uid.equals(((Student) obj).uid);
    }

    @Override
    public int hashCode() {
        return uid == null ? 0 : uid.hashCode();
    }
}
