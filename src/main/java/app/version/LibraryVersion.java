/*
 * Immutable pair of a library name and version, implementing LibraryInfo. The constructor rejects
 * nulls with a NullPointerException naming the field, checking libraryName first. equals accepts
 * any LibraryInfo and compares through its accessors, so equality holds across implementations.
 */
package app.version;

public final class LibraryVersion extends LibraryInfo {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String str, String str2) {
        if (str != null) {
            this.libraryName = str;
            if (str2 != null) {
                this.version = str2;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryInfo) {
            LibraryInfo other = (LibraryInfo) obj;
            // Compares both strings by value; a different name or version makes the two unequal.
            if (!this.libraryName.equals(other.libraryName()) || !this.version.equals(other.version())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the name hash and the version hash with XOR and a multiply; it uses the same two
        // strings as equals, so equal LibraryVersions hash alike.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }

    @Override
    public final String libraryName() {
        return this.libraryName;
    }

    @Override
    public final String version() {
        return this.version;
    }
}
