/*
 * Comparator whose meaning depends on mode. In mode 0, target is a list of app ids, and CFUPIApp
 * values are ordered exactly like AppPriorityComparator orders them. In any other mode, target is
 * a MyTeamPickerAdapter, and teams not in its joinedTeamIds move ahead of joined ones. A target or
 * items of the wrong type for the mode fail with ClassCastException.
 */
package app.upi;

import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.MyTeamPickerAdapter;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class ItemOrderComparator implements Comparator {

    public final int mode;
    public final Object target;

    public ItemOrderComparator(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public int compare(Object second_source, Object first_source) {
        final Object second = second_source;
        final Object first = first_source;

        switch (mode){
            case 0:
                List upiOrders = (List) target;
                CFUPIApp o1 = (CFUPIApp) first;
                CFUPIApp o2 = (CFUPIApp) second;

                int secondVal = upiOrders.indexOf(o1.getAppId());
                int firstVal = upiOrders.indexOf(o2.getAppId());
                // Returns compare(index of right app, index of left app), so with [A, B] B sorts
                // before A, and unknown ids sort last.
                return Integer.compare(secondVal,firstVal);
            default:
                MyTeamModel f = (MyTeamModel) first;
                MyTeamModel s = (MyTeamModel) second;


                MyTeamPickerAdapter ptAdapter = (MyTeamPickerAdapter) target;

                // A mixed pair always puts the unjoined team first, and a pair with the same
                // joined state compares equal, so a stable sort keeps its prior order.
                if (CollectionsKt.contains(ptAdapter.joinedTeamIds, f.getTeamId())
                        && !CollectionsKt.contains(ptAdapter.joinedTeamIds, s.getTeamId())) {
                    return -1; // `s` goes before `f`
                } else if (CollectionsKt.contains(ptAdapter.joinedTeamIds, s.getTeamId())
                        && !CollectionsKt.contains(ptAdapter.joinedTeamIds, f.getTeamId())) {
                    return 1;  // `f` goes before `s`
                } else {
                    return 0;  // maintain order
                }

        }
    }
}
