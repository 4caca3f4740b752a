/*
 * Holds a prediction listing reply with a message, a status flag and a list of
 * PredictionListingItemDTO under result. The defaults are an empty message and Kotlin's shared
 * empty list, so a freshly built object returns non-null values before anything is set.
 */
package com.tornera.fantasy.api.model.opinion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.EmptyList;

public final class PredictionListingResponseDTO implements Serializable {

    @SerializedName("message")
    private String message = "";

    @SerializedName("status")
    private boolean status;

    /**
     * EmptyList is read-only, so replace the list with setResult rather than adding to the
     * default.
     */
    @SerializedName("result")
    private List<PredictionListingItemDTO> result = EmptyList.INSTANCE;

    public String getMessage() {
        return message;
    }

    public List<PredictionListingItemDTO> getResult() {
        return result;
    }

    public boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(List<PredictionListingItemDTO> result) {
        this.result = result;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
