/*
 * Tells complaints from feedback using the JSON codes "C" and "F".
 */
package com.tornera.fantasy.api.model.enums;

import com.google.gson.annotations.SerializedName;

public enum ComplaintType {

    @SerializedName("C")
    Complaint,
    @SerializedName("F")
    Feedback;
}
