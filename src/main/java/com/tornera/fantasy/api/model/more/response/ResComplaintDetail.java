/*
 * Wraps a single Complaint read from the data key of a response that also carries the common
 * BaseResponse fields; the setter lets code replace it after parsing.
 */
package com.tornera.fantasy.api.model.more.response;

import com.google.gson.annotations.SerializedName;
import com.tornera.fantasy.api.model.BaseResponse;

public final class ResComplaintDetail extends BaseResponse {

    @SerializedName("data")
    private Complaint complaint;

    /**
     * @return The complaint
     */
    public Complaint getComplaint() {
        return complaint;
    }

    /**
     * @param complaint The complaint
     */
    public void setComplaint(Complaint complaint) {
        this.complaint = complaint;
    }

}
