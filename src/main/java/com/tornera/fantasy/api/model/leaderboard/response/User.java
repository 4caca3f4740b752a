/*
 * Minimal user profile nested in a LeaderboardRank under oUser: id, profile picture and username,
 * all nullable strings filled by Gson or the setters.
 */
package com.tornera.fantasy.api.model.leaderboard.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class User implements Serializable {

    /**
     * Uses the same key, iUserId, as LeaderboardRank.id, but reads it from the nested user object.
     */
    @SerializedName("iUserId")
    private String id;

    @SerializedName("sProPic")
    private String profilePic;

    @SerializedName("sUsername")
    private String username;

    @Override
    public String toString() {
        // Appends profilePic, username and id in that order, and a null field prints as the text
        // null.
        StringBuilder builder = new StringBuilder("User(profilePic=");
        builder.append(this.profilePic);
        builder.append(", username=");
        builder.append(this.username);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(')');
        return builder.toString();
    }

    public final String getId() {
        return this.id;
    }

    public final String getProfilePic() {
        return this.profilePic;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setId(final String id) {
        this.id = id;
    }

    public final void setProfilePic(final String profilePic) {
        this.profilePic = profilePic;
    }

    public final void setUsername(final String username) {
        this.username = username;
    }
}
