/*
 * Describes one scoring rule from JSON, with every value kept as a String. A rule counts as ranged
 * when nRangeFrom or nRangeTo is present, and as plain otherwise. getDisplayName and
 * getDisplayPoint both use this same test, so a ranged rule shows its range and bonus, while a
 * plain one shows its name and point.
 */
package com.tornera.fantasy.api.model.pointsdata.pointssystem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PointSystem implements Serializable {

    @SerializedName("nBonus")
    private String bonus;

    @SerializedName("sKey")
    private String key;

    @SerializedName("nRangeFrom")
    private String attributeRangeFrom;

    @SerializedName("nRangeTo")
    private String attributeRangeTo;

    @SerializedName("nMinValue")
    private String minimumValue;

    @SerializedName("nPoint")
    private String point;

    @SerializedName("sName")
    private String name;

    /**
     * Any non-null range end makes the rule ranged, and a missing end prints as empty. For
     * example, from "1" and to "5" give "1 - 5", and from "10" with no to gives "10 - ". A plain
     * rule gives its name, or "" when the name is null.
     */
    public String getDisplayName() {
        if (attributeRangeFrom != null || attributeRangeTo != null) {
            return (attributeRangeFrom != null ? attributeRangeFrom : "") +
                    " - " +
                    (attributeRangeTo != null ? attributeRangeTo : "");
        } else {
            return name != null ? name : "";
        }
    }


    /**
     * Ranged rules show bonus and plain rules show point, and a null value becomes "", so the
     * result is never null.
     */
    public String getDisplayPoint() {
            if (attributeRangeFrom != null || attributeRangeTo != null) {
                return bonus != null ? bonus : "";
            } else {
                return point != null ? point : "";
            }

        }

    public String getAttributeRangeFrom() {
        return attributeRangeFrom;
    }

    public String getAttributeRangeTo() {
        return attributeRangeTo;
    }

    public String getBonus() {
        return bonus;
    }

    public String getKey() {
        return key;
    }

    public String getMinimumValue() {
        return minimumValue;
    }

    public String getName() {
        return name;
    }

    public String getPoint() {
        return point;
    }

    public void setAttributeRangeFrom(String str) {
        attributeRangeFrom = str;
    }

    public void setAttributeRangeTo(String str) {
        attributeRangeTo = str;
    }

    public void setBonus(String str) {
        bonus = str;
    }

    public void setKey(String str) {
        key = str;
    }

    public void setMinimumValue(String str) {
        minimumValue = str;
    }

    public void setName(String str) {
        name = str;
    }

    public void setPoint(String str) {
        point = str;
    }
}
