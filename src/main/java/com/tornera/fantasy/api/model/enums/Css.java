package com.tornera.fantasy.api.model.enums;

import com.google.gson.annotations.SerializedName;

/**
 * A CSS block from getCss, put in a style tag before the page's HTML.
 */
public final class Css {
    @SerializedName("sContent")
    private String content;

    public final String getContent() {
        return this.content;
    }
}
