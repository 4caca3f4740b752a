/*
 * Chooses and sets the role icon of one player row in a RecyclerView, as a three-argument Kotlin
 * function that the create-teams screen can pass around. Each call reads the game category from
 * the held activity at that moment, matches it and then the player's role name, and writes one
 * drawable into the row's role ImageView. A selected role gets a sport-specific icon and an
 * unselected one the shared inactive icon. Categories and roles with no branch leave the view as
 * it was, and the row position argument plays no part in the result.
 */
package app.teams.roles;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.match_details.DummyPlayerRoleModel;
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct;

import kotlin.Unit;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the role icon of a player row for the activity's game category: a selected
 * role gets its sport icon, any other the inactive icon.
 */
public final class PlayerRoleIconBinder extends Lambda implements Function3 {
    /**
     * Held so that each call reads the activity's current gameCategory rather than a copy taken at
     * construction; a category changed later affects the next bind.
     */
    public final CreateTeamsAct activity;

    @Override
    public final Object invoke(Object holder, Object position, Object role) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) holder;
        ((Number) position).intValue();
        // The role model is the third argument here, whereas NoOpRoleAction takes its model
        // second, so the two functions cannot be swapped for each other by argument order.
        DummyPlayerRoleModel playerRoleModel = (DummyPlayerRoleModel) role;
        // checkNotNullParameter throws on a null holder or role before any view is read or
        // written.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(playerRoleModel, "playerRole");
        String gameCategory = this.activity.gameCategory;
        // If the category was never set, Intrinsics.throwUninitializedPropertyAccessException is called with its name. The throw null after it
        // raises a NullPointerException should Intrinsics.throwUninitializedPropertyAccessException return, so no branch below ever sees a null
        // category.
        if (gameCategory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameCategory");
            throw null;
        }
        // The category is matched first by its String hash and then by equals, so matching is
        // case-sensitive: a lowercase football reaches no case, and the default leaves the row
        // unchanged.
        int categoryHash = gameCategory.hashCode();
        // All lookups below start from the row's root view, so any branch that sets an icon needs
        // an ImageView with id iv_player_role_icon in the row layout; a missing view gives null
        // and then a NullPointerException, and a view of another type a ClassCastException.
        View itemView = viewHolder.itemView;
        // Every break inside the nested ifs leaves this switch, not just the if, so each path,
        // matched or not, ends at the single return below.
        switch (categoryHash) {
            case -232849516:
                {
                    // A hash match alone is not enough, since two strings can share a hash; this
                    // equals test sends a colliding category to break.
                    if (!gameCategory.equals("KABADDI")) {
                        break;
                    }
                    // A null role skips the inner block, and the icon keeps whatever it showed
                    // before, which for a recycled row may belong to another player.
                    String playerRole = playerRoleModel.getPlayerRole();
                    if (playerRole != null) {
                        // The role hash is tested against each known value in turn, and a role's
                        // equals test is reached only when its hash matched; the DEF test, for
                        // example, runs only when roleHash is 67557.
                        int roleHash = playerRole.hashCode();
                        if (roleHash != 67557) {
                            if (roleHash != 2011889) {
                                // Short-circuit order matters here: equals on RAID runs only when
                                // the hash is 2507658, and any other kabaddi role that got this
                                // far breaks with the icon untouched.
                                if (roleHash != 2507658 || !playerRole.equals("RAID")) {
                                    break;
                                }
                                // A selected role sets the sport icon, and an unselected one the
                                // inactive icon, both as the image of the same ImageView, so a
                                // rebound row shows only its current state.
                                if (playerRoleModel.isPlayerSelected()) {
                                    // The outer findViewById returns the row's ImageView, and
                                    // calling findViewById on that view with its own id returns
                                    // the view itself, so both lookups yield the same ImageView.
                                    ImageView icon = (ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                            .findViewById(R.id.iv_player_role_icon);
                                    Context context = itemView.getContext();
                                    // ContextCompat.getDrawable loads the drawable through the
                                    // row's own context, while the unselected path hands only the
                                    // resource id to setImageResource.
                                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_mid_kabbadi));
                                    break;
                                }
                                ((ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                        .findViewById(R.id.iv_player_role_icon))
                                        .setImageResource(R.drawable.ic_role_un_active);
                                break;
                            }
                            // Reached only when the role hash is 2011889; the cricket branch tests
                            // the same hash for ALLR, but this block runs only for KABADDI, so
                            // ic_all_kabbadi is the icon chosen.
                            if (!playerRole.equals("ALLR")) {
                                break;
                            }
                            if (playerRoleModel.isPlayerSelected()) {
                                ImageView icon = (ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                        .findViewById(R.id.iv_player_role_icon);
                                Context context = itemView.getContext();
                                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_all_kabbadi));
                                break;
                            }
                            ((ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                    .findViewById(R.id.iv_player_role_icon))
                                    .setImageResource(R.drawable.ic_role_un_active);
                            break;
                        }
                        // DEF is the only role left when the hash is 67557; the football and
                        // hockey branches reach a DEF check on the same hash, each with its own
                        // icon.
                        if (!playerRole.equals("DEF")) {
                            break;
                        }
                        if (playerRoleModel.isPlayerSelected()) {
                            ImageView icon = (ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                    .findViewById(R.id.iv_player_role_icon);
                            Context context = itemView.getContext();
                            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_def_kabbadi));
                            break;
                        }
                        ((ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                .findViewById(R.id.iv_player_role_icon))
                                .setImageResource(R.drawable.ic_role_un_active);
                    }
                    // Reached after the DEF block or when the role is null; in both cases control
                    // leaves the switch.
                    break;
                }
            // Worked example: with FOOTBALL and a selected FWD, the category equals check passes;
            // roleHash 70035 is neither 2276 nor 67557 but equals 70035, so the FWD equals test
            // passes and ic_fwd is set.
            case 1177295725:
                {
                    if (!gameCategory.equals("FOOTBALL")) {
                        break;
                    }
                    String playerRole = playerRoleModel.getPlayerRole();
                    if (playerRole != null) {
                        int roleHash = playerRole.hashCode();
                        // Football checks four roles from the outermost hash inward: GK first,
                        // then DEF, then FWD, and MID innermost, where the hash and equals tests
                        // share one condition.
                        if (roleHash != 2276) {
                            if (roleHash != 67557) {
                                if (roleHash != 70035) {
                                    if (roleHash != 76328 || !playerRole.equals("MID")) {
                                        break;
                                    }
                                    // Selection decides only which drawable is set; nothing else
                                    // in the row, such as visibility or text, is changed here.
                                    if (playerRoleModel.isPlayerSelected()) {
                                        ImageView icon = (ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                                .findViewById(R.id.iv_player_role_icon);
                                        Context context = itemView.getContext();
                                        icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_mid));
                                        break;
                                    }
                                    ((ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                            .findViewById(R.id.iv_player_role_icon))
                                            .setImageResource(R.drawable.ic_role_un_active);
                                    break;
                                }
                                if (!playerRole.equals("FWD")) {
                                    break;
                                }
                                if (playerRoleModel.isPlayerSelected()) {
                                    ImageView icon = (ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                            .findViewById(R.id.iv_player_role_icon);
                                    Context context = itemView.getContext();
                                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fwd));
                                    break;
                                }
                                ((ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                        .findViewById(R.id.iv_player_role_icon))
                                        .setImageResource(R.drawable.ic_role_un_active);
                                break;
                            }
                            if (!playerRole.equals("DEF")) {
                                break;
                            }
                            if (playerRoleModel.isPlayerSelected()) {
                                ImageView icon = (ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                        .findViewById(R.id.iv_player_role_icon);
                                Context context = itemView.getContext();
                                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_def));
                                break;
                            }
                            ((ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                    .findViewById(R.id.iv_player_role_icon))
                                    .setImageResource(R.drawable.ic_role_un_active);
                            break;
                        }
                        // GK is confirmed only after its hash 2276 matched, and any other role
                        // with that hash breaks out with the icon unchanged.
                        if (!playerRole.equals("GK")) {
                            break;
                        }
                        if (playerRoleModel.isPlayerSelected()) {
                            ImageView icon = (ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                    .findViewById(R.id.iv_player_role_icon);
                            Context context = itemView.getContext();
                            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_gk));
                            break;
                        }
                        ((ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                .findViewById(R.id.iv_player_role_icon))
                                .setImageResource(R.drawable.ic_role_un_active);
                    }
                    // Ends the football branch after GK or a null role, so FOOTBALL never falls
                    // through into the cricket case.
                    break;
                }
            // Cricket has its own role set of WK, BWL, ALLR and BATS, and uses drawables whose
            // names end in _active rather than sport-named ones.
            case 1750282193:
                {
                    if (!gameCategory.equals("CRICKET")) {
                        break;
                    }
                    String playerRole = playerRoleModel.getPlayerRole();
                    if (playerRole != null) {
                        int roleHash = playerRole.hashCode();
                        // The tests run in the order WK, BWL, ALLR, then BATS; a football role
                        // such as GK matches none of these hashes, so in cricket it leaves the
                        // icon unchanged.
                        if (roleHash != 2772) {
                            if (roleHash != 66199) {
                                if (roleHash != 2011889) {
                                    if (roleHash != 2031358 || !playerRole.equals("BATS")) {
                                        break;
                                    }
                                    if (playerRoleModel.isPlayerSelected()) {
                                        ImageView icon = (ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                                .findViewById(R.id.iv_player_role_icon);
                                        Context context = itemView.getContext();
                                        icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bats_active));
                                        break;
                                    }
                                    ((ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                            .findViewById(R.id.iv_player_role_icon))
                                            .setImageResource(R.drawable.ic_role_un_active);
                                    break;
                                }
                                if (!playerRole.equals("ALLR")) {
                                    break;
                                }
                                if (playerRoleModel.isPlayerSelected()) {
                                    ImageView icon = (ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                            .findViewById(R.id.iv_player_role_icon);
                                    Context context = itemView.getContext();
                                    // Cricket and kabaddi both accept ALLR, and only the category
                                    // branch decides between ic_allr_active and ic_all_kabbadi.
                                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_allr_active));
                                    break;
                                }
                                ((ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                        .findViewById(R.id.iv_player_role_icon))
                                        .setImageResource(R.drawable.ic_role_un_active);
                                break;
                            }
                            if (!playerRole.equals("BWL")) {
                                break;
                            }
                            if (playerRoleModel.isPlayerSelected()) {
                                ImageView icon = (ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                        .findViewById(R.id.iv_player_role_icon);
                                Context context = itemView.getContext();
                                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bowl_active));
                                break;
                            }
                            ((ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                    .findViewById(R.id.iv_player_role_icon))
                                    .setImageResource(R.drawable.ic_role_un_active);
                            break;
                        }
                        if (!playerRole.equals("WK")) {
                            break;
                        }
                        if (playerRoleModel.isPlayerSelected()) {
                            // This branch looks the icon up once rather than twice; since the
                            // nested lookup returns the same view, WK ends up like the other
                            // roles.
                            ImageView icon = (ImageView) itemView.findViewById(R.id.iv_player_role_icon);
                            Context context = itemView.getContext();
                            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_wk_active));
                            break;
                        }
                        ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                .setImageResource(R.drawable.ic_role_un_active);
                    }
                    // Ends the cricket branch after WK or a null role, so control does not fall
                    // into the hockey case.
                    break;
                }
            // Hockey reuses the football role names and hash tests and differs only in its
            // drawables; a selected MID, for example, gets ic_mid_hockey rather than ic_mid.
            case 2136327331:
                {
                    if (!gameCategory.equals("HOCKEY")) {
                        break;
                    }
                    String playerRole = playerRoleModel.getPlayerRole();
                    if (playerRole != null) {
                        int roleHash = playerRole.hashCode();
                        if (roleHash != 2276) {
                            if (roleHash != 67557) {
                                if (roleHash != 70035) {
                                    // As in football, MID needs both hash 76328 and a passing
                                    // equals; otherwise the hockey row is left unchanged.
                                    if (roleHash != 76328 || !playerRole.equals("MID")) {
                                        break;
                                    }
                                    if (playerRoleModel.isPlayerSelected()) {
                                        ImageView icon = (ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                                .findViewById(R.id.iv_player_role_icon);
                                        Context context = itemView.getContext();
                                        icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_mid_hockey));
                                        break;
                                    }
                                    ((ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                            .findViewById(R.id.iv_player_role_icon))
                                            .setImageResource(R.drawable.ic_role_un_active);
                                    break;
                                }
                                if (!playerRole.equals("FWD")) {
                                    break;
                                }
                                if (playerRoleModel.isPlayerSelected()) {
                                    ImageView icon = (ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                            .findViewById(R.id.iv_player_role_icon);
                                    Context context = itemView.getContext();
                                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fed_hockey));
                                    break;
                                }
                                ((ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                        .findViewById(R.id.iv_player_role_icon))
                                        .setImageResource(R.drawable.ic_role_un_active);
                                break;
                            }
                            if (!playerRole.equals("DEF")) {
                                break;
                            }
                            if (playerRoleModel.isPlayerSelected()) {
                                ImageView icon = (ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                        .findViewById(R.id.iv_player_role_icon);
                                Context context = itemView.getContext();
                                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_def_hockey));
                                break;
                            }
                            ((ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                    .findViewById(R.id.iv_player_role_icon))
                                    .setImageResource(R.drawable.ic_role_un_active);
                            break;
                        }
                        if (!playerRole.equals("GK")) {
                            break;
                        }
                        if (playerRoleModel.isPlayerSelected()) {
                            ImageView icon = (ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                    .findViewById(R.id.iv_player_role_icon);
                            Context context = itemView.getContext();
                            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_gk_hockey));
                            break;
                        }
                        ((ImageView) ((ImageView) itemView.findViewById(R.id.iv_player_role_icon))
                                .findViewById(R.id.iv_player_role_icon))
                                .setImageResource(R.drawable.ic_role_un_active);
                    }
                    // This is the last case, so this break only ends the hockey branch before the
                    // return.
                    break;
                }
            // Any category whose hash is none of the four cases lands here and leaves the row as
            // it was; one with a matching hash but different text breaks inside its case instead.
            default:
                break;
        }
        // Every path, including the ones that leave the view untouched, returns the same Unit.a.
        return Unit.INSTANCE;
    }

    /**
     * The activity must already exist, but its gameCategory is not read until invoke, so it may
     * still be unset here without failing.
     */
    public PlayerRoleIconBinder(CreateTeamsAct activity) {
        // Arity 3 tells the Kotlin Lambda base that this function takes three arguments, matching
        // invoke.
        super(3);
        this.activity = activity;
    }
}
