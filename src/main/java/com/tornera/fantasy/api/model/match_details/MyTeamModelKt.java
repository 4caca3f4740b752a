/*
 * Groups a team's players into one bucket per playing position for a given sport category string.
 * The only method first sorts the caller's list by player name in place, then picks a branch by
 * category. Each branch scans the whole list once per role, collects the players whose role
 * matches by identity, and wraps them in a PlayerRoleModel whose role name is copied from its
 * first member. Only non-empty buckets are appended, in a fixed order per sport, so the result
 * holds between zero and five models.
 */
package com.tornera.fantasy.api.model.match_details;

import com.tornera.fantasy.main.PlayerRoles;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

/**
 * Holds a single static helper and declares no fields, so separate calls share nothing except the
 * list a caller passes in.
 */
public final class MyTeamModelKt {

    /**
     * Returns a new ArrayList of role groups for gameCategory, and reorders the caller's
     * teamPlayers as a side effect, so a caller that relies on the earlier order must pass a copy.
     * A null teamPlayers throws at size(), and a null gameCategory throws NullPointerException
     * when the String switch evaluates it. Categories are matched case-sensitively against six
     * literals, so "cricket" in lower case yields an empty list. Player objects are shared by
     * reference between the input and the groups; none are copied.
     */
    public static final ArrayList<PlayerRoleModel> getPlayerRoleList(ArrayList<MyTeamPlayerModel> teamPlayers, String gameCategory) {
        // Allocated before the switch so that every branch appends to and returns this same
        // instance; the default branch hands it back still empty.
        ArrayList<PlayerRoleModel> roleList = new ArrayList<>();
        // Order players by name before grouping them by role
        if (teamPlayers.size() > 1) {
            // The sort runs on teamPlayers itself, which is why the caller sees it reordered.
            // Kotlin's sortWith hands off to the JDK's stable list sort, so two players with equal
            // names keep their incoming relative order. Lists of zero or one element are already
            // ordered and skip the call. Every role pass below walks this list front to back, so
            // each group inherits name order without sorting again.
            CollectionsKt.sortWith(teamPlayers, new Comparator() {
                @Override
                public final int compare(Object first, Object second) {
                    // compareValues puts a null name before any non-null one and otherwise uses
                    // the names' natural compareTo; for strings that ordering is case-sensitive,
                    // so "Zed" sorts ahead of "adam".
                    return ComparisonsKt.compareValues(((MyTeamPlayerModel) first).getPlayerName(), ((MyTeamPlayerModel) second).getPlayerName());
                }
            });
        }
        // Each case ends in its own return, so no branch falls through into the next sport. The
        // order of the role blocks inside a case is the order of the groups in the result.
        switch (gameCategory) {
            // Baseball yields up to four groups, in the order CT, P, IF, OF.
            case "BASEBALL": {
                // Every role block repeats the same five steps: new model, filter pass,
                // setPlayers, role name from the first member, append if non-empty. Changing a
                // role means changing all five steps together, and adding a role means copying the
                // whole block into each sport that needs it.
                PlayerRoleModel ctModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> ctMatches = new ArrayList<>();
                // A fresh iterator walks the full sorted list for each role, so this branch makes
                // four passes; eleven players cost forty-four role checks. A player whose role is
                // none of this sport's constants ends up in no group at all.
                Iterator<MyTeamPlayerModel> ctIterator = teamPlayers.iterator();
                while (ctIterator.hasNext()) {
                    MyTeamPlayerModel player = ctIterator.next();
                    // Roles are compared with ==, by reference rather than equals; a player whose
                    // role is null fails every test and is never collected.
                    if (player.getPlayerRole() == PlayerRoles.CT) {
                        ctMatches.add(player);
                    }
                }
                // The model receives the freshly built list even when it is empty; whether the
                // model is kept is decided afterwards from what getPlayers returns.
                ctModel.setPlayers(ctMatches);
                List<MyTeamPlayerModel> ctPlayers = ctModel.getPlayers();
                // Reads the players back through getPlayers instead of using ctMatches, so the
                // null check covers a getter that returns null; firstOrNull gives null for an
                // empty list instead of throwing.
                MyTeamPlayerModel ctPlayer = ctPlayers != null ? CollectionsKt.firstOrNull(ctPlayers) : null;
                // Every collected player passed the CT test, so the first one's role is CT itself.
                // An empty group would get a null role name, but such a group is never appended
                // below, so no model in the result carries a null role name.
                ctModel.setRoleName(ctPlayer != null ? ctPlayer.getPlayerRole() : null);
                Collection ctAdded = ctModel.getPlayers();
                // Empty groups are dropped, so a team with no CT player returns a list whose first
                // element is the P group; callers cannot find a role by a fixed index.
                if (!(ctAdded == null || ctAdded.isEmpty())) {
                    roleList.add(ctModel);
                }
                // Same steps for role P. With a P player named "alpha" and a CT player named
                // "bravo", the result is [CT: bravo], [P: alpha], because role order decides the
                // order of groups and name order only applies inside a group.
                PlayerRoleModel pModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> pMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> pIterator = teamPlayers.iterator();
                while (pIterator.hasNext()) {
                    MyTeamPlayerModel player = pIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.P) {
                        pMatches.add(player);
                    }
                }
                pModel.setPlayers(pMatches);
                List<MyTeamPlayerModel> pPlayers = pModel.getPlayers();
                MyTeamPlayerModel pPlayer = pPlayers != null ? CollectionsKt.firstOrNull(pPlayers) : null;
                pModel.setRoleName(pPlayer != null ? pPlayer.getPlayerRole() : null);
                Collection pAdded = pModel.getPlayers();
                if (!(pAdded == null || pAdded.isEmpty())) {
                    roleList.add(pModel);
                }
                PlayerRoleModel ifModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> ifMatches = new ArrayList<>();
                // If teamPlayers holds the same player object twice, both entries pass the filter
                // and the IF group lists that player twice; nothing here removes duplicates.
                Iterator<MyTeamPlayerModel> ifIterator = teamPlayers.iterator();
                while (ifIterator.hasNext()) {
                    MyTeamPlayerModel player = ifIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.IF) {
                        ifMatches.add(player);
                    }
                }
                ifModel.setPlayers(ifMatches);
                List<MyTeamPlayerModel> ifPlayers = ifModel.getPlayers();
                MyTeamPlayerModel ifPlayer = ifPlayers != null ? CollectionsKt.firstOrNull(ifPlayers) : null;
                ifModel.setRoleName(ifPlayer != null ? ifPlayer.getPlayerRole() : null);
                Collection ifAdded = ifModel.getPlayers();
                if (!(ifAdded == null || ifAdded.isEmpty())) {
                    roleList.add(ifModel);
                }
                // Last baseball group; players carrying roles used only by other sports, such as
                // WK, are picked up by none of the four passes.
                PlayerRoleModel ofModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> ofMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> ofIterator = teamPlayers.iterator();
                while (ofIterator.hasNext()) {
                    MyTeamPlayerModel player = ofIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.OF) {
                        ofMatches.add(player);
                    }
                }
                ofModel.setPlayers(ofMatches);
                List<MyTeamPlayerModel> ofPlayers = ofModel.getPlayers();
                MyTeamPlayerModel ofPlayer = ofPlayers != null ? CollectionsKt.firstOrNull(ofPlayers) : null;
                ofModel.setRoleName(ofPlayer != null ? ofPlayer.getPlayerRole() : null);
                Collection ofAdded = ofModel.getPlayers();
                if (!(ofAdded == null || ofAdded.isEmpty())) {
                    roleList.add(ofModel);
                }
                // Between zero and four models; zero when no player carries CT, P, IF or OF.
                return roleList;
            }
            // Cricket groups come out as WK, BATS, ALLR, BWL. Example: players "p3" BATS, "p1" WK
            // and "p2" BATS sort to p1, p2, p3. WK collects [p1], BATS collects [p2, p3], ALLR and
            // BWL stay empty and are skipped, so two models are returned.
            case "CRICKET": {
                PlayerRoleModel wkModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> wkMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> wkIterator = teamPlayers.iterator();
                while (wkIterator.hasNext()) {
                    MyTeamPlayerModel player = wkIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.WK) {
                        wkMatches.add(player);
                    }
                }
                wkModel.setPlayers(wkMatches);
                List<MyTeamPlayerModel> wkPlayers = wkModel.getPlayers();
                MyTeamPlayerModel wkPlayer = wkPlayers != null ? CollectionsKt.firstOrNull(wkPlayers) : null;
                wkModel.setRoleName(wkPlayer != null ? wkPlayer.getPlayerRole() : null);
                Collection wkAdded = wkModel.getPlayers();
                if (!(wkAdded == null || wkAdded.isEmpty())) {
                    roleList.add(wkModel);
                }
                // The BATS group sits second in the result only when a WK group exists; with no WK
                // player it becomes the first element.
                PlayerRoleModel batsModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> batsMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> batsIterator = teamPlayers.iterator();
                while (batsIterator.hasNext()) {
                    MyTeamPlayerModel player = batsIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.BATS) {
                        batsMatches.add(player);
                    }
                }
                batsModel.setPlayers(batsMatches);
                List<MyTeamPlayerModel> batsPlayers = batsModel.getPlayers();
                MyTeamPlayerModel batsPlayer = batsPlayers != null ? CollectionsKt.firstOrNull(batsPlayers) : null;
                batsModel.setRoleName(batsPlayer != null ? batsPlayer.getPlayerRole() : null);
                Collection batsAdded = batsModel.getPlayers();
                if (!(batsAdded == null || batsAdded.isEmpty())) {
                    roleList.add(batsModel);
                }
                // ALLR is also filtered in the KABADDI branch, so a change to how ALLR players are
                // grouped may have to be made in both places.
                PlayerRoleModel allrModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> allrMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> allrIterator = teamPlayers.iterator();
                while (allrIterator.hasNext()) {
                    MyTeamPlayerModel player = allrIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.ALLR) {
                        allrMatches.add(player);
                    }
                }
                allrModel.setPlayers(allrMatches);
                List<MyTeamPlayerModel> allrPlayers = allrModel.getPlayers();
                MyTeamPlayerModel allrPlayer = allrPlayers != null ? CollectionsKt.firstOrNull(allrPlayers) : null;
                allrModel.setRoleName(allrPlayer != null ? allrPlayer.getPlayerRole() : null);
                Collection allrAdded = allrModel.getPlayers();
                if (!(allrAdded == null || allrAdded.isEmpty())) {
                    roleList.add(allrModel);
                }
                // BWL is the last cricket pass; a team made only of BWL players returns a
                // single-element list.
                PlayerRoleModel bwlModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> bwlMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> bwlIterator = teamPlayers.iterator();
                while (bwlIterator.hasNext()) {
                    MyTeamPlayerModel player = bwlIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.BWL) {
                        bwlMatches.add(player);
                    }
                }
                bwlModel.setPlayers(bwlMatches);
                List<MyTeamPlayerModel> bwlPlayers = bwlModel.getPlayers();
                MyTeamPlayerModel bwlPlayer = bwlPlayers != null ? CollectionsKt.firstOrNull(bwlPlayers) : null;
                bwlModel.setRoleName(bwlPlayer != null ? bwlPlayer.getPlayerRole() : null);
                Collection bwlAdded = bwlModel.getPlayers();
                if (!(bwlAdded == null || bwlAdded.isEmpty())) {
                    roleList.add(bwlModel);
                }
                // Between zero and four models for cricket.
                return roleList;
            }
            // Football order is GK, DEF, MID, FWD. HOCKEY below runs exactly these four roles in
            // the same order, so both categories group the same list identically.
            case "FOOTBALL": {
                PlayerRoleModel gkModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> gkMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> gkIterator = teamPlayers.iterator();
                while (gkIterator.hasNext()) {
                    MyTeamPlayerModel player = gkIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.GK) {
                        gkMatches.add(player);
                    }
                }
                gkModel.setPlayers(gkMatches);
                List<MyTeamPlayerModel> gkPlayers = gkModel.getPlayers();
                MyTeamPlayerModel gkPlayer = gkPlayers != null ? CollectionsKt.firstOrNull(gkPlayers) : null;
                gkModel.setRoleName(gkPlayer != null ? gkPlayer.getPlayerRole() : null);
                Collection gkAdded = gkModel.getPlayers();
                if (!(gkAdded == null || gkAdded.isEmpty())) {
                    roleList.add(gkModel);
                }
                // DEF is filtered in the KABADDI and HOCKEY branches as well, each with its own
                // copy of this block.
                PlayerRoleModel defModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> defMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> defIterator = teamPlayers.iterator();
                while (defIterator.hasNext()) {
                    MyTeamPlayerModel player = defIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.DEF) {
                        defMatches.add(player);
                    }
                }
                defModel.setPlayers(defMatches);
                List<MyTeamPlayerModel> defPlayers = defModel.getPlayers();
                MyTeamPlayerModel defPlayer = defPlayers != null ? CollectionsKt.firstOrNull(defPlayers) : null;
                defModel.setRoleName(defPlayer != null ? defPlayer.getPlayerRole() : null);
                Collection defAdded = defModel.getPlayers();
                if (!(defAdded == null || defAdded.isEmpty())) {
                    roleList.add(defModel);
                }
                // MID is collected after DEF, so a MID player named "p1" still follows a DEF
                // player named "p9" in the overall order of the result.
                PlayerRoleModel midModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> midMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> midIterator = teamPlayers.iterator();
                while (midIterator.hasNext()) {
                    MyTeamPlayerModel player = midIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.MID) {
                        midMatches.add(player);
                    }
                }
                midModel.setPlayers(midMatches);
                List<MyTeamPlayerModel> midPlayers = midModel.getPlayers();
                MyTeamPlayerModel midPlayer = midPlayers != null ? CollectionsKt.firstOrNull(midPlayers) : null;
                midModel.setRoleName(midPlayer != null ? midPlayer.getPlayerRole() : null);
                Collection midAdded = midModel.getPlayers();
                if (!(midAdded == null || midAdded.isEmpty())) {
                    roleList.add(midModel);
                }
                PlayerRoleModel fwdModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> fwdMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> fwdIterator = teamPlayers.iterator();
                while (fwdIterator.hasNext()) {
                    MyTeamPlayerModel player = fwdIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.FWD) {
                        fwdMatches.add(player);
                    }
                }
                fwdModel.setPlayers(fwdMatches);
                List<MyTeamPlayerModel> fwdPlayers = fwdModel.getPlayers();
                MyTeamPlayerModel fwdPlayer = fwdPlayers != null ? CollectionsKt.firstOrNull(fwdPlayers) : null;
                fwdModel.setRoleName(fwdPlayer != null ? fwdPlayer.getPlayerRole() : null);
                Collection fwdAdded = fwdModel.getPlayers();
                if (!(fwdAdded == null || fwdAdded.isEmpty())) {
                    roleList.add(fwdModel);
                }
                return roleList;
            }
            // Kabaddi has three groups: DEF, ALLR, RAID. Here DEF comes first, and there is no GK
            // pass, so a GK player sent under this category is left out of every group.
            case "KABADDI": {
                PlayerRoleModel defModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> defMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> defIterator = teamPlayers.iterator();
                while (defIterator.hasNext()) {
                    MyTeamPlayerModel player = defIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.DEF) {
                        defMatches.add(player);
                    }
                }
                defModel.setPlayers(defMatches);
                List<MyTeamPlayerModel> defPlayers = defModel.getPlayers();
                MyTeamPlayerModel defPlayer = defPlayers != null ? CollectionsKt.firstOrNull(defPlayers) : null;
                defModel.setRoleName(defPlayer != null ? defPlayer.getPlayerRole() : null);
                Collection defAdded = defModel.getPlayers();
                if (!(defAdded == null || defAdded.isEmpty())) {
                    roleList.add(defModel);
                }
                PlayerRoleModel allrModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> allrMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> allrIterator = teamPlayers.iterator();
                while (allrIterator.hasNext()) {
                    MyTeamPlayerModel player = allrIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.ALLR) {
                        allrMatches.add(player);
                    }
                }
                allrModel.setPlayers(allrMatches);
                List<MyTeamPlayerModel> allrPlayers = allrModel.getPlayers();
                MyTeamPlayerModel allrPlayer = allrPlayers != null ? CollectionsKt.firstOrNull(allrPlayers) : null;
                allrModel.setRoleName(allrPlayer != null ? allrPlayer.getPlayerRole() : null);
                Collection allrAdded = allrModel.getPlayers();
                if (!(allrAdded == null || allrAdded.isEmpty())) {
                    roleList.add(allrModel);
                }
                // RAID is last. With "p1" as RAID and "p2" as DEF, the result is [DEF: p2], [RAID:
                // p1], so p1 appears second even though its name sorts first.
                PlayerRoleModel raidModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> raidMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> raidIterator = teamPlayers.iterator();
                while (raidIterator.hasNext()) {
                    MyTeamPlayerModel player = raidIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.RAID) {
                        raidMatches.add(player);
                    }
                }
                raidModel.setPlayers(raidMatches);
                List<MyTeamPlayerModel> raidPlayers = raidModel.getPlayers();
                MyTeamPlayerModel raidPlayer = raidPlayers != null ? CollectionsKt.firstOrNull(raidPlayers) : null;
                raidModel.setRoleName(raidPlayer != null ? raidPlayer.getPlayerRole() : null);
                Collection raidAdded = raidModel.getPlayers();
                if (!(raidAdded == null || raidAdded.isEmpty())) {
                    roleList.add(raidModel);
                }
                // Between zero and three models for kabaddi.
                return roleList;
            }
            // Basketball has the most groups, five: C, PF, PG, SF, SG. A roster with all five
            // roles therefore returns five models, the largest result this method produces.
            case "BASKETBALL": {
                PlayerRoleModel cModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> cMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> cIterator = teamPlayers.iterator();
                while (cIterator.hasNext()) {
                    MyTeamPlayerModel player = cIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.C) {
                        cMatches.add(player);
                    }
                }
                cModel.setPlayers(cMatches);
                List<MyTeamPlayerModel> cPlayers = cModel.getPlayers();
                MyTeamPlayerModel cPlayer = cPlayers != null ? CollectionsKt.firstOrNull(cPlayers) : null;
                cModel.setRoleName(cPlayer != null ? cPlayer.getPlayerRole() : null);
                Collection cAdded = cModel.getPlayers();
                if (!(cAdded == null || cAdded.isEmpty())) {
                    roleList.add(cModel);
                }
                // PF follows C; as in every branch, a player matches at most the passes whose
                // constant is the same reference as its role.
                PlayerRoleModel pfModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> pfMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> pfIterator = teamPlayers.iterator();
                while (pfIterator.hasNext()) {
                    MyTeamPlayerModel player = pfIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.PF) {
                        pfMatches.add(player);
                    }
                }
                pfModel.setPlayers(pfMatches);
                List<MyTeamPlayerModel> pfPlayers = pfModel.getPlayers();
                MyTeamPlayerModel pfPlayer = pfPlayers != null ? CollectionsKt.firstOrNull(pfPlayers) : null;
                pfModel.setRoleName(pfPlayer != null ? pfPlayer.getPlayerRole() : null);
                Collection pfAdded = pfModel.getPlayers();
                if (!(pfAdded == null || pfAdded.isEmpty())) {
                    roleList.add(pfModel);
                }
                PlayerRoleModel pgModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> pgMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> pgIterator = teamPlayers.iterator();
                while (pgIterator.hasNext()) {
                    MyTeamPlayerModel player = pgIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.PG) {
                        pgMatches.add(player);
                    }
                }
                pgModel.setPlayers(pgMatches);
                List<MyTeamPlayerModel> pgPlayers = pgModel.getPlayers();
                MyTeamPlayerModel pgPlayer = pgPlayers != null ? CollectionsKt.firstOrNull(pgPlayers) : null;
                pgModel.setRoleName(pgPlayer != null ? pgPlayer.getPlayerRole() : null);
                Collection pgAdded = pgModel.getPlayers();
                if (!(pgAdded == null || pgAdded.isEmpty())) {
                    roleList.add(pgModel);
                }
                // SF comes after PG, so the alphabetical order of role names is not guaranteed;
                // only the order of these blocks matters.
                PlayerRoleModel sfModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> sfMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> sfIterator = teamPlayers.iterator();
                while (sfIterator.hasNext()) {
                    MyTeamPlayerModel player = sfIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.SF) {
                        sfMatches.add(player);
                    }
                }
                sfModel.setPlayers(sfMatches);
                List<MyTeamPlayerModel> sfPlayers = sfModel.getPlayers();
                MyTeamPlayerModel sfPlayer = sfPlayers != null ? CollectionsKt.firstOrNull(sfPlayers) : null;
                sfModel.setRoleName(sfPlayer != null ? sfPlayer.getPlayerRole() : null);
                Collection sfAdded = sfModel.getPlayers();
                if (!(sfAdded == null || sfAdded.isEmpty())) {
                    roleList.add(sfModel);
                }
                // SG is the last basketball pass; players with football or cricket roles fall
                // through all five filters unmatched.
                PlayerRoleModel sgModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> sgMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> sgIterator = teamPlayers.iterator();
                while (sgIterator.hasNext()) {
                    MyTeamPlayerModel player = sgIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.SG) {
                        sgMatches.add(player);
                    }
                }
                sgModel.setPlayers(sgMatches);
                List<MyTeamPlayerModel> sgPlayers = sgModel.getPlayers();
                MyTeamPlayerModel sgPlayer = sgPlayers != null ? CollectionsKt.firstOrNull(sgPlayers) : null;
                sgModel.setRoleName(sgPlayer != null ? sgPlayer.getPlayerRole() : null);
                Collection sgAdded = sgModel.getPlayers();
                if (!(sgAdded == null || sgAdded.isEmpty())) {
                    roleList.add(sgModel);
                }
                // Between zero and five models for basketball.
                return roleList;
            }
            // Hockey repeats the football roles and order, GK, DEF, MID, FWD, with separate code,
            // so the two branches must be edited together to stay identical.
            case "HOCKEY": {
                PlayerRoleModel gkModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> gkMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> gkIterator = teamPlayers.iterator();
                while (gkIterator.hasNext()) {
                    MyTeamPlayerModel player = gkIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.GK) {
                        gkMatches.add(player);
                    }
                }
                gkModel.setPlayers(gkMatches);
                List<MyTeamPlayerModel> gkPlayers = gkModel.getPlayers();
                MyTeamPlayerModel gkPlayer = gkPlayers != null ? CollectionsKt.firstOrNull(gkPlayers) : null;
                gkModel.setRoleName(gkPlayer != null ? gkPlayer.getPlayerRole() : null);
                Collection gkAdded = gkModel.getPlayers();
                if (!(gkAdded == null || gkAdded.isEmpty())) {
                    roleList.add(gkModel);
                }
                // A DEF player in a hockey team lands here with the same role name a football team
                // would get, because the same constant is used.
                PlayerRoleModel defModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> defMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> defIterator = teamPlayers.iterator();
                while (defIterator.hasNext()) {
                    MyTeamPlayerModel player = defIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.DEF) {
                        defMatches.add(player);
                    }
                }
                defModel.setPlayers(defMatches);
                List<MyTeamPlayerModel> defPlayers = defModel.getPlayers();
                MyTeamPlayerModel defPlayer = defPlayers != null ? CollectionsKt.firstOrNull(defPlayers) : null;
                defModel.setRoleName(defPlayer != null ? defPlayer.getPlayerRole() : null);
                Collection defAdded = defModel.getPlayers();
                if (!(defAdded == null || defAdded.isEmpty())) {
                    roleList.add(defModel);
                }
                PlayerRoleModel midModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> midMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> midIterator = teamPlayers.iterator();
                while (midIterator.hasNext()) {
                    MyTeamPlayerModel player = midIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.MID) {
                        midMatches.add(player);
                    }
                }
                midModel.setPlayers(midMatches);
                List<MyTeamPlayerModel> midPlayers = midModel.getPlayers();
                MyTeamPlayerModel midPlayer = midPlayers != null ? CollectionsKt.firstOrNull(midPlayers) : null;
                midModel.setRoleName(midPlayer != null ? midPlayer.getPlayerRole() : null);
                Collection midAdded = midModel.getPlayers();
                if (!(midAdded == null || midAdded.isEmpty())) {
                    roleList.add(midModel);
                }
                // FWD is the final hockey pass, so forwards are always the last group when
                // present.
                PlayerRoleModel fwdModel = new PlayerRoleModel();
                ArrayList<MyTeamPlayerModel> fwdMatches = new ArrayList<>();
                Iterator<MyTeamPlayerModel> fwdIterator = teamPlayers.iterator();
                while (fwdIterator.hasNext()) {
                    MyTeamPlayerModel player = fwdIterator.next();
                    if (player.getPlayerRole() == PlayerRoles.FWD) {
                        fwdMatches.add(player);
                    }
                }
                fwdModel.setPlayers(fwdMatches);
                List<MyTeamPlayerModel> fwdPlayers = fwdModel.getPlayers();
                MyTeamPlayerModel fwdPlayer = fwdPlayers != null ? CollectionsKt.firstOrNull(fwdPlayers) : null;
                fwdModel.setRoleName(fwdPlayer != null ? fwdPlayer.getPlayerRole() : null);
                Collection fwdAdded = fwdModel.getPlayers();
                if (!(fwdAdded == null || fwdAdded.isEmpty())) {
                    roleList.add(fwdModel);
                }
                // Between zero and four models for hockey.
                return roleList;
            }
            // Any category other than the six literals returns the empty list, yet teamPlayers has
            // already been sorted by the step above the switch.
            default:
                return roleList;
        }
    }

}
