package com.tornera.fantasy.api.model.enums;

import rc.SerializedName;

/**
 * The "C" and "F" codes, not the constant names, identify each type.
 */
public enum ComplaintType {

    @SerializedName("C")
    Complaint,
    @SerializedName("F")
    Feedback;
}
