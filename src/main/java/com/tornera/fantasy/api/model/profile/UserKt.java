/*
 * Converts a User to and from JSON with a new Gson per call, using User's SerializedName keys.
 */
package com.tornera.fantasy.api.model.profile;

import com.google.gson.Gson;

public final class UserKt {
    public static final User toUser(String s) {
        return (User) new Gson().fromJson(s, User.class);
    }

    public static final String toJsonString(User user) {
        return new Gson().toJson(user);
    }
}
