/*
 * Names one file in the app's private storage for a given Context. deleteStoredFile removes it
 * through Context.deleteFile, and TaskStore keys its instances by fileName.
 */
package app.store;

import android.content.Context;

import java.util.HashMap;

public final class StoreFile {
    public static final HashMap instances = new HashMap();
    public final Context context;
    public final String fileName;

    public StoreFile(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public final synchronized void deleteStoredFile() {
        this.context.deleteFile(this.fileName);
    }
}
