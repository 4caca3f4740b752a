/*
 * Holds one offer decoded by Gson from the keys sTitle, sDescription, sDetail and sImage. It has
 * getters only, so its values come from deserialization alone, and it is Serializable so it can be
 * passed around as a whole object.
 */
package com.tornera.fantasy.api.model.more;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OfferModel implements Serializable {
    @SerializedName("sTitle")
    private String title;
    @SerializedName("sDescription")
    private String shortDescription;
    @SerializedName("sDetail")
    private String offerDetails;
    @SerializedName("sImage")
    private String offerImg1;

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return The shortDescription
     */
    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * @return The offerDetails
     */
    public String getOfferDetails() {
        return offerDetails;
    }

    /**
     * @return The offerImage
     */
    public String getOfferImg1() {
        return offerImg1;
    }
}
