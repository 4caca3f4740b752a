/*
 * Response wrapper that reads one S3Image from the data key, on top of the BaseResponse fields,
 * with a getter and a setter for it.
 */
package com.tornera.fantasy.api.model.more.response;

import com.google.gson.annotations.SerializedName;
import com.tornera.fantasy.api.model.BaseResponse;

public final class ResGetImagePath extends BaseResponse {

    @SerializedName("data")
    private S3Image image;

    /**
     * @return The image
     */
    public S3Image getImage() {
        return image;
    }

    /**
     * @param image The image
     */
    public void setImage(S3Image image) {
        this.image = image;
    }

}
