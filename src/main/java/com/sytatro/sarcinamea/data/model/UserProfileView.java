/*
 * Plain mutable bean that gathers profile values: full name, rh, height, picture reference, the
 * same two dates that PregnancyData holds, current and initial weight, and the date of that
 * weight. It has no serialization annotations and no logic beyond getters and setters.
 */
package com.sytatro.sarcinamea.data.model;

import java.util.Date;

public class UserProfileView {

    private String fullName;
    private String rh;
    /**
     * The numeric fields are primitive doubles, so an unset height, weight or initial weight reads
     * as 0.0 and not as null. Callers cannot tell a missing value from a real zero.
     */
    private double height;
    private String profilePicture;
    /**
     * The Date setters keep the reference they are given, so later changes to that Date object
     * show through the getters.
     */
    private Date estimatedBirthDate;
    private Date lastMenstruationDate;
    private double weight;
    private double initialWeight;
    private Date weightDate;

    public Date getWeightDate() {
        return weightDate;
    }

    public void setWeightDate(Date weightDate) {
        this.weightDate = weightDate;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getRh() {
        return rh;
    }

    public void setRh(String rh) {
        this.rh = rh;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public Date getEstimatedBirthDate() {
        return estimatedBirthDate;
    }

    public void setEstimatedBirthDate(Date estimatedBirthDate) {
        this.estimatedBirthDate = estimatedBirthDate;
    }

    public Date getLastMenstruationDate() {
        return lastMenstruationDate;
    }

    public void setLastMenstruationDate(Date lastMenstruationDate) {
        this.lastMenstruationDate = lastMenstruationDate;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getInitialWeight() {
        return initialWeight;
    }

    public void setInitialWeight(double initialWeight) {
        this.initialWeight = initialWeight;
    }
}
