/*
 * Response wrapper whose data key holds a list of ResComplaintFaq entries, next to the
 * BaseResponse fields; the getter returns the stored list itself, so changes made to it show up in
 * this object.
 */
package com.tornera.fantasy.api.model.more.response;

import com.google.gson.annotations.SerializedName;
import com.tornera.fantasy.api.model.BaseResponse;

import java.util.ArrayList;

public final class ResComplaintFaqList extends BaseResponse {

    @SerializedName("data")
    private ArrayList<ResComplaintFaq> complaintFaqList;

    public ArrayList<ResComplaintFaq> getComplaintFaqList() {
        return complaintFaqList;
    }

    public void setComplaintFaqList(ArrayList<ResComplaintFaq> complaintFaqList) {
        this.complaintFaqList = complaintFaqList;
    }
}
