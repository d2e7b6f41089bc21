/*
 * Mutable search request that carries two result-window numbers and three text filters for doctor
 * name, location and specialty. Its constructor is package-private, so code outside the package
 * creates requests through the nested Builder, which collects values in chained setters and passes
 * them on in build.
 */
package com.sytatro.sarcinamea.data.model.response;

public class DoctorsInfoRequest {

    private int maxResults;
    private int firstResult;
    private String doctorName;
    private String location;
    private String specialty;

    DoctorsInfoRequest(int maxResults, int firstResult, String doctorName, String location, String specialty) {

        this.maxResults = maxResults;
        this.firstResult = firstResult;
        this.doctorName = doctorName;
        this.location = location;
        this.specialty = specialty;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public int getFirstResult() {
        return firstResult;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getLocation() {
        return location;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    public void setFirstResult(int firstResult) {
        this.firstResult = firstResult;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    /**
     * Builder fields that are never set keep Java defaults. For example, new
     * Builder().setMaxResults(20).setDoctorName("x").build() yields maxResults 20, firstResult 0,
     * and null location and specialty.
     */
    public static class Builder {

        private int maxResults;
        private int firstResult;
        private String doctorName;
        private String location;
        private String specialty;

        public Builder setMaxResults(int maxResults) {
            this.maxResults = maxResults;
            return this;
        }

        public Builder setFirstResult(int firstResult) {
            this.firstResult = firstResult;
            return this;
        }

        public Builder setDoctorName(String doctorName) {
            this.doctorName = doctorName;
            return this;
        }

        public Builder setLocation(String location) {
            this.location = location;
            return this;
        }

        public Builder setSpecialty(String specialty) {
            this.specialty = specialty;
            return this;
        }

        /**
         * Each build passes the builder's current values into a new request. One builder can
         * therefore produce several requests, and later setter calls do not change requests
         * already built.
         */
        public DoctorsInfoRequest build() {
            return new DoctorsInfoRequest(maxResults, firstResult, doctorName, location, specialty);
        }
    }
}
