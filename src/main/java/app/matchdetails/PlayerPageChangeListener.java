/*
 * Keeps the player pager's header, page label and previous and next buttons in step with the page
 * being shown. It reaches views through the fragment's findCachedView and counts pages from its
 * playerList.
 */
package app.matchdetails;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fantasy.sg11.R;

public final class PlayerPageChangeListener implements ViewPager.OnPageChangeListener {
    public PlayerPageChangeListener(PlayerInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        int defaultIndex = PlayerInfoFragment2.DEFAULT_INDEX;
        PlayerInfoFragment2 fragment = this.fragment;
        fragment.updatePlayerInfo();
        TextView pageText = (TextView) fragment.findCachedView(R.id.tv_page);
        StringBuilder sb = new StringBuilder();
        sb.append(position + 1);
        sb.append('/');
        sb.append(fragment.playerList.size());
        pageText.setText(sb.toString());
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        PlayerInfoFragment2 fragment = this.fragment;
        TextView prevButton = (TextView) fragment.findCachedView(R.id.btn_prev);
        prevButton.setEnabled(((ViewPager) fragment.findCachedView(R.id.vp_player_info)).getCurrentItem() > 0);
        TextView nextButton = (TextView) fragment.findCachedView(R.id.btn_next);
        nextButton.setEnabled(((ViewPager) fragment.findCachedView(R.id.vp_player_info)).getCurrentItem() < fragment.playerList.size() - 1);
        // Disabled navigation buttons are shown dimmed.
        prevButton = (TextView) fragment.findCachedView(R.id.btn_prev);
        prevButton.setAlpha(((TextView) fragment.findCachedView(R.id.btn_prev)).isEnabled() ? 1.0F : 0.5F);
        nextButton = (TextView) fragment.findCachedView(R.id.btn_next);
        nextButton.setAlpha(((TextView) fragment.findCachedView(R.id.btn_next)).isEnabled() ? 1.0F : 0.5F);
    }

    public final PlayerInfoFragment2 fragment;
}
