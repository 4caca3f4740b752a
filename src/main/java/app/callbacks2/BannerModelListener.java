package app.callbacks2;

import com.tornera.fantasy.api.model.home.BannerModel;

/**
 * Told when a home or deposit banner is tapped; the screen routes by the banner's type and screen.
 */
public interface BannerModelListener {
    void onBannersLoaded(BannerModel bannerModel);
}
