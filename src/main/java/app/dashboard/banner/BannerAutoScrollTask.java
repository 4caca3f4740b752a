/*
 * Runnable that refreshes banners through a BannerApiManager's factory and then reposts itself on
 * that manager's handler, forming a repeating 30-second loop.
 */
package app.dashboard.banner;

import com.tornera.fantasy.main.dashboard.home.utils.BannerApiManager;

public final class BannerAutoScrollTask implements Runnable {

    public final BannerApiManager asyncOperation;

    public BannerAutoScrollTask(BannerApiManager bannerScrollHandler) {
        this.asyncOperation = bannerScrollHandler;
    }

    // Refreshes the banners and schedules itself again in 30 seconds.
    @Override
    public final void run() {
        BannerApiManager bannerScrollHandler = this.asyncOperation;
        bannerScrollHandler.factory.refresh();
        // Reposting this same instance keeps the loop going; stopping it means removing this
        // runnable from that handler.
        bannerScrollHandler.handler.postDelayed(this, 30000L);
    }
}
