/*
 * Two image sources for picking a picture, each with a lowercase label from getLabel.
 */
package com.tornera.fantasy;

public enum ImagePickerOption {
    CAMERA("camera"),
    GALLERY("gallery");

    private final String value;

    ImagePickerOption(String value) {
        this.value = value;
    }

    public final String getLabel() {
        return this.value;
    }
}
