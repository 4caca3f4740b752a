/*
 * Renders a summary card for one fantasy team in a RecyclerView list: the team title, the captain
 * and vice-captain names and photos, how many picked players come from each side, and per-role
 * player counts laid out for a game category. The category string passed to the constructor stays
 * fixed for the holder's life. The constructor uses it once to set backgrounds and to show or hide
 * role rows, then hands the item view to the subclass through setupViews. On each bind,
 * bindTeamSummary switches on the same string to decide which roles fill which slots, looking up
 * every view by id on the view passed in.
 */
package com.tornera.fantasy.main.dashboard.matchdetails.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModelKt;
import com.tornera.fantasy.api.model.match_details.PlayerTeam;
import com.tornera.fantasy.helper.custom.CircularImageView;
import com.tornera.fantasy.main.PlayerRoles;

import app.util.ComparatorUtils;

import app.image.ImageLoader;

import app.util.FormatUtils;

import java.util.Objects;

/**
 * Subclasses supply only setupViews; the binding methods are final, so a subclass can change setup
 * done at construction but not how a team model is rendered.
 */
public abstract class TeamSummaryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Sport key compared by exact, case-sensitive String.equals in the constructor and by the
     * String switch in bindTeamSummary; any other spelling falls through to no role slots being
     * filled. It must be non-null, because both the equals calls and a switch on a String throw
     * NullPointerException on null.
     */
    public final String gameCategory;

    /**
     * Does the layout work that depends only on the category, so it runs once per holder and not
     * on every bind; the root gets a fixed colour resource and the team info container gets
     * whatever background ComparatorUtils picks for the category.
     */
    public TeamSummaryViewHolder(View v, String gameCategory) {
        super(v);
        // Assigned before anything else in the body so that setupViews, which runs at the end of
        // this constructor, can already read it.
        this.gameCategory = gameCategory;
        ((ConstraintLayout) v.findViewById(R.id.root)).setBackgroundResource(R.color.text_inverted);
        ((ConstraintLayout) v.findViewById(R.id.cl_team_info_container)).setBackgroundResource(ComparatorUtils.getGameBackground(gameCategory));
        // Only BASKETBALL shows ll_role_5 and only KABADDI hides ll_role_4, matching the five and
        // three role slots their switch branches fill; every other category keeps the layout's own
        // visibility for both rows.
        if (gameCategory.equals("BASKETBALL")) {
            ((LinearLayout) v.findViewById(R.id.ll_role_5)).setVisibility(View.VISIBLE);
        } else if (gameCategory.equals("KABADDI")) {
            ((LinearLayout) v.findViewById(R.id.ll_role_4)).setVisibility(View.GONE);
        }
        // Called from the superclass constructor, so it runs before the subclass constructor body
        // and before subclass field initialisers; an override that reads the subclass's own fields
        // sees their default values (null, 0 or false) at this point.
        setupViews(v);
    }

    /**
     * Fills the card from one team model. getPlayerList() must return a non-null list; an empty
     * list is handled, giving zero counts, empty side labels, blank captain slots and role titles
     * set to null. The list is scanned once for the team split, once each for captain and
     * vice-captain, and twice per role slot, so the order of players only decides which player
     * supplies a side label, a captain or a role title.
     */
    public final void bindTeamSummary(View v, MyTeamModel myTeamModel) {
        String teamName = myTeamModel.getTeamName();
        // A null name leaves whatever text tv_team_title already holds, which on a recycled holder
        // is the title from the previous bind.
        if (teamName != null) {
            ((AppCompatTextView) v.findViewById(R.id.tv_team_title)).setText(teamName);
        }
        // Players are split by whether they belong to the same team as the first player in the list
        String otherTeamName = "";
        // Both side labels start as empty strings, so a side with no players shows an empty label;
        // a player whose team object is null can later overwrite a label with null.
        String firstTeamName = "";
        // firstTeamCount plus otherTeamCount always equals the list size, since every player lands
        // in exactly one branch of the loop below.
        int firstTeamCount = 0;
        int otherTeamCount = 0;
        // Splits players into the first-listed player's side and everyone else, counting each side
        // and remembering a short name for it.
        for (MyTeamPlayerModel myTeamPlayerModel : myTeamModel.getPlayerList()) {
            // The reference team is re-read from element zero on every pass; get(0) cannot fail on
            // an empty list because the loop body never runs then.
            PlayerTeam firstTeam = myTeamModel.getPlayerList().get(0).getTeam();
            // A null team yields a null id, which is still a valid key for the comparison below.
            String firstTeamId = firstTeam != null ? firstTeam.getITeamId() : null;
            PlayerTeam playerTeam = myTeamPlayerModel.getTeam();
            // Objects.equals treats two null ids as equal, so players lacking a team or team id
            // are grouped with the first player when it lacks one too. Any id that differs goes to
            // the other side, so with three distinct teams the second and third are merged into
            // one count.
            if (!Objects.equals(firstTeamId, playerTeam != null ? playerTeam.getITeamId() : null)) {
                otherTeamCount++;
                // Each match overwrites the label, so it ends as the short name of the last player
                // seen from that side. Example: teams A, A, B, A, B in that order give
                // firstTeamCount 3 labelled with A's short name and otherTeamCount 2 labelled with
                // B's.
                otherTeamName = playerTeam != null ? playerTeam.getSShortName() : null;
                // Skips the first-side update so a player is never counted on both sides.
                continue;
            }
            firstTeamCount++;
            firstTeamName = playerTeam != null ? playerTeam.getSShortName() : null;
        }
        // Takes the first player whose captain flag is exactly 1; null or any other value is
        // skipped, and with no match captain stays null.
        MyTeamPlayerModel captain = null;
        for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
            Integer captainFlag = player.getCaptain();
            if (captainFlag != null && captainFlag.intValue() == 1) {
                captain = player;
                break;
            }
        }
        // Searched independently of the captain, so one player whose flags are both 1 fills both
        // slots.
        MyTeamPlayerModel viceCaptain = null;
        for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
            Integer viceCaptainFlag = player.getViceCaptain();
            if (viceCaptainFlag != null && viceCaptainFlag.intValue() == 1) {
                viceCaptain = player;
                break;
            }
        }
        ((AppCompatTextView) v.findViewById(R.id.txt_captain_name)).setText(captain != null ? MyTeamPlayerModelKt.getPlayerShortName(captain) : null);
        // With no captain the name text above is cleared and the image request gets a null URL
        // plus the player placeholder drawable; what appears then is decided inside
        // ImageLoader.loadImage.
        CircularImageView captainImage = (CircularImageView) v.findViewById(R.id.iv_captain);
        ImageLoader.loadImage(captainImage, captain != null ? captain.getPlayerImg() : null, R.drawable.ic_player_place_holder, false, 10);
        ((AppCompatTextView) v.findViewById(R.id.txt_vice_captain_name)).setText(viceCaptain != null ? MyTeamPlayerModelKt.getPlayerShortName(viceCaptain) : null);
        // Same lookup and placeholder handling as the captain image, applied to the vice-captain.
        CircularImageView viceCaptainImage = (CircularImageView) v.findViewById(R.id.iv_vice_captain);
        ImageLoader.loadImage(viceCaptainImage, viceCaptain != null ? viceCaptain.getPlayerImg() : null, R.drawable.ic_player_place_holder, false, 10);
        ((AppCompatTextView) v.findViewById(R.id.team_player_count)).setText(String.valueOf(otherTeamCount));
        ((AppCompatTextView) v.findViewById(R.id.team_player_count_des)).setText(otherTeamName);
        ((AppCompatTextView) v.findViewById(R.id.team_player_count_2)).setText(String.valueOf(firstTeamCount));
        ((AppCompatTextView) v.findViewById(R.id.team_player_count_des_2)).setText(firstTeamName);
        // Just above, team_player_count and its label show the side that does not contain the
        // first-listed player, and the _2 views show that player's side; swapping those setters
        // changes which team appears in which position on the card.
        String category = this.gameCategory;
        // Each case maps slot n to one role, always writing its title to tv_title_role_n and its
        // count to tv_wk_count, tv_bat_count, tv_all_rounder_count, tv_bowl_count and tv_5 for
        // slots one to five, whatever the sport. These ids name positions on the card, not the
        // roles shown in them.
        switch (category) {
            // Four slots holding IF, OF, P and CT, with counts written without parentheses, as in
            // BASKETBALL.
            case "BASEBALL": {
                AppCompatTextView roleTitle1 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_1);
                // Each slot first looks for any holder of the role just to decide its title: the
                // title is the enum constant's name, shown only when at least one such player
                // exists, otherwise set to null so the title is blank while the count still shows
                // zero.
                MyTeamPlayerModel rolePlayer1 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.IF) {
                        rolePlayer1 = player;
                        break;
                    }
                }
                // The role read back is the one just matched, so role1 is either IF or null; the
                // same holds for every later slot.
                PlayerRoles role1 = rolePlayer1 != null ? rolePlayer1.getPlayerRole() : null;
                roleTitle1.setText(role1 != null ? role1.name() : null);
                AppCompatTextView roleCountView1 = (AppCompatTextView) v.findViewById(R.id.tv_wk_count);
                // A second full pass counts every holder of the role; finding and counting are
                // separate scans, so each slot costs two traversals of the list.
                int roleCount1 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.IF) {
                        roleCount1++;
                    }
                }
                // The count is converted to a String first because FormatUtils.formatNumber is
                // passed text; for baseball the result is shown bare.
                roleCountView1.setText(FormatUtils.formatNumber(String.valueOf(roleCount1)));

                AppCompatTextView roleTitle2 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_2);
                MyTeamPlayerModel rolePlayer2 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    // OF fills the second slot, so its count lands in tv_bat_count despite that
                    // id's name.
                    if (player.getPlayerRole() == PlayerRoles.OF) {
                        rolePlayer2 = player;
                        break;
                    }
                }
                PlayerRoles role2 = rolePlayer2 != null ? rolePlayer2.getPlayerRole() : null;
                roleTitle2.setText(role2 != null ? role2.name() : null);
                AppCompatTextView roleCountView2 = (AppCompatTextView) v.findViewById(R.id.tv_bat_count);
                int roleCount2 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.OF) {
                        roleCount2++;
                    }
                }
                roleCountView2.setText(FormatUtils.formatNumber(String.valueOf(roleCount2)));

                AppCompatTextView roleTitle3 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_3);
                MyTeamPlayerModel rolePlayer3 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    // P fills slot three and its count goes to tv_all_rounder_count.
                    if (player.getPlayerRole() == PlayerRoles.P) {
                        rolePlayer3 = player;
                        break;
                    }
                }
                PlayerRoles role3 = rolePlayer3 != null ? rolePlayer3.getPlayerRole() : null;
                roleTitle3.setText(role3 != null ? role3.name() : null);
                AppCompatTextView roleCountView3 = (AppCompatTextView) v.findViewById(R.id.tv_all_rounder_count);
                int roleCount3 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.P) {
                        roleCount3++;
                    }
                }
                roleCountView3.setText(FormatUtils.formatNumber(String.valueOf(roleCount3)));

                AppCompatTextView roleTitle4 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_4);
                MyTeamPlayerModel rolePlayer4 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    // CT fills slot four; tv_title_role_5 and tv_5 are not written for baseball.
                    if (player.getPlayerRole() == PlayerRoles.CT) {
                        rolePlayer4 = player;
                        break;
                    }
                }
                PlayerRoles role4 = rolePlayer4 != null ? rolePlayer4.getPlayerRole() : null;
                roleTitle4.setText(role4 != null ? role4.name() : null);
                AppCompatTextView roleCountView4 = (AppCompatTextView) v.findViewById(R.id.tv_bowl_count);
                int roleCount4 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.CT) {
                        roleCount4++;
                    }
                }
                roleCountView4.setText(FormatUtils.formatNumber(String.valueOf(roleCount4)));
                break;
            }
            // Three slots only, holding DEF, ALLR and RAID, so tv_title_role_4 and tv_bowl_count
            // are never written for this sport; the constructor hides ll_role_4 for KABADDI.
            case "KABADDI": {
                AppCompatTextView roleTitle1 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_1);
                MyTeamPlayerModel rolePlayer1 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.DEF) {
                        rolePlayer1 = player;
                        break;
                    }
                }
                PlayerRoles role1 = rolePlayer1 != null ? rolePlayer1.getPlayerRole() : null;
                roleTitle1.setText(role1 != null ? role1.name() : null);
                AppCompatTextView roleCountView1 = (AppCompatTextView) v.findViewById(R.id.tv_wk_count);
                int roleCount1 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.DEF) {
                        roleCount1++;
                    }
                }
                // Counts in this branch are bracketed: four defenders give an opening parenthesis,
                // formatNumber's text for "4", then a closing parenthesis.
                roleCountView1.setText(new StringBuilder("(").append(FormatUtils.formatNumber(String.valueOf(roleCount1))).append(')').toString());

                AppCompatTextView roleTitle2 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_2);
                MyTeamPlayerModel rolePlayer2 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    // ALLR is also used by CRICKET, but here it fills slot two instead of slot
                    // three.
                    if (player.getPlayerRole() == PlayerRoles.ALLR) {
                        rolePlayer2 = player;
                        break;
                    }
                }
                PlayerRoles role2 = rolePlayer2 != null ? rolePlayer2.getPlayerRole() : null;
                roleTitle2.setText(role2 != null ? role2.name() : null);
                AppCompatTextView roleCountView2 = (AppCompatTextView) v.findViewById(R.id.tv_bat_count);
                int roleCount2 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.ALLR) {
                        roleCount2++;
                    }
                }
                roleCountView2.setText(new StringBuilder("(").append(FormatUtils.formatNumber(String.valueOf(roleCount2))).append(')').toString());

                AppCompatTextView roleTitle3 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_3);
                MyTeamPlayerModel rolePlayer3 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    // RAID fills the third and last kabaddi slot, again with a bracketed count.
                    if (player.getPlayerRole() == PlayerRoles.RAID) {
                        rolePlayer3 = player;
                        break;
                    }
                }
                PlayerRoles role3 = rolePlayer3 != null ? rolePlayer3.getPlayerRole() : null;
                roleTitle3.setText(role3 != null ? role3.name() : null);
                AppCompatTextView roleCountView3 = (AppCompatTextView) v.findViewById(R.id.tv_all_rounder_count);
                int roleCount3 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.RAID) {
                        roleCount3++;
                    }
                }
                roleCountView3.setText(new StringBuilder("(").append(FormatUtils.formatNumber(String.valueOf(roleCount3))).append(')').toString());
                break;
            }
            // GK, DEF, MID and FWD in slots one to four with bracketed counts; HOCKEY repeats this
            // mapping in its own branch, so a change to one does not carry over to the other.
            case "FOOTBALL": {
                AppCompatTextView roleTitle1 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_1);
                MyTeamPlayerModel rolePlayer1 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.GK) {
                        rolePlayer1 = player;
                        break;
                    }
                }
                PlayerRoles role1 = rolePlayer1 != null ? rolePlayer1.getPlayerRole() : null;
                roleTitle1.setText(role1 != null ? role1.name() : null);
                AppCompatTextView roleCountView1 = (AppCompatTextView) v.findViewById(R.id.tv_wk_count);
                int roleCount1 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.GK) {
                        roleCount1++;
                    }
                }
                // Bracketed like the kabaddi and cricket counts; no goalkeeper in the list shows
                // the bracketed zero and a null title.
                roleCountView1.setText(new StringBuilder("(").append(FormatUtils.formatNumber(String.valueOf(roleCount1))).append(')').toString());

                AppCompatTextView roleTitle2 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_2);
                MyTeamPlayerModel rolePlayer2 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.DEF) {
                        rolePlayer2 = player;
                        break;
                    }
                }
                PlayerRoles role2 = rolePlayer2 != null ? rolePlayer2.getPlayerRole() : null;
                roleTitle2.setText(role2 != null ? role2.name() : null);
                AppCompatTextView roleCountView2 = (AppCompatTextView) v.findViewById(R.id.tv_bat_count);
                int roleCount2 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.DEF) {
                        roleCount2++;
                    }
                }
                roleCountView2.setText(new StringBuilder("(").append(FormatUtils.formatNumber(String.valueOf(roleCount2))).append(')').toString());

                AppCompatTextView roleTitle3 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_3);
                MyTeamPlayerModel rolePlayer3 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.MID) {
                        rolePlayer3 = player;
                        break;
                    }
                }
                PlayerRoles role3 = rolePlayer3 != null ? rolePlayer3.getPlayerRole() : null;
                roleTitle3.setText(role3 != null ? role3.name() : null);
                AppCompatTextView roleCountView3 = (AppCompatTextView) v.findViewById(R.id.tv_all_rounder_count);
                int roleCount3 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.MID) {
                        roleCount3++;
                    }
                }
                roleCountView3.setText(new StringBuilder("(").append(FormatUtils.formatNumber(String.valueOf(roleCount3))).append(')').toString());

                AppCompatTextView roleTitle4 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_4);
                MyTeamPlayerModel rolePlayer4 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    // FWD fills slot four, so its title and count use tv_title_role_4 and
                    // tv_bowl_count.
                    if (player.getPlayerRole() == PlayerRoles.FWD) {
                        rolePlayer4 = player;
                        break;
                    }
                }
                PlayerRoles role4 = rolePlayer4 != null ? rolePlayer4.getPlayerRole() : null;
                roleTitle4.setText(role4 != null ? role4.name() : null);
                AppCompatTextView roleCountView4 = (AppCompatTextView) v.findViewById(R.id.tv_bowl_count);
                int roleCount4 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.FWD) {
                        roleCount4++;
                    }
                }
                roleCountView4.setText(new StringBuilder("(").append(FormatUtils.formatNumber(String.valueOf(roleCount4))).append(')').toString());
                break;
            }
            // The only branch that fills five slots, holding C, PF, PG, SF and SG, with counts
            // written without parentheses.
            case "BASKETBALL": {
                AppCompatTextView roleTitle1 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_1);
                MyTeamPlayerModel rolePlayer1 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.C) {
                        rolePlayer1 = player;
                        break;
                    }
                }
                PlayerRoles role1 = rolePlayer1 != null ? rolePlayer1.getPlayerRole() : null;
                roleTitle1.setText(role1 != null ? role1.name() : null);
                AppCompatTextView roleCountView1 = (AppCompatTextView) v.findViewById(R.id.tv_wk_count);
                int roleCount1 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.C) {
                        roleCount1++;
                    }
                }
                // Unlike the bracketed sports, a count of two centres appears as formatNumber's
                // text for "2" alone.
                roleCountView1.setText(FormatUtils.formatNumber(String.valueOf(roleCount1)));

                AppCompatTextView roleTitle2 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_2);
                MyTeamPlayerModel rolePlayer2 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.PF) {
                        rolePlayer2 = player;
                        break;
                    }
                }
                PlayerRoles role2 = rolePlayer2 != null ? rolePlayer2.getPlayerRole() : null;
                roleTitle2.setText(role2 != null ? role2.name() : null);
                AppCompatTextView roleCountView2 = (AppCompatTextView) v.findViewById(R.id.tv_bat_count);
                int roleCount2 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.PF) {
                        roleCount2++;
                    }
                }
                roleCountView2.setText(FormatUtils.formatNumber(String.valueOf(roleCount2)));

                AppCompatTextView roleTitle3 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_3);
                MyTeamPlayerModel rolePlayer3 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.PG) {
                        rolePlayer3 = player;
                        break;
                    }
                }
                PlayerRoles role3 = rolePlayer3 != null ? rolePlayer3.getPlayerRole() : null;
                roleTitle3.setText(role3 != null ? role3.name() : null);
                AppCompatTextView roleCountView3 = (AppCompatTextView) v.findViewById(R.id.tv_all_rounder_count);
                int roleCount3 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.PG) {
                        roleCount3++;
                    }
                }
                roleCountView3.setText(FormatUtils.formatNumber(String.valueOf(roleCount3)));

                AppCompatTextView roleTitle4 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_4);
                MyTeamPlayerModel rolePlayer4 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.SF) {
                        rolePlayer4 = player;
                        break;
                    }
                }
                PlayerRoles role4 = rolePlayer4 != null ? rolePlayer4.getPlayerRole() : null;
                roleTitle4.setText(role4 != null ? role4.name() : null);
                AppCompatTextView roleCountView4 = (AppCompatTextView) v.findViewById(R.id.tv_bowl_count);
                int roleCount4 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.SF) {
                        roleCount4++;
                    }
                }
                roleCountView4.setText(FormatUtils.formatNumber(String.valueOf(roleCount4)));

                // tv_title_role_5 and tv_5 are written only in this branch, matching the
                // constructor, which makes ll_role_5 visible only for BASKETBALL.
                AppCompatTextView roleTitle5 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_5);
                MyTeamPlayerModel rolePlayer5 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.SG) {
                        rolePlayer5 = player;
                        break;
                    }
                }
                PlayerRoles role5 = rolePlayer5 != null ? rolePlayer5.getPlayerRole() : null;
                roleTitle5.setText(role5 != null ? role5.name() : null);
                AppCompatTextView roleCountView5 = (AppCompatTextView) v.findViewById(R.id.tv_5);
                int roleCount5 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.SG) {
                        roleCount5++;
                    }
                }
                // The fifth count is written with the same bare format as the other four
                // basketball slots.
                roleCountView5.setText(FormatUtils.formatNumber(String.valueOf(roleCount5)));
                break;
            }
            // WK, BATS, ALLR and BWL in slots one to four, with bracketed counts.
            case "CRICKET": {
                AppCompatTextView roleTitle1 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_1);
                MyTeamPlayerModel rolePlayer1 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.WK) {
                        rolePlayer1 = player;
                        break;
                    }
                }
                PlayerRoles role1 = rolePlayer1 != null ? rolePlayer1.getPlayerRole() : null;
                roleTitle1.setText(role1 != null ? role1.name() : null);
                AppCompatTextView roleCountView1 = (AppCompatTextView) v.findViewById(R.id.tv_wk_count);
                int roleCount1 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.WK) {
                        roleCount1++;
                    }
                }
                // Example: a team holding one WK shows the WK title and a count of formatNumber's
                // text for "1" inside parentheses.
                roleCountView1.setText(new StringBuilder("(").append(FormatUtils.formatNumber(String.valueOf(roleCount1))).append(')').toString());

                AppCompatTextView roleTitle2 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_2);
                MyTeamPlayerModel rolePlayer2 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.BATS) {
                        rolePlayer2 = player;
                        break;
                    }
                }
                PlayerRoles role2 = rolePlayer2 != null ? rolePlayer2.getPlayerRole() : null;
                roleTitle2.setText(role2 != null ? role2.name() : null);
                AppCompatTextView roleCountView2 = (AppCompatTextView) v.findViewById(R.id.tv_bat_count);
                int roleCount2 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.BATS) {
                        roleCount2++;
                    }
                }
                roleCountView2.setText(new StringBuilder("(").append(FormatUtils.formatNumber(String.valueOf(roleCount2))).append(')').toString());

                AppCompatTextView roleTitle3 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_3);
                MyTeamPlayerModel rolePlayer3 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    // ALLR sits in slot three for cricket, so its count goes to
                    // tv_all_rounder_count here, whereas kabaddi puts the same role in slot two.
                    if (player.getPlayerRole() == PlayerRoles.ALLR) {
                        rolePlayer3 = player;
                        break;
                    }
                }
                PlayerRoles role3 = rolePlayer3 != null ? rolePlayer3.getPlayerRole() : null;
                roleTitle3.setText(role3 != null ? role3.name() : null);
                AppCompatTextView roleCountView3 = (AppCompatTextView) v.findViewById(R.id.tv_all_rounder_count);
                int roleCount3 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.ALLR) {
                        roleCount3++;
                    }
                }
                roleCountView3.setText(new StringBuilder("(").append(FormatUtils.formatNumber(String.valueOf(roleCount3))).append(')').toString());

                AppCompatTextView roleTitle4 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_4);
                MyTeamPlayerModel rolePlayer4 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    // BWL fills slot four and its bracketed count goes to tv_bowl_count.
                    if (player.getPlayerRole() == PlayerRoles.BWL) {
                        rolePlayer4 = player;
                        break;
                    }
                }
                PlayerRoles role4 = rolePlayer4 != null ? rolePlayer4.getPlayerRole() : null;
                roleTitle4.setText(role4 != null ? role4.name() : null);
                AppCompatTextView roleCountView4 = (AppCompatTextView) v.findViewById(R.id.tv_bowl_count);
                int roleCount4 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.BWL) {
                        roleCount4++;
                    }
                }
                roleCountView4.setText(new StringBuilder("(").append(FormatUtils.formatNumber(String.valueOf(roleCount4))).append(')').toString());
                break;
            }
            // Same roles, slots and bracketed format as FOOTBALL, kept as a separate copy.
            case "HOCKEY": {
                AppCompatTextView roleTitle1 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_1);
                MyTeamPlayerModel rolePlayer1 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.GK) {
                        rolePlayer1 = player;
                        break;
                    }
                }
                PlayerRoles role1 = rolePlayer1 != null ? rolePlayer1.getPlayerRole() : null;
                roleTitle1.setText(role1 != null ? role1.name() : null);
                AppCompatTextView roleCountView1 = (AppCompatTextView) v.findViewById(R.id.tv_wk_count);
                int roleCount1 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.GK) {
                        roleCount1++;
                    }
                }
                roleCountView1.setText(new StringBuilder("(").append(FormatUtils.formatNumber(String.valueOf(roleCount1))).append(')').toString());

                AppCompatTextView roleTitle2 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_2);
                MyTeamPlayerModel rolePlayer2 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.DEF) {
                        rolePlayer2 = player;
                        break;
                    }
                }
                PlayerRoles role2 = rolePlayer2 != null ? rolePlayer2.getPlayerRole() : null;
                roleTitle2.setText(role2 != null ? role2.name() : null);
                AppCompatTextView roleCountView2 = (AppCompatTextView) v.findViewById(R.id.tv_bat_count);
                int roleCount2 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.DEF) {
                        roleCount2++;
                    }
                }
                roleCountView2.setText(new StringBuilder("(").append(FormatUtils.formatNumber(String.valueOf(roleCount2))).append(')').toString());

                AppCompatTextView roleTitle3 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_3);
                MyTeamPlayerModel rolePlayer3 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.MID) {
                        rolePlayer3 = player;
                        break;
                    }
                }
                PlayerRoles role3 = rolePlayer3 != null ? rolePlayer3.getPlayerRole() : null;
                roleTitle3.setText(role3 != null ? role3.name() : null);
                AppCompatTextView roleCountView3 = (AppCompatTextView) v.findViewById(R.id.tv_all_rounder_count);
                int roleCount3 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.MID) {
                        roleCount3++;
                    }
                }
                roleCountView3.setText(new StringBuilder("(").append(FormatUtils.formatNumber(String.valueOf(roleCount3))).append(')').toString());

                AppCompatTextView roleTitle4 = (AppCompatTextView) v.findViewById(R.id.tv_title_role_4);
                MyTeamPlayerModel rolePlayer4 = null;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.FWD) {
                        rolePlayer4 = player;
                        break;
                    }
                }
                PlayerRoles role4 = rolePlayer4 != null ? rolePlayer4.getPlayerRole() : null;
                roleTitle4.setText(role4 != null ? role4.name() : null);
                AppCompatTextView roleCountView4 = (AppCompatTextView) v.findViewById(R.id.tv_bowl_count);
                int roleCount4 = 0;
                for (MyTeamPlayerModel player : myTeamModel.getPlayerList()) {
                    if (player.getPlayerRole() == PlayerRoles.FWD) {
                        roleCount4++;
                    }
                }
                // Last write for hockey; slot five is left as it was.
                roleCountView4.setText(new StringBuilder("(").append(FormatUtils.formatNumber(String.valueOf(roleCount4))).append(')').toString());
                break;
            }
            // Any other category string, including a listed sport in different letter case, leaves
            // every role title and count as the layout or an earlier bind left it.
            default:
                break;
        }
    }

    /**
     * Implemented by subclasses and called exactly once, from the constructor, with the item view
     * after the backgrounds and role row visibility have been set.
     */
    public abstract void setupViews(View view);

    /** Binds the team's summary block (the name the picker adapter uses). */
    public final void bind(View v, MyTeamModel myTeamModel) {
        // Adds nothing beyond bindTeamSummary; since both are final, every caller gets the same
        // rendering for the same model and category.
        bindTeamSummary(v, myTeamModel);
    }
}
