/*
 * Models the rows of a transaction history list as two subtypes: a date separator and a wrapped
 * transaction. Each subtype compares, hashes and prints by its single field, so two rows with
 * equal content count as equal.
 */
package app.profile2;

import com.tornera.fantasy.api.model.profile.transactions.Transaction;

import network.ApiCaller;

import kotlin.jvm.internal.Intrinsics;

public abstract class TransactionListItem {

    public static final class DateSeparator extends TransactionListItem {
        public final String date;

        public String toString() {
            // Prints as DateSeparator(date=...) with a closing parenthesis appended.
            return ApiCaller.appendWithSuffix(new StringBuilder("DateSeparator(date="), this.date, ')');
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof DateSeparator)) {
                return false;
            } else {
                DateSeparator other = (DateSeparator) o;
                // Equality goes by the date text, and areEqual also accepts two null dates.
                return Intrinsics.areEqual(this.date, other.date);
            }
        }

        public int hashCode() {
            // Unlike equals, this throws if the date is null.
            return this.date.hashCode();
        }

        public DateSeparator(String date) {
            this.date = date;
        }
    }

    public static final class TransactionElement extends TransactionListItem {
        public final Transaction transaction;

        public String toString() {
            return "TransactionElement(transaction=" + this.transaction + ')';
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof TransactionElement)) {
                return false;
            } else {
                TransactionElement other = (TransactionElement) o;
                // Two elements are equal when their wrapped transactions are equal under the
                // transaction's own equals.
                return Intrinsics.areEqual(this.transaction, other.transaction);
            }
        }

        public int hashCode() {
            // A null transaction throws here, although equals would still compare it.
            return this.transaction.hashCode();
        }

        public TransactionElement(Transaction transaction) {
            this.transaction = transaction;
        }
    }
}
