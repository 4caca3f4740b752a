package app.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class VersionString implements VersionStringProvider {
    public final LibraryVersionRegistry registry;
    public final String versionString;

    public VersionString(Set<LibraryInfo> set, LibraryVersionRegistry libraryVersionRegistry) {
        // Formatted once at construction, so later changes to the passed set are not reflected.
        this.versionString = formatLibraries(set);
        this.registry = libraryVersionRegistry;
    }

    // Formats the libraries as "name/version" entries separated by spaces.
    public static String formatLibraries(Set<LibraryInfo> set) {
        // Separators are added only between entries; for example, a set holding a/1 and b/2 gives
        // "a/1 b/2", in the set's iteration order, and an empty set gives "".
        StringBuilder sb2 = new StringBuilder();
        Iterator<LibraryInfo> it = set.iterator();
        while (it.hasNext()) {
            LibraryInfo next = it.next();
            sb2.append(next.libraryName());
            sb2.append('/');
            sb2.append(next.version());
            if (it.hasNext()) {
                sb2.append(' ');
            }
        }
        return sb2.toString();
    }

    @Override
    public final String getVersion() {
        LibraryVersionRegistry libraryVersionRegistry = this.registry;
        Set libraries;
        synchronized (libraryVersionRegistry.libraries) {
            libraries = Collections.unmodifiableSet(libraryVersionRegistry.libraries);
        }
        // With an empty registry only the constructor-time string is returned; otherwise the
        // registry's entries are appended after one space, such as "a/1 b/2 c/3".
        if (libraries.isEmpty()) {
            return this.versionString;
        }
        // Reads the registry set a second time through getLibraries, so the emptiness check and
        // the formatting use two separate reads.
        return this.versionString + " " + formatLibraries(libraryVersionRegistry.getLibraries());
    }
}
