/*
 * Pairs an error identifier with its incident count, mapped by Gson from the "error_id" and
 * "incidents" keys and passed between Android components as a Parcelable. The Parcel constructor
 * reads the two ints in the order writeToParcel writes them, id first. Changing the order on only
 * one side would swap the two values.
 */
package com.valrolix.alephchamp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ErrorModel implements Parcelable {

    @SerializedName("error_id")
    private int error_id;

    @SerializedName("incidents")
    private int incidents;

    public int getError_id() {
        return error_id;
    }

    public void setError_id(int id) {
        this.error_id = id;
    }

    public int getIncidents() {
        return incidents;
    }

    public void setIncidents(int incidents) {
        this.incidents = incidents;
    }

    /**
     * Leaves both fields at 0; Gson can also use this no-argument constructor when it
     * deserializes.
     */
    public ErrorModel() {

    }

    public ErrorModel(int id, int incidences) {
        this.error_id = id;
        this.incidents = incidences;
    }

    public ErrorModel(Parcel in) {
        this.error_id = in.readInt();
        this.incidents = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(error_id);
        parcel.writeInt(incidents);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and typed arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<ErrorModel> CREATOR = new Parcelable.Creator<ErrorModel>() {
        public ErrorModel createFromParcel(Parcel in) {
            return new ErrorModel(in);
        }

        public ErrorModel[] newArray(int size) {
            return new ErrorModel[size];
        }
    };
}
