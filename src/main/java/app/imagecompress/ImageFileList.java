/*
 * Wraps one public, raw-typed list that starts empty and can be changed freely.
 */
package app.imagecompress;

import java.util.ArrayList;

public final class ImageFileList {
    public final ArrayList items = new ArrayList<>();
}
