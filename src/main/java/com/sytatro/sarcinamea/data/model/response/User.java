/*
 * Room row for the app's profile, read by ProfileDao, which joins PregnancyData and Weight on this
 * id.
 */
package com.sytatro.sarcinamea.data.model.response;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The single local user; its id is always 1.
 */
@Entity
public class User {

    @PrimaryKey
    private int id;
    private String fullName;
    private String email;
    private String phone;
    private String profilePicture;
    /**
     * height and initialWeight are 0 until their setters run, and ProfileDao returns them as
     * stored.
     */
    private double height;
    private String rh;
    private double initialWeight;

    /**
     * Room builds rows with this constructor, matching fullName, email and phone by name. It fills
     * the remaining columns, including the stored id, through the setters.
     */
    public User(String fullName, String email, String phone) {
        this.id = 1;
        this.fullName = fullName;
        this.email = email;
        this.phone = phone;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public String getRh() {
        return rh;
    }

    public void setRh(String rh) {
        this.rh = rh;
    }

    public double getInitialWeight() {
        return initialWeight;
    }

    public void setInitialWeight(double initialWeight) {
        this.initialWeight = initialWeight;
    }
}
