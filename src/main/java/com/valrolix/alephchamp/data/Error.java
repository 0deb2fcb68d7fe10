/*
 * An error record that Gson fills from JSON and that Android passes between components as a
 * Parcelable. Its identity rests on errorId alone: equals and hashCode ignore every other field,
 * so sets and lookups treat two errors with the same id as one. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order.
 */
package com.valrolix.alephchamp.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Error implements Parcelable {
    private String uid, name;
    @SerializedName("type")
    private String type;
    private int incidences;
    @SerializedName("errorId")
    private int errorId;
    @SerializedName("createdAt")
    private Date createdAt;

    public String getType() {
        return type;
    }

    /**
     * Gson calls a no-argument constructor when one exists.
     */
    public Error() {
    }

    public String getName() {
        return name;
    }

    public int getIncidences() {
        return incidences;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIncidences(int incidences) {
        this.incidences = incidences;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Error(int errorId, String name) {
        this.errorId = errorId;
        this.name = name;
    }

    public Error(int errorId, String name, int incidences) {
        this.errorId = errorId;
        this.name = name;
        this.incidences = incidences;
    }

    public Error(int errorId, String name, int incidences, String type){
        setErrorId(errorId);
        setName(name);
        setIncidences(incidences);
        setType(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is uid, name, incidences, type, errorId. Since incidences and errorId
        // are both ints, a mismatch with the reading constructor would swap them and raise no
        // error.
        parcel.writeString(uid);
        parcel.writeString(name);
        parcel.writeInt(incidences);
        parcel.writeString(type);
        parcel.writeInt(errorId);
    }

    public static final Parcelable.Creator<Error> CREATOR
            = new Parcelable.Creator<Error>() {
        @Override
        public Error createFromParcel(Parcel in) {
            return new Error(in);
        }

        @Override
        public Error[] newArray(int size) {
            return new Error[size];
        }
    };

    /**
     * Reads the fields back in the exact order that writeToParcel wrote them.
     */
    public Error(Parcel in) {
        setUid(in.readString());
        setName(in.readString());
        setIncidences(in.readInt());
        setType(in.readString());
        setErrorId(in.readInt());
    }

     @Override
     public boolean equals(Object obj) {
         if (obj == this)
             return true;
         if (!(obj instanceof Error))
             return false;
         Error error = (Error) obj;
         // Only the ids are compared, so an Error with id 3 named "a" equals one with id 3 named
         // "b".
         return error.errorId ==  this.errorId;
     }

     @Override
     public int hashCode() {
         // Returning the id keeps hashCode consistent with equals, so equal errors always land in
         // the same hash bucket.
         return this.errorId;
     }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public int getErrorId() {
        return errorId;
    }

    public void setErrorId(int errorId) {
        this.errorId = errorId;
    }
}
