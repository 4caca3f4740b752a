/*
 * Holds one withdrawal option that Gson fills from the JSON keys key, enable, text, title and
 * type, with a plain getter and setter for each field; nothing is derived or checked, so callers
 * read the values as received.
 */
package com.tornera.fantasy.api.model.profile;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class WithdrawType implements Serializable {
    @SerializedName("key")
    private String key;

    /**
     * A primitive, so it reads false when the JSON omits enable.
     */
    @SerializedName("enable")
    private boolean enable;

    @SerializedName("text")
    private String text;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    public final boolean getEnable() {
        return enable;
    }

    public final String getKey() {
        return key;
    }

    public final String getText() {
        return text;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }

    public final void setEnable(boolean enable) {
        this.enable = enable;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
