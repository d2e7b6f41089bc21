/*
 * Gson model that wraps a doctor list under the "List" key together with a separate "Total" count
 * read as a long.
 */
package com.sytatro.sarcinamea.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DoctorsGlobalResponse {

    /**
     * total is stored as received and is never computed from the list, so it can differ from the
     * list size.
     */
    @SerializedName("Total")
    private long total;
    @SerializedName("List")
    private ArrayList<DoctorInfoResponse> doctorInfoResponses;

    public DoctorsGlobalResponse(long total, ArrayList<DoctorInfoResponse> doctorInfoResponses) {
        this.total = total;
        this.doctorInfoResponses = doctorInfoResponses;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public ArrayList<DoctorInfoResponse> getDoctorInfoResponses() {
        return doctorInfoResponses;
    }

    public void setDoctorInfoResponses(ArrayList<DoctorInfoResponse> doctorInfoResponses) {
        this.doctorInfoResponses = doctorInfoResponses;
    }
}
