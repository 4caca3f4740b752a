/*
 * Response wrapper whose data key holds one Prediction, named by its full package path, alongside
 * the fields inherited from BaseResponse.
 */
package com.tornera.fantasy.api.model.opinion;

import com.google.gson.annotations.SerializedName;
import com.tornera.fantasy.api.model.BaseResponse;

public final class PredictionResponseDTO extends BaseResponse {

    @SerializedName(value = "data")
    private com.tornera.fantasy.api.model.opinion.Prediction data;

    public com.tornera.fantasy.api.model.opinion.Prediction getData() {
        return data;
    }


    public void setData(com.tornera.fantasy.api.model.opinion.Prediction data) {
        this.data = data;
    }

   }
