/*
 * Diary entry stored as a Room table and passed between screens as a Parcelable. In the database
 * the Date goes through the registered type converter, while the Parcel form writes it as a long.
 */
package com.sytatro.sarcinamea.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A diary entry; photoUrl holds the picture as a Base64 string.
 */
@Entity
public class Diary implements Parcelable {

    /**
     * Room treats 0 as unset and assigns the id on insert, so new entries keep the default value.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private Date date;
    private String subject;
    private String description;
    private String photoUrl;

    /**
     * Room can build rows with this empty constructor and fill the fields through the setters,
     * since the Parcel constructor takes no column parameters.
     */
    public Diary() {
    }

    protected Diary(Parcel in) {
        id = in.readInt();
        // -1 is the marker writeToParcel uses for a null date, so a missing date comes back as
        // null rather than as the epoch.
        long time = in.readLong();
        date = time == -1 ? null : new Date(time);
        subject = in.readString();
        description = in.readString();
        photoUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor.
        dest.writeInt(id);
        dest.writeLong(date == null ? -1 : date.getTime());
        dest.writeString(subject);
        dest.writeString(description);
        dest.writeString(photoUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Diary> CREATOR = new Creator<Diary>() {
        @Override
        public Diary createFromParcel(Parcel in) {
            return new Diary(in);
        }

        @Override
        public Diary[] newArray(int size) {
            return new Diary[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
