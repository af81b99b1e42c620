/* Stand-in for the Places SDK for Android (com.google.android.libraries.places), not served at a version that fits: only the members this app calls. The app searches places through its own web calls. */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked place, as an autocomplete result intent carries it.
 */
public class Place implements Parcelable {

    private final String id;
    private final String name;

    public Place(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel source) {
            return new Place(source.readString(), source.readString());
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
