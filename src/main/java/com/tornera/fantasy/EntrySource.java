/*
 * Two entry sources, each holding a lowercase string with no getter.
 */
package com.tornera.fantasy;

public enum EntrySource {
    MANUAL("manual"),
    OPTIONAL("optional");

    private final String type;

    EntrySource(String typeValue) {
        this.type = typeValue;
    }

}
