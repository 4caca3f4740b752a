/*
 * Orders UPI apps so that an app whose id appears later in priorityList sorts first, and ids
 * missing from the list (index -1) sort last.
 */
package app.upi;

import com.cashfree.pg.core.api.utils.CFUPIApp;

import java.util.Comparator;
import java.util.List;

public class AppPriorityComparator implements Comparator<CFUPIApp> {

    public final List<String> priorityList;

    public AppPriorityComparator(List<String> priorityList) {
        this.priorityList = priorityList;
    }

    @Override
    public int compare(CFUPIApp app1, CFUPIApp app2) {
        // Example: with the list [A, B], compare(A, B) is compare(1, 0) = 1, so B precedes A.
        return Integer.compare(priorityList.indexOf(app2.getAppId()),priorityList.indexOf(app1.getAppId()));
    }

}
