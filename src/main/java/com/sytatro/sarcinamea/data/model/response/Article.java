/*
 * Article data parsed from the public data API and passed between screens as a Parcelable.
 */
package com.sytatro.sarcinamea.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An article of the public data API. text is HTML; categories holds the ids of the categories the
 * article belongs to and is null when the reply has none.
 */
public class Article implements Parcelable {

    private String id;
    private String title;
    private String imageUrl;
    private String text;
    private List<String> categories;

    public Article() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side without
     * the other shifts every later field.
     */
    protected Article(Parcel in) {
        id = in.readString();
        title = in.readString();
        imageUrl = in.readString();
        text = in.readString();
        categories = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(text);
        // writeStringList also records a null list, and createStringArrayList turns that back into
        // null, so a missing categories list survives the round trip.
        dest.writeStringList(categories);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild Articles from a Parcel.
     */
    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public List<String> getCategories() {
        return categories;
    }
}
