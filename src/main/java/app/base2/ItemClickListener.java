/*
 * A single click listener class serves several screens; kind chooses the behaviour and fixes the
 * types that owner and data are cast to. Kind 0 forwards a ListAdapter row click, 1 passes a
 * banner to the pager's listener, and 2 toggles a player in the lineup picker. Kinds 3 and 4 hand
 * an item to its adapter's onItemClick, and any other value leaves the OTP screen by going back. A
 * kind paired with the wrong objects fails with ClassCastException on click.
 */
package app.base2;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.api.model.opinion.portfolio.MyPortfolioRes;
import com.tornera.fantasy.api.model.opinion.portfolio.PredictionDetailsRes;

import java.util.List;

import app.auth.verify.OtpVerifyFragment;
import app.bookui.PortfolioAdapter;
import app.bookui.PredictionEventAdapter;
import app.callbacks2.BannerModelListener;
import app.callbacks2.BannerPagerAdapter;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref.IntRef;
import app.leaderboard.SelectTeamPreLineupsFragment;
import app.util.FormatUtils;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;

    public final Object data;

    public final Object owner;

    public ItemClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.data = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.data;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                ListAdapter listAdapter = (ListAdapter) obj2;
                ListAdapter.ItemViewHolder itemViewHolder = (ListAdapter.ItemViewHolder) obj;
                List list = listAdapter.items;
                // The adapter position is read at click time, so the item matches the row's
                // current place. A position of -1 (no position, for example a removed row) or a
                // null or empty list makes the click do nothing.
                if (list != null && !list.isEmpty() && itemViewHolder.getAdapterPosition() >= 0) {
                    try {
                        if (itemViewHolder.getAdapterPosition() < list.size()) {
                            Function3 ternaryFunction = listAdapter.itemClickAction;
                            if (ternaryFunction != null) {
                                // Arguments go as (view, item, position), unlike bindAction's
                                // (holder, position, item).
                                ternaryFunction.invoke(view, list.get(itemViewHolder.getAdapterPosition()), Integer.valueOf(itemViewHolder.getAdapterPosition()));
                                return;
                            }
                            return;
                        }
                        // Positions past the end of the list fall back to the first item
                        Function3 ternaryFunction2 = listAdapter.itemClickAction;
                        if (ternaryFunction2 != null) {
                            ternaryFunction2.invoke(view, list.get(0), Integer.valueOf(itemViewHolder.getAdapterPosition()));
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        String message = e.getMessage();
                        if (message != null) {
                            FormatUtils.logMessage(message);
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                BannerPagerAdapter bannerPagerAdapter = (BannerPagerAdapter) obj2;
                IntRef position = (IntRef) obj;
                BannerModelListener bannerModelListener = bannerPagerAdapter.listener;
                if (bannerModelListener != null) {
                    // position.element is read when the click happens, not when this listener was
                    // built.
                    bannerModelListener.onBannersLoaded(bannerPagerAdapter.bannerList.get(position.element));
                    return;
                }
                return;
            case 2:
                MyTeamPlayerModel myTeamPlayerModel = (MyTeamPlayerModel) obj2;
                SelectTeamPreLineupsFragment selectTeamPreLineupsFragment = (SelectTeamPreLineupsFragment) obj;
                int i4 = SelectTeamPreLineupsFragment.NO_INDEX;
                // In this case owner is the player and data is the fragment. A selected player can
                // always be deselected, but selecting one must first pass canSelectPlayer with
                // true as its second argument.
                if (myTeamPlayerModel.isPlayerSelected() || selectTeamPreLineupsFragment.canSelectPlayer(myTeamPlayerModel, true)) {
                    // The flag is flipped first. Then the whole list is refreshed, the fragment is
                    // told the selection changed, and the bottom sheet is dismissed if the
                    // fragment holds one.
                    myTeamPlayerModel.setPlayerSelected(true ^ myTeamPlayerModel.isPlayerSelected());
                    RecyclerView recyclerView = (RecyclerView) selectTeamPreLineupsFragment.findViewCached(R.id.rv_team_player_list);
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    selectTeamPreLineupsFragment.notifySelectionChanged();
                    AppCompatDialog bottomSheet = selectTeamPreLineupsFragment.bottomSheet;
                    if (bottomSheet != null) {
                        bottomSheet.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                PredictionEventAdapter predictionEventAdapter = (PredictionEventAdapter) obj2;
                PredictionDetailsRes.PredictionEvents item = (PredictionDetailsRes.PredictionEvents) obj;
                if (predictionEventAdapter.hideProfit) {
                    // When hideProfit is set, the winnings are cleared on the item object itself,
                    // so the change stays on that model after the callback.
                    item.setWinnings(null);
                }
                predictionEventAdapter.onItemClick.invoke(item);
                return;
            case 4:
                PortfolioAdapter portfolioAdapter = (PortfolioAdapter) obj2;
                MyPortfolioRes.Data.PortfolioItem portfolioItem = (MyPortfolioRes.Data.PortfolioItem) obj;
                portfolioAdapter.onItemClick.invoke(portfolioItem);
                return;
            default:
                OtpVerifyFragment otpVerifyFragment = (OtpVerifyFragment) obj2;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) obj;
                int i7 = OtpVerifyFragment.INIT_MARKER;
                // The back callback is disabled first so it does not catch onBackPressed, which
                // then reaches the activity's normal back handling. The sheet is dismissed
                // afterwards.
                OnBackPressedCallback onBackPressedCallback = otpVerifyFragment.backCallback;
                if (onBackPressedCallback != null) {
                    onBackPressedCallback.setEnabled(false);
                }
                otpVerifyFragment.requireActivity().onBackPressed();
                bottomSheetDialog.dismiss();
                return;
        }
    }
}
