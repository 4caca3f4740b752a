/*
 * Immutable record of one bid: order id, status, date-time text, side flag, quantity, buy price
 * and an optional profit. The constructor sets every final field once. equals compares the fields
 * in declaration order and stops at the first difference, and hashCode folds the same fields, so
 * equal records hash alike.
 */
package app.opinion.model;

import java.util.Objects;

public final class BidOrderElement {
    public final String orderId;
    public final String bidStatus;
    public final String dateTime;
    public final boolean isYes;
    public final int quantity;
    public final float buyPrice;
    /**
     * Boxed so a bid can carry no profit at all; null is handled here, while the three strings are
     * dereferenced by hashCode.
     */
    public final Float profit;

    @Override
    public int hashCode() {
        int result = this.orderId.hashCode();
        result = result * 31 + this.bidStatus.hashCode();
        result = result * 31 + this.dateTime.hashCode();

        // The side flag adds 1 for true and 0 for false; a null profit adds 0, otherwise the Float
        // hash of its value.
        result = result * 31 + (this.isYes ? 1 : 0);
        result = result * 31 + this.quantity;
        result = result * 31 + Float.floatToIntBits(this.buyPrice);
        return result * 31 + (this.profit == null ? 0 : this.profit.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BidOrderElement)) {
            return false;
        } else {
            BidOrderElement element = (BidOrderElement) other;
            if (!Objects.equals(this.orderId, element.orderId)) {
                return false;
            } else if (!Objects.equals(this.bidStatus, element.bidStatus)) {
                return false;
            } else if (!Objects.equals(this.dateTime, element.dateTime)) {
                return false;
            } else if (this.isYes != element.isYes) {
                return false;
            } else if (this.quantity != element.quantity) {
                return false;
            } else if (Float.compare(this.buyPrice, element.buyPrice) != 0) {
                return false;
            } else if (!Objects.equals(this.profit, element.profit)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public String toString() {
        return "BidOrderElement(orderId=" + this.orderId + ", bidStatus=" + this.bidStatus + ", dateTime=" + this.dateTime + ", isYes=" + this.isYes + ", quantity=" + this.quantity + ", buyPrice=" + this.buyPrice + ", profit=" + this.profit + ')';
    }

    public BidOrderElement(
            String orderId,
            String bidStatus,
            String dateTime,
            boolean isYes,
            int quantity,
            float buyPrice,
            Float profit
    ) {
        this.orderId = orderId;
        this.bidStatus = bidStatus;
        this.dateTime = dateTime;
        this.isYes = isYes;
        this.quantity = quantity;
        this.buyPrice = buyPrice;
        this.profit = profit;
    }
}
