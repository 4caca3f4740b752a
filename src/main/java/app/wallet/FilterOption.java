/*
 * Models the date filter choices. DateFilter holds a custom pair of long bounds, and four
 * data-less singletons stand for today, yesterday, this week and this month. startOfDay returns
 * the current moment cut back to midnight.
 */
package app.wallet;

import java.util.Calendar;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public abstract class FilterOption {
    public static Calendar startOfDay() {
        Calendar calendar = Calendar.getInstance();
        // Fields 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, giving
        // 00:00:00.000 of today in the default time zone.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar;
    }

    public static final class DateFilter extends FilterOption {
        /**
         * Compared by value, so two DateFilters with equal bounds are equal and hash alike.
         */
        public final Pair<Long, Long> timeRange;

        public DateFilter(Pair<Long, Long> timeRange) {
            this.timeRange = timeRange;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DateFilter)) {
                return false;
            }
            if (Intrinsics.areEqual(this.timeRange, ((DateFilter) obj).timeRange)) {
                return true;
            }
            return false;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // Unlike equals, this dereferences timeRange, so a null pair throws
            // NullPointerException here.
            return this.timeRange.hashCode();
        }

        @Override // java.lang.Object
        public final String toString() {
            return "DateFilter(timeRange=" + this.timeRange + ")";
        }
    }

    public static final class Today extends FilterOption {
        /**
         * The presets keep Object's identity equals, so they compare equal only through this
         * shared instance.
         */
        public static final Today instance = new Today();
    }

    public static final class Yesterday extends FilterOption {
        public static final Yesterday instance = new Yesterday();
    }

    public static final class ThisWeek extends FilterOption {
        public static final ThisWeek instance = new ThisWeek();
    }

    public static final class ThisMonth extends FilterOption {
        public static final ThisMonth instance = new ThisMonth();
    }
}
