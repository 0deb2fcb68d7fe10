/*
 * Holds one homework's uid, listed date, class name and completion flag, and carries those four
 * through a Parcel. Identity for equals and hashCode rests on the uid alone, so lists and sets
 * treat two copies with one uid as the same homework.
 */
package com.valrolix.alephchamp.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * A homework of homework/{uid}, with the date it is listed under and, for one student, whether it
 * was completed. Two homeworks are equal when their uids are.
 */
public class Homework implements Parcelable {

    private String uid, date, className;
    private boolean completed;
    private Date createdAt;

    public Homework() {
    }

    public Homework(String uid, String date, boolean completed, String className) {
        this.uid = uid;
        this.date = date;
        this.completed = completed;
        this.className = className;
    }

    public String getUid() {
        return uid;
    }

    public String getDate() {
        return date;
    }

    public String getClassName() {
        return className;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order uid, date, className, completed must match the read order of the Parcel
     * constructor; the flag travels as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(uid);
        parcel.writeString(date);
        parcel.writeString(className);
        parcel.writeByte((byte) (completed ? 1 : 0));
    }

    public Homework(Parcel in) {
        // Java evaluates arguments left to right, so the three strings are read as uid, date and
        // className in that order; false only fills the slot until the trailing byte sets
        // completed.
        this(in.readString(), in.readString(), false, in.readString());
        completed = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Homework> CREATOR = new Parcelable.Creator<Homework>() {
        @Override
        public Homework createFromParcel(Parcel in) {
            return new Homework(in);
        }

        @Override
        public Homework[] newArray(int size) {
            return new Homework[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // A homework without a uid equals no homework, and hashCode gives 0 for it, keeping equal
        // objects on equal hashes.
        return obj instanceof Homework && uid != null && uid.equals(((Homework) obj).uid);
    }

    @Override
    public int hashCode() {
        return uid == null ? 0 : uid.hashCode();
    }
}
