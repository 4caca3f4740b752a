/*
 * Match lifecycle states, each pairing the JSON code Gson reads (such as "CMP" or "CNCL") with a
 * string resource for its on-screen label. The enum is Parcelable: writeToParcel stores the
 * constant's name, and the nested Creator, exposed as CREATOR, restores it through valueOf.
 */
package com.tornera.fantasy.api.model.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.fantasy.sg11.R;

import com.google.gson.annotations.SerializedName;

public enum MatchStatus implements Parcelable {

    @SerializedName("U")
    Upcoming("U", R.string.match_status_upcoming),

    @SerializedName("L")
    Live("L", R.string.match_status_live),

    @SerializedName("CMP")
    Completed("CMP", R.string.match_status_completed),

    @SerializedName("I")
    InReview("I", R.string.match_status_inReview),

    /**
     * Cancel is displayed with the abandoned label resource.
     */
    @SerializedName("CNCL")
    Cancel("CNCL", R.string.match_status_abandoned),

    @SerializedName("P")
    Pending("P", R.string.match_status_pending);

    private final String value;
    private final int localeTextRes;

    public static final Parcelable.Creator<MatchStatus> CREATOR = new MatchStatus.Creator();

    MatchStatus(String value, int localeTextRes) {
        this.value = value;
        this.localeTextRes = localeTextRes;
    }

    public final int getLocaleTextRes() {
        return this.localeTextRes;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the name, for example "Completed" rather than "CMP", because createFromParcel
        // uses valueOf, which matches only names and would throw on a code.
        out.writeString(MatchStatus.this.name());
    }

    public static final class Creator implements Parcelable.Creator<MatchStatus> {
        @Override
        public final MatchStatus createFromParcel(Parcel parcel) {
            return MatchStatus.valueOf(parcel.readString());
        }

        @Override
        public final MatchStatus[] newArray(int size) {
            return new MatchStatus[size];
        }
    }
}
