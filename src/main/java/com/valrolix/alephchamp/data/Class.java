/*
 * A parcelable class record with no fields of its own, so parcelling it carries no data.
 */
package com.valrolix.alephchamp.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A class of students, as AppPreferences stores it and VisualizationActivity hands it on.
 */
public class Class implements Parcelable {

    public Class() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and createFromParcel reads nothing, so the two stay in step and each
     * unparcelled Class is a new instance.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    public static final Parcelable.Creator<Class> CREATOR = new Parcelable.Creator<Class>() {
        @Override
        public Class createFromParcel(Parcel in) {
            return new Class();
        }

        @Override
        public Class[] newArray(int size) {
            return new Class[size];
        }
    };
}
