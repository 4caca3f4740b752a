package app.coinprofile;

import com.fantasy.sg11.R;

import app.base2.BaseFragment2;

/**
 * The profile tab of the coin (non-RMG) build. This build has real-money gaming on
 * (BuildConfig.IS_RMG_ENABLED), so the home container never shows it; the page is empty.
 */
public final class CoinProfileFragment extends BaseFragment2 {

    @Override
    public int getLayoutId() {
        return R.layout.frag_coin_profile;
    }

    @Override
    public String getScreenName() {
        return CoinProfileFragment.class.getSimpleName();
    }

    @Override
    public String getCacheKey() {
        return CoinProfileFragment.class.getSimpleName();
    }

    @Override
    public void initTasks() {
    }
}
