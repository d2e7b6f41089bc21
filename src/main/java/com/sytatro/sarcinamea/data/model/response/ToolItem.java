/*
 * Room row and Parcelable shared by the shopping list and the baby-name tools. ToolItemDao filters
 * on type and checked to build the favourites.
 */
package com.sytatro.sarcinamea.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A shopping-list item or a baby name, told apart by type (a ToolType key). checked is the
 * bought mark for items and the favourite mark for names. Natural order: by name, ignoring case.
 */
@Entity
public class ToolItem implements Parcelable, Comparable<ToolItem> {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private boolean checked;
    private String type;

    public ToolItem(int id, String name, boolean checked, String type) {
        this.id = id;
        this.name = name;
        this.checked = checked;
        this.type = type;
    }

    /**
     * Builds an item with only the id set and name and type null. This fits delete, which Room
     * matches by primary key, but such an item cannot be sorted through compareTo.
     */
    @Ignore
    public ToolItem(int id) {
        this.id = id;
    }

    /**
     * For new items: id stays 0, so Room generates it on insert.
     */
    @Ignore
    public ToolItem(String name, boolean checked, String type) {
        this.name = name;
        this.checked = checked;
        this.type = type;
    }

    protected ToolItem(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        checked = in.readByte() != 0;
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ToolItem> CREATOR = new Creator<ToolItem>() {
        @Override
        public ToolItem createFromParcel(Parcel in) {
            return new ToolItem(in);
        }

        @Override
        public ToolItem[] newArray(int size) {
            return new ToolItem[size];
        }
    };

    @Override
    public int compareTo(ToolItem other) {
        return name.compareToIgnoreCase(other.name);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getType() {
        return type;
    }
}
