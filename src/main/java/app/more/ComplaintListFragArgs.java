/*
 * Navigation arguments for the complaint list screen, holding one String entry under the key
 * "status". In the shown code, fromBundle is the only place the map is filled. equals, hashCode
 * and toString all read the status through getStatus.
 */
package app.more;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ComplaintListFragArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    /**
     * Copies "status" from the bundle and throws IllegalArgumentException when the key is present
     * but null. The class loader is set before any read so the bundle unparcels with this class's
     * loader.
     */
    public static ComplaintListFragArgs fromBundle(Bundle bundle) {
        Object string;
        ComplaintListFragArgs complaintListFragArgs = new ComplaintListFragArgs();
        bundle.setClassLoader(ComplaintListFragArgs.class.getClassLoader());
        if (bundle.containsKey("status")) {
            string = bundle.getString("status");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
            }
        } else {
            // Status defaults to "A" when the argument is absent.
            string = "A";
        }
        complaintListFragArgs.arguments.put("status", string);
        return complaintListFragArgs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ComplaintListFragArgs.class != obj.getClass()) {
            return false;
        }
        ComplaintListFragArgs complaintListFragArgs = (ComplaintListFragArgs) obj;
        // Two instances differ when only one of them has the key, even if the other's value would
        // read as null.
        if (this.arguments.containsKey("status") != complaintListFragArgs.arguments.containsKey("status")) {
            return false;
        }
        return getStatus() == null ? complaintListFragArgs.getStatus() == null : getStatus().equals(complaintListFragArgs.getStatus());
    }

    public final String getStatus() {
        return (String) this.arguments.get("status");
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times a start of 1 plus the status hash, so an absent or null status
        // hashes to 31.
        return 31 + (getStatus() != null ? getStatus().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ComplaintListFragArgs{status=" + getStatus() + "}";
    }
}
