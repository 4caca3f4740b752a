/*
 * Holds one popup score row: a position, a label and a point string. The constructor sets the
 * label and the point to empty strings, the point has no setter, and toString prints all three
 * values.
 */
package com.tornera.fantasy.api.model.pointsdata.pop_up;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Data implements Serializable {

    @SerializedName("nPosition")

    private int nPosition;
    @SerializedName("sLabel")

    private String sLabel;
    @SerializedName("nPoint")

    private final String nPoint;

    public Data() {
        // Initialize nPoint with an empty string or any default value
        this.nPoint = "";
        // Initialize sLabel with an empty string or any default value
        this.sLabel = "";
    }
    public void setSLabel(String str) {
        this.sLabel = str;
    }
    @Override
    public String toString() {
        // With nPoint "", nPosition 3 and sLabel "Four", this builds Data(nPoint='', nPosition=3,
        // sLabel='Four').
        StringBuilder sb = new StringBuilder("Data(nPoint='").append(this.nPoint).append("', nPosition=");
        sb.append(this.nPosition);
        sb.append(", sLabel='");
        return sb.append(this.sLabel).append("')").toString();
    }

    public String getNPoint() {
        return this.nPoint;
    }

    public int getNPosition() {
        return this.nPosition;
    }

    public String getSLabel() {
        return this.sLabel;
    }

    public void setNPosition(int i) {
        this.nPosition = i;
    }
}
