/*
 * Gson model for one backup player entry, pairing a match player ID with a numeric priority from
 * "nPriority".
 */
package com.tornera.fantasy.api.model.match_details;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class BackupPlayer implements Serializable {

    @SerializedName("iMatchPlayerId")
    private String iMatchPlayerId;
    /**
     * Boxed Integer, so it stays null when the JSON leaves out "nPriority". Callers that sort or
     * compare priorities must check for null before unboxing.
     */
    @SerializedName("nPriority")
    private Integer nPriority;

    public final String getIMatchPlayerId() {
        return iMatchPlayerId;
    }

    public final Integer getNPriority() {
        return nPriority;
    }

    public final void setIMatchPlayerId(String iMatchPlayerId) {
        this.iMatchPlayerId = iMatchPlayerId;
    }

    public final void setNPriority(Integer nPriority) {
        this.nPriority = nPriority;
    }
}
