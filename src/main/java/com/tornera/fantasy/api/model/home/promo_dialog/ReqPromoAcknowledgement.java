/*
 * Request body telling the server which promo popup type was acknowledged and for which event ids.
 * Gson writes the two fields under the keys ePopUpType and aEventIds. The constructor and both
 * setters throw on null, so none of these entry points stores a null field.
 */
package com.tornera.fantasy.api.model.home.promo_dialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ReqPromoAcknowledgement {

    @SerializedName("ePopUpType")
    private String ePopUpType;

    @SerializedName("aEventIds")
    private List<String> aEventIds;

    /**
     * @param popupType to refer to the type of the popup
     * @param eventIds to refer all event Ids
     */
    public ReqPromoAcknowledgement(final String popupType, final List<String> eventIds) {
        // Both checks run before any assignment, so a null argument throws before any field is
        // set.
        Intrinsics.checkNotNullParameter(popupType, "popupType");
        Intrinsics.checkNotNullParameter(eventIds, "eventIds");
        ePopUpType = popupType;
        aEventIds = eventIds;
    }

    public final List<String> getAEventIds() {
        return aEventIds;
    }

    public final String getEPopUpType() {
        return ePopUpType;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it show up in the
     * request.
     */
    public final void setAEventIds(final List<String> aEventIds) {
        Intrinsics.checkNotNullParameter(aEventIds, "<set-?>");
        this.aEventIds = aEventIds;
    }

    public final void setEPopUpType(final String ePopUpType) {
        Intrinsics.checkNotNullParameter(ePopUpType, "<set-?>");
        this.ePopUpType = ePopUpType;
    }

    @Override
    public String toString() {
        return "ReqPromoAcknowledgement(ePopUpType='" +
                ePopUpType +
                "', aEventIds=" +
                aEventIds +
                ')';
    }
}
