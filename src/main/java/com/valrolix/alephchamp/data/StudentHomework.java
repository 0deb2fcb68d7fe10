/*
 * One student's completion state for a homework, which Gson fills from the JSON keys completion,
 * studentId and studentName and which Android passes between components as a Parcelable. uid has
 * no annotation, so Gson maps it by its field name. The Parcel constructor must read the fields in
 * the same order that writeToParcel writes them.
 */
package com.valrolix.alephchamp.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StudentHomework implements Parcelable {

    private String uid;
    @SerializedName("completion")
    private boolean completion;
    @SerializedName("studentId")
    private String studentId;
    @SerializedName("studentName")
    private String studentName;

    public StudentHomework(){}

    public StudentHomework(Parcel in) {
        uid = in.readString();
        // Any nonzero byte reads as true, and writeToParcel writes 1 or 0.
        completion = in.readByte() != 0;
        studentId = in.readString();
        studentName = in.readString();
    }

    public boolean isCompletion() {
        return completion;
    }

    public void setCompletion(boolean completion) {
        this.completion = completion;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * Android finds this public static final field by its name to rebuild instances from a Parcel.
     */
    public static final Creator<StudentHomework> CREATOR
            = new Creator<StudentHomework>() {
        public StudentHomework createFromParcel(Parcel in) {
            return new StudentHomework(in);
        }

        public StudentHomework[] newArray(int size) {
            return new StudentHomework[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(uid);
        // The boolean goes in as a single byte.
        parcel.writeByte((byte) (completion ? 1 : 0));
        parcel.writeString(studentId);
        parcel.writeString(studentName);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
