/*
 * Builds a LibraryVersion each time b is called, taking the Context from the container argument
 * and asking versionProvider for that Context's version string.
 */
package app.version;

import android.content.Context;

import app.ui.t_2;

public final class LibraryVersionComponent implements ta.d_2 {

    public final String libraryName;
    public final LibraryVersionComponents.VersionProvider versionProvider;

    public LibraryVersionComponent(String str, LibraryVersionComponents.VersionProvider versionProvider) {
        this.libraryName = str;
        this.versionProvider = versionProvider;
    }

    @Override
    public final Object b(t_2 container) {
        Context context = (Context) container.a(Context.class);
        // A null version from the provider makes LibraryVersion's constructor throw
        // NullPointerException.
        return new LibraryVersion(this.libraryName, this.versionProvider.getVersion(context));
    }
}
