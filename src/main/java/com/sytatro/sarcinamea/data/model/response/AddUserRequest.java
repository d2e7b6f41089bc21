/*
 * Mutable request body filled through setters and serialized for publicAddUser. Fields left unset
 * stay null, and Gson by default leaves null fields out of the JSON.
 */
package com.sytatro.sarcinamea.data.model.response;

/**
 * Body of the registration form sent to the public data API.
 */
public class AddUserRequest {

    private String fullName;
    private String email;
    private String phone;

    /**
     * The empty constructor lets the form fill the fields one by one before sending.
     */
    public AddUserRequest() {
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
