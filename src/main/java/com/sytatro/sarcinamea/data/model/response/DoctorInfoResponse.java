/*
 * Serializable Gson model for one doctor entry, holding ids, rating, names, degrees, locations,
 * links and two int flags. getName builds a display name from the prefix and the name, and the
 * boolean views of the flags treat only the value 1 as true. The no-argument constructor leaves
 * every field at its default.
 */
package com.sytatro.sarcinamea.data.model.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoctorInfoResponse implements Serializable {

    @SerializedName("IdMedic")
    private String medicId;
    /**
     * grade and noOfVotes are boxed types, so they stay null when their key is missing, and
     * unboxing them without a check throws.
     */
    @SerializedName("MedieNota")
    private Float grade;
    @SerializedName("NumeMedic")
    private String name;
    @SerializedName("Titlu")
    private String prefix;
    @SerializedName("Specialitati")
    private String specialties;
    @SerializedName("AdministrationDegree")
    private String administrationDegree;
    @SerializedName("GradProfesional")
    private String professionalDegree;
    @SerializedName("Locatii")
    private String locations;
    @SerializedName("Poza")
    private String photoUrl;
    @SerializedName("LinkProfil")
    private String pageDetails;
    @SerializedName("TotalVoturi")
    private Integer noOfVotes;
    @SerializedName("CommArgEnc")
    private String commArgEnc;
    @SerializedName("Enc")
    private String enc;
    /**
     * Both flags keep the int they were given. isFav and isVisited map 1 to true and any other
     * value, such as 0 or 2, to false.
     */
    @SerializedName("IsFav")
    private int isFav;
    @SerializedName("Vizitat")
    private int isVisited;

    public DoctorInfoResponse() {
    }

    /**
     * Sets every field except commArgEnc and enc, which stay null until their setters run.
     */
    public DoctorInfoResponse(String medicId,
                              Float grade,
                              String name,
                              String prefix,
                              String specialties,
                              String administrationDegree,
                              String professionalDegree,
                              String locations,
                              String photoUrl,
                              String pageDetails,
                              Integer noOfVotes,
                              int isFav,
                              int isVisited) {
        this.medicId = medicId;
        this.grade = grade;
        this.name = name;
        this.prefix = prefix;
        this.specialties = specialties;
        this.administrationDegree = administrationDegree;
        this.professionalDegree = professionalDegree;
        this.locations = locations;
        this.photoUrl = photoUrl;
        this.pageDetails = pageDetails;
        this.noOfVotes = noOfVotes;
        this.isFav = isFav;
        this.isVisited = isVisited;
    }

    public String getMedicId() {
        return medicId;
    }

    public Float getGrade() {
        return grade;
    }

    /**
     * Adds the prefix and one space only when the prefix is neither null nor empty. For example,
     * prefix "Dr." with name "X" gives "Dr. X", while an empty prefix gives just "X".
     */
    public String getName() {

        if (!TextUtils.isEmpty(prefix)) {
            return prefix + " " + name;
        }

        return name;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSpecialties() {
        return specialties;
    }

    public String getAdministrationDegree() {
        return administrationDegree;
    }

    public String getProfessionalDegree() {
        return professionalDegree;
    }

    public String getLocations() {
        return locations;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPageDetails() {
        return pageDetails;
    }

    public Integer getNoOfVotes() {
        return noOfVotes;
    }

    public String getCommArgEnc() {
        return commArgEnc;
    }

    public void setCommArgEnc(String commArgEnc) {
        this.commArgEnc = commArgEnc;
    }

    public String getEnc() {
        return enc;
    }

    public void setEnc(String enc) {
        this.enc = enc;
    }

    /**
     * Writes 1 for true and 0 for false, so isFav afterwards matches the boolean passed in.
     */
    public void setIsFav(boolean isFav) {
        this.isFav = isFav ? 1 : 0;
    }

    public int getIsFav() {
        return isFav;
    }

    public boolean isFav() {
        return isFav == 1;
    }

    public int getIsVisited() {
        return isVisited;
    }

    public boolean isVisited() {
        return isVisited == 1;
    }
}
