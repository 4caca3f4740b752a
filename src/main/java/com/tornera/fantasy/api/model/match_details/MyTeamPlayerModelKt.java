/*
 * Static helpers over MyTeamPlayerModel that read its captain and vice-captain flags and build
 * display strings from its name and role. Each helper works only from the model's getters; the
 * role helper also needs an Android Context to resolve the role's string resource.
 */
package com.tornera.fantasy.api.model.match_details;

import android.content.Context;

import com.tornera.fantasy.main.PlayerRoles;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class MyTeamPlayerModelKt {
    /**
     * A player counts as captain only when the flag is exactly 1; null or any other value gives
     * false.
     */
    public static final boolean isCaptain(MyTeamPlayerModel myTeamPlayerModel) {
        Intrinsics.checkNotNullParameter(myTeamPlayerModel, "<this>");
        Integer captain = myTeamPlayerModel.getCaptain();
        return captain != null && captain.intValue() == 1;
    }

    /**
     * Follows the same rule as isCaptain, applied to the vice-captain flag.
     */
    public static final boolean isViceCaptain(MyTeamPlayerModel myTeamPlayerModel) {
        Intrinsics.checkNotNullParameter(myTeamPlayerModel, "<this>");
        Integer viceCaptain = myTeamPlayerModel.getViceCaptain();
        return viceCaptain != null && viceCaptain.intValue() == 1;
    }

    /**
     * True when either flag is set; a player with both flags set also gives true.
     */
    public static final boolean is_C_VC(MyTeamPlayerModel myTeamPlayerModel) {
        Intrinsics.checkNotNullParameter(myTeamPlayerModel, "<this>");
        return isCaptain(myTeamPlayerModel) || isViceCaptain(myTeamPlayerModel);
    }

    /**
     * Shortens a name to the first part's initial plus its last part, so "Alpha Beta Gamma"
     * becomes "A Gamma", "Alpha Beta" becomes "A Beta", a single word is kept whole and an empty
     * name gives "".
     */
    public static final String getPlayerShortName(MyTeamPlayerModel myTeamPlayerModel) {
        String playerName;
        Intrinsics.checkNotNullParameter(myTeamPlayerModel, "<this>");
        if (myTeamPlayerModel.getPlayerName().length() > 0) {
            // split the full name on spaces
            List parts = StringsKt.split(myTeamPlayerModel.getPlayerName(), new String[]{" "}, false, 0);
            if (parts.size() == 1) {
                playerName = (String) parts.get(0);
            } else if (parts.size() == 2) {
                // A leading space such as " Beta" splits into an empty first part, so charAt(0)
                // throws and the catch returns that empty first part.
                try {
                    playerName = ((String) parts.get(0)).charAt(0) + " " + parts.get(1);
                } catch (Exception e) {
                    e.printStackTrace();
                    playerName = (String) parts.get(0);
                }
            } else {
                if (parts.size() > 2) {
                    try {
                        playerName = ((String) parts.get(0)).charAt(0) + " " + parts.get(parts.size() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        playerName = (String) parts.get(0);
                    }
                } else {
                    playerName = myTeamPlayerModel.getPlayerName();
                }

            }
        } else {
            playerName = "";
        }

        return playerName;
    }

    /**
     * Resolves the role's full-name string resource through the context; a null role, or any
     * exception while looking the resource up, gives "".
     */
    public static final String getPlayerRoleWholeName(MyTeamPlayerModel model, Context context) {
        Intrinsics.checkNotNullParameter(model, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            PlayerRoles playerRole = model.getPlayerRole();
            if (playerRole != null) {
                String string = context.getString(playerRole.getFullNameRes());
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(it.fullNameRes)");
                return string;
            }
        } catch (Exception e) {
            // fall back to an empty name
        }

        return "";
    }
}
