/*
 * Immutable value holder for a yes side and a no side, each with a float price, a name and an
 * image URL, plus a time string. The constructor sets all seven final fields once. equals,
 * hashCode and toString each read all seven fields in the same order, so two instances built from
 * equal arguments compare equal, hash alike and print alike.
 */
package app.opinion.model;

import java.util.Objects;

public final class ActivityBookItem {
    public final float yesPrice;
    public final String yesName;
    public final String yesImageUrl;
    public final float noPrice;
    public final String noName;
    public final String noImageUrl;
    public final String timeString;

    @Override
    public int hashCode() {
        // The hash starts from the yes price bits, then multiplies by 31 and adds each following
        // field. Each String field is dereferenced here, so hashing throws NullPointerException if
        // any of them is null.
        int result = Float.floatToIntBits(this.yesPrice);
        result = result * 31 + this.yesName.hashCode();
        result = result * 31 + this.yesImageUrl.hashCode();
        result = result * 31 + Float.floatToIntBits(this.noPrice);
        result = result * 31 + this.noName.hashCode();
        result = result * 31 + this.noImageUrl.hashCode();
        result = result * 31 + this.timeString.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ActivityBookItem(yesPrice=" + this.yesPrice + ", yesName=" + this.yesName + ", yesImageUrl=" + this.yesImageUrl + ", noPrice=" + this.noPrice + ", noName=" + this.noName + ", noImageUrl=" + this.noImageUrl + ", timeString=" + this.timeString + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ActivityBookItem)) {
            return false;
        } else {
            ActivityBookItem item = (ActivityBookItem) other;
            // Float.compare, like floatToIntBits in hashCode, treats NaN as equal to NaN and 0.0
            // as unequal to -0.0, which keeps equal objects hashing alike.
            if (Float.compare(this.yesPrice, item.yesPrice) != 0) {
                return false;
            } else if (!Objects.equals(this.yesName, item.yesName)) {
                return false;
            } else if (!Objects.equals(this.yesImageUrl, item.yesImageUrl)) {
                return false;
            } else if (Float.compare(this.noPrice, item.noPrice) != 0) {
                return false;
            } else if (!Objects.equals(this.noName, item.noName)) {
                return false;
            } else if (!Objects.equals(this.noImageUrl, item.noImageUrl)) {
                return false;
            } else if (!Objects.equals(this.timeString, item.timeString)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public ActivityBookItem(float yesPrice, String yesName, String yesImageUrl, float noPrice, String noName, String noImageUrl, String timeString) {
        this.yesPrice = yesPrice;
        this.yesName = yesName;
        this.yesImageUrl = yesImageUrl;
        this.noPrice = noPrice;
        this.noName = noName;
        this.noImageUrl = noImageUrl;
        this.timeString = timeString;
    }
}
