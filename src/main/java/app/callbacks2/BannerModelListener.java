package app.callbacks2;

import com.tornera.fantasy.api.model.home.BannerModel;

/**
 * Told which banner of a BannerPagerAdapter was tapped (DepositFragment, HomeFragment).
 */
public interface BannerModelListener {

    void onBannersLoaded(BannerModel bannerModel);
}
