/*
 * Parcelable holder that pairs a list of ToolItem entries with a letter. It can render a short
 * preview of the first names and can travel between Android components inside a Parcel.
 */
package com.sytatro.sarcinamea.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sytatro.sarcinamea.data.model.response.ToolItem;

import java.util.ArrayList;

public class NameGroup implements Parcelable {

    private static final String NAME_SEPARATOR = ", ";

    private ArrayList<ToolItem> names;
    private String letter;

    public NameGroup(ArrayList<ToolItem> names, String letter) {
        this.names = names;
        this.letter = letter;
    }

    public ArrayList<ToolItem> getNames() {
        return names;
    }

    public void setNames(ArrayList<ToolItem> names) {
        this.names = names;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    /**
     * Joins at most the first two item names with a comma and a space. For example, [A, B, C]
     * gives "A, B", [A] gives "A", and an empty list gives an empty string.
     */
    public String getDisplayNames() {

        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < names.size(); i++) {

            if (i == 2) {
                break;
            }

            stringBuilder.append(names.get(i).getName());

            // The separator goes after the first name only when a second name follows, so the
            // result never ends with a trailing comma.
            if (i == 0 && names.size() > 1) {
                stringBuilder.append(NAME_SEPARATOR);
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, the list first and then the
     * letter. Changing one order without the other would scramble the values.
     */
    protected NameGroup(Parcel in) {
        names = in.createTypedArrayList(ToolItem.CREATOR);
        letter = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(names);
        parcel.writeString(letter);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NameGroup> CREATOR = new Parcelable.Creator<NameGroup>() {
        @Override
        public NameGroup createFromParcel(Parcel in) {
            return new NameGroup(in);
        }

        @Override
        public NameGroup[] newArray(int size) {
            return new NameGroup[size];
        }
    };
}
