/*
 * Two ways to define a component for LibraryInfo. fromContext defers the version:
 * LibraryVersionComponent computes it from the Context when the component is built.
 * libraryComponent fixes the name and version up front in a LibraryVersion.
 */
package app.version;

import android.content.Context;

import app.tasks.MatchClickHandler;
import app.ui.l_2;

public final class LibraryVersionComponents {

    public interface VersionProvider<T> {
        String getVersion(Context context);
    }

    public static ta.a_2<?> fromContext(String str, VersionProvider<Context> versionProvider) {
        ta.a_2.a_3 builder = ta.a_2.a(LibraryInfo.class);
        builder.e = 1;
        // Declares the Context dependency that LibraryVersionComponent later asks the container
        // for.
        builder.a(new l_2(1, 0, Context.class));
        builder.f = new LibraryVersionComponent(str, versionProvider);
        return builder.b();
    }

    public static ta.a_2<?> libraryComponent(String str, String str2) {
        // Created eagerly, so a null name or version throws here, when the component is defined.
        LibraryVersion libraryVersion = new LibraryVersion(str, str2);
        ta.a_2.a_3 builder = ta.a_2.a(LibraryInfo.class);
        builder.e = 1;
        builder.f = new MatchClickHandler(libraryVersion, 0);
        return builder.b();
    }
}
