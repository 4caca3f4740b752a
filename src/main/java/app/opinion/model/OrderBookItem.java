/*
 * Immutable row of an order book: a yes and a no price, the quantity at each, and a whole-number
 * progress value for each side. equals and hashCode both go over all six fields in the same order,
 * using Double.compare and the bit pattern of each price, so equal rows always hash alike.
 */
package app.opinion.model;

public final class OrderBookItem {
    public final double yesPrice;
    public final int yesQuantity;
    public final double noPrice;
    public final int noQuantity;
    public final int progressPercentYes;
    public final int progressPercentNo;

    @Override
    public String toString() {
        return "OrderBookItem(yesPrice=" + this.yesPrice + ", yesQuantity=" + this.yesQuantity + ", noPrice=" + this.noPrice + ", noQuantity=" + this.noQuantity + ", progressPercentYes=" + this.progressPercentYes + ", progressPercentNo=" + this.progressPercentNo + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OrderBookItem)) {
            return false;
        } else {
            OrderBookItem item = (OrderBookItem) other;
            if (Double.compare(this.yesPrice, item.yesPrice) != 0) {
                return false;
            } else if (this.yesQuantity != item.yesQuantity) {
                return false;
            } else if (Double.compare(this.noPrice, item.noPrice) != 0) {
                return false;
            } else if (this.noQuantity != item.noQuantity) {
                return false;
            } else if (this.progressPercentYes != item.progressPercentYes) {
                return false;
            } else if (this.progressPercentNo != item.progressPercentNo) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        long yesBits = Double.doubleToLongBits(this.yesPrice);
        // The 64 bits of a double are folded to an int by xoring the high half into the low half;
        // for 1.0 the bits are 0x3FF0000000000000, which gives 0x3FF00000.
        int result = (int) (yesBits ^ yesBits >>> 32);
        // Multiplying by 31 here already advances the chain for the noPrice term added on the next
        // line, so the total matches the plain result * 31 + field pattern.
        int partial = (result * 31 + this.yesQuantity) * 31;
        long noBits = Double.doubleToLongBits(this.noPrice);

        result = (partial + (int) (noBits ^ noBits >>> 32));
        result = result * 31 + this.noQuantity;
        result = result * 31 + this.progressPercentYes;
        return result * 31 + this.progressPercentNo;
    }

    public OrderBookItem(double yesPrice, int yesQuantity, double noPrice, int noQuantity, int progressPercentYes, int progressPercentNo) {
        this.yesPrice = yesPrice;
        this.yesQuantity = yesQuantity;
        this.noPrice = noPrice;
        this.noQuantity = noQuantity;
        this.progressPercentYes = progressPercentYes;
        this.progressPercentNo = progressPercentNo;
    }
}
