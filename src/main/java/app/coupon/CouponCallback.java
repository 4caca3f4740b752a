package app.coupon;

import com.tornera.fantasy.api.model.profile.Promocode;

/**
 * Told by ApplyCouponFragment which promocode the server accepted, and the code as applied.
 */
public interface CouponCallback {

    void onPromocodeApplied(Promocode promocode, String appliedCode);
}
