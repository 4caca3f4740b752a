/*
 * Holds a set of LibraryInfo and synchronizes on the set itself. getLibraries returns a read-only
 * view backed by the live set, so later additions show through it, and iterating the view happens
 * outside the lock.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LibraryVersionRegistry {
    public static volatile LibraryVersionRegistry instance;
    public final HashSet libraries = new HashSet<>();

    public final Set<LibraryInfo> getLibraries() {
        Set<LibraryInfo> unmodifiableSet;
        synchronized (this.libraries) {
            unmodifiableSet = Collections.unmodifiableSet(this.libraries);
        }
        return unmodifiableSet;
    }
}
