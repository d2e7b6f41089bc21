package com.sytatro.sarcinamea.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A category of the public data API. key names its article list (tds-articles), categoryId is
 * what articles refer to. subCategories is not sent by the server: it starts empty (Gson keeps
 * the initializer, as it uses the no-arg constructor) and the app fills it with the category's
 * articles.
 */
public class Category implements Parcelable {

    private String title;
    private String imageUrl;
    private String text;
    private String key;
    private String categoryId;
    private ArrayList<Article> subCategories = new ArrayList<>();

    public Category() {
    }

    protected Category(Parcel in) {
        title = in.readString();
        imageUrl = in.readString();
        text = in.readString();
        key = in.readString();
        categoryId = in.readString();
        subCategories = in.createTypedArrayList(Article.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(text);
        dest.writeString(key);
        dest.writeString(categoryId);
        dest.writeTypedList(subCategories);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public String getKey() {
        return key;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public ArrayList<Article> getSubCategories() {
        return subCategories;
    }
}
