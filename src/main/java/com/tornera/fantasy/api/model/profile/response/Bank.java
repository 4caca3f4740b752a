/*
 * Maps one bank entry from JSON by the keys "_id" and "sName"; either field stays null if its key
 * is absent.
 */
package com.tornera.fantasy.api.model.profile.response;

import com.google.gson.annotations.SerializedName;

/**
 * One bank of the bank-name list (getBankNames).
 */
public final class Bank {
    @SerializedName("_id")
    private String id;

    @SerializedName("sName")
    private String name;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
