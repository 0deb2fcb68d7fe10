/*
 * Holds a status code and a list of teacher models, filled by Gson from the "status" and "data"
 * keys, and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the fields in the same order, status and then teachers, because a Parcel is
 * read back in the order it was written.
 */
package com.valrolix.alephchamp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DirectorTeacherModel implements Parcelable {

    @SerializedName("status")
    private int status;

    @SerializedName("data")
    private ArrayList<TeacherModel> teachers;

    public int getStatus() {
        return status;
    }

    public ArrayList<TeacherModel> getTeachers() {
        return teachers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.status);
        parcel.writeList(this.teachers);
    }

    public static final Parcelable.Creator<DirectorTeacherModel> CREATOR
            = new Parcelable.Creator<DirectorTeacherModel>() {
        public DirectorTeacherModel createFromParcel(Parcel in) {
            return new DirectorTeacherModel(in);
        }

        public DirectorTeacherModel[] newArray(int size) {
            return new DirectorTeacherModel[size];
        }
    };

    public DirectorTeacherModel() {
    }

    protected DirectorTeacherModel(Parcel in) {
        this.status = in.readInt();
        // The class loader passed here is the one readArrayList uses to rebuild the elements that
        // writeList stored.
        this.teachers =  in.readArrayList(DirectorTeacherModel.class.getClassLoader());
    }
}
