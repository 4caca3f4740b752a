package com.tornera.fantasy.api.model.more.response;

/**
 * The slug passed to getCss; send getType, not name().
 */
public enum CssType {
    Common("COMMON"),
    Condition("CONDITION");

    private final String type;

    private CssType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
