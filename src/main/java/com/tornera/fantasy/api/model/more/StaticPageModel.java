/*
 * Describes a static content page decoded from JSON, with a category, a title, content text and a
 * numeric priority. Through subPages, pages of the same type can be nested under it to form a
 * tree.
 */
package com.tornera.fantasy.api.model.more;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class StaticPageModel implements Serializable {
    @SerializedName("sCategory")
    private String category;
    @SerializedName("sTitle")
    private String title;
    @SerializedName("sContent")
    private String contents;
    @SerializedName("nPriority")
    private int priority;
    /**
     * Not bound to any prefixed JSON key; it is filled through setSubPages and stays null until
     * set.
     */
    private List<StaticPageModel> subPages;

    public String getCategory() {
        return this.category;
    }

    public String getTitle() {
        return this.title;
    }

    public String getContents() {
        return this.contents;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setSubPages(List<StaticPageModel> subPages) {
        this.subPages = subPages;
    }

    public List<StaticPageModel> getSubPages() {
        return subPages;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
