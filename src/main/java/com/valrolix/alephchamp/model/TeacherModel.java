/*
 * Adds phone and address to the user fields and makes a teacher parcelable. Only uid, name, phone
 * and address cross the Parcel; email and role are not written, so an unparcelled teacher has them
 * null.
 */
package com.valrolix.alephchamp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A teacher's users/{uid} document with its contact fields; parcelled in DirectorTeacherModel.
 */
public class TeacherModel extends UserModel implements Parcelable {

    private String phone, address;

    public TeacherModel() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor reads back in this same order: uid, name, phone, address.
        parcel.writeString(getUid());
        parcel.writeString(getName());
        parcel.writeString(phone);
        parcel.writeString(address);
    }

    protected TeacherModel(Parcel in) {
        setUid(in.readString());
        setName(in.readString());
        phone = in.readString();
        address = in.readString();
    }

    public static final Parcelable.Creator<TeacherModel> CREATOR = new Parcelable.Creator<TeacherModel>() {
        @Override
        public TeacherModel createFromParcel(Parcel in) {
            return new TeacherModel(in);
        }

        @Override
        public TeacherModel[] newArray(int size) {
            return new TeacherModel[size];
        }
    };
}
