/*
 * Shows a bottom-sheet dialog for paying to join a league with one or more chosen teams: it totals
 * the entry fee over the teams, subtracts any applied promocode discount and a cash-bonus share,
 * and shows the rest as the amount to pay. calculateAmounts and calculateBonusUsage read the
 * stored user's balances from AppPreferences and the promoCode field. updateBalanceViews and
 * updatePayableText rerun them whenever the promo or the profile changes. showKycDetails either
 * asks for Aadhaar verification, opens the deposit screen when the wallet share falls short of the
 * payable amount, or hands the promo code to onPromoApplied and closes. After a successful deposit
 * the profile is requested again, and onProfileLoaded saves the user and refreshes the figures.
 */
package app.leaderboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.KycDocType;
import com.tornera.fantasy.Screen;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.enums.KycStatus;
import com.tornera.fantasy.api.model.enums.MatchStatus;
import com.tornera.fantasy.api.model.match_details.LeaguesModel;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.api.model.pointsdata.pop_up.ScorePointDTO;
import com.tornera.fantasy.api.model.profile.KYCDetailModel;
import com.tornera.fantasy.api.model.profile.Promocode;
import com.tornera.fantasy.api.model.profile.User;
import com.tornera.fantasy.api.model.profile.affiliate.AffiliateResponseDTO;
import com.tornera.fantasy.api.model.profile.response.KYCDetail;
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard;
import com.tornera.fantasy.api.model.profile.response.ResBankVerification;
import com.tornera.fantasy.api.model.profile.response.ResDownloadTDSCertificate;
import com.tornera.fantasy.api.model.profile.response.ResKYCDetail;
import com.tornera.fantasy.api.model.profile.response.ResKYCDisclaimer;
import com.tornera.fantasy.api.model.profile.response.ResLeaderShipBoard;
import com.tornera.fantasy.api.model.profile.response.ResPendingWithdrawal;
import com.tornera.fantasy.api.model.profile.response.ResProfile;
import com.tornera.fantasy.helper.util.Spannable;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.MyTeamAdapter;
import com.tornera.fantasy.main.dashboard.profile.activity.DepositAct;

import app.analytics.AnalyticsHelper;
import app.analytics.ScreenNames;
import app.game.BooleanFlags;
import network.AppPreferences;
import app.presenter.ProfilePresenter;
import app.base2.BaseFragment;
import app.ui.form.NavigationState;
import app.util.FormatUtils;
import app.view.KycView;
import app.view.ProfileView;
import app.wallet.KycVerificationDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Bottom sheet with the entry amount of the selected teams, the usable bonus and the join button
public final class JoinPaymentSheet extends BaseFragment implements MyTeamAdapter.MyTeamClickListeners, KycView, ProfileView {

    public static final int INITIAL_VALUE = 0;

    /**
     * Views found by id in the current view hierarchy, keyed by the boxed id; emptied in
     * onDestroyView so no view from a destroyed hierarchy is returned later.
     */
    @NotNull public final LinkedHashMap viewCache;

    /**
     * Teams being joined with; its size multiplies entryFee in every total shown here.
     */
    @NotNull public final List<MyTeamModel> selectedTeams;

    /**
     * Screen name for analytics, returned by getScreenName.
     */
    @NotNull public final String logTag;

    /**
     * Resolved on first use; getUserViewModel casts its value to AppPreferences, the source of the
     * stored user read for every balance.
     */
    @NotNull public final Lazy userViewModelLazy;
    /**
     * Cast to ProfilePresenter in onActivityResult to request the profile again after a deposit.
     */
    @NotNull public final Lazy trackerLazy;
    @NotNull public final Lazy kycHelperLazy;

    /**
     * Percentage of the entry, after the promo, that cash bonus may cover; null counts as 0, so no
     * bonus is used.
     */
    public final Integer feePercent;

    /**
     * Fee for one team; the total entry is this times the team count.
     */
    public final double entryFee;

    public final String leagueTitle;

    /**
     * Chooses the bonus rule: a discount league computes bonus on one team's fee, any other league
     * on all teams, and a null league uses no bonus.
     */
    public final LeaguesModel league;

    /**
     * Called with the applied promo code, or null, once the wallet share covers the payable
     * amount.
     */
    public final Function1<String, Unit> onPromoApplied;
    /**
     * Formatted total entry, set in onActivityCreated before updatePayableText reads it for the
     * struck-through price and the equality check.
     */
    @Nullable public String totalEntryText;

    /**
     * Applied promocode; null means no discount. The remove button sets it back to null.
     */
    public Promocode promoCode;


    public JoinPaymentSheet(String matchKey, Integer feePercent, double entryFee, @NotNull ArrayList<MyTeamModel> selectedTeams, String leagueTitle, LeaguesModel league, Function1<String, Unit> onPromoApplied) {
        super();
        this.viewCache = new LinkedHashMap();

        this.matchKey = matchKey;
        this.feePercent = feePercent;
        this.entryFee = entryFee;
        // Stores the caller's list itself, not a copy, so later changes to that list change the
        // totals here.
        this.selectedTeams = (List)selectedTeams;

        logTag = ScreenNames.findScreenName(JoinPaymentSheet.class);

        this.leagueTitle=leagueTitle;
        this.league=league;
        this.onPromoApplied=onPromoApplied;
        // The three providers receive this fragment and build their values only on the first
        // getValue, not while the constructor runs.
        this.userViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLocatorProvider(this));
        this.trackerLazy = LazyKt.lazy(new WalletViewModelProvider(this));
        this.kycHelperLazy = LazyKt.lazy(new PromoViewModelProvider(this));
    }

    /**
     * Sent to the promocode screen together with the amount and the team count.
     */
    public final String matchKey;

    @NotNull
    @Override
    public final String getScreenName() {
        return this.logTag;
    }

    @Override
    public final void clearCache() {
        this.viewCache.clear();
    }


    /**
     * Looks in viewCache first, then in getView(). A view found in the hierarchy is cached. Null
     * comes back when the view is not created yet or has no view with that id. Nulls are never
     * cached, so a later call searches again.
     */
    public final View findCachedView(int id) {
        Map cache = (Map)this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }

        return view;
    }

    public final AppPreferences getUserViewModel() {
        return (AppPreferences)this.userViewModelLazy.getValue();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views come from findCachedView, which needs the hierarchy inflated in onCreateView;
        // onActivityCreated runs after that.
        TextView selectedTeamsView = (TextView) this.findCachedView(R.id.tv_selected_teams);
        int pluralsId = R.plurals.teams_selected;
        Collection teamCollection = this.selectedTeams;
        // The plural form is picked by the team count, which is also the format argument, e.g. 3
        // teams fill the three-team form with 3.
        selectedTeamsView.setText((CharSequence)this.getResources().getQuantityString(pluralsId, teamCollection.size(), Integer.valueOf(this.selectedTeams.size())));
        // For example an entryFee of 50 and 3 teams give 150.
        double totalEntryAmount=this.entryFee * (double)teamCollection.size();
        String formattedAmount = FormatUtils.formatDecimal(totalEntryAmount, 0, 3);
        this.totalEntryText = formattedAmount;
        TextView totalEntryView = (TextView) this.findCachedView(R.id.tv_total_entry);
        String totalEntryLabel = this.getString(R.string.rs_amount, formattedAmount);
        totalEntryView.setText((CharSequence)totalEntryLabel);
        // Order matters: totalEntryText must be set first, because updatePayableText appends it to
        // the rupee symbol and compares it to the payable amount.
        this.updateBalanceViews();
        this.updatePayableText();
        RecyclerView teamsList = (RecyclerView) this.findCachedView(R.id.rv_selected_teama);
        Context context = this.requireContext();
        // The adapter gets its own list holding the same team objects.
        ArrayList<MyTeamModel> teams = new ArrayList<>();
        teams.addAll(selectedTeams);
        MatchStatus matchStatus = MatchStatus.Upcoming;
        String title = this.leagueTitle;
        teamsList.setAdapter(new MyTeamAdapter(context, teams, this, matchStatus, title, false, true, R.layout.row_my_team_payment, false, null, 768));
        // The cl_rmg_view block stays visible only when BooleanFlags.trueFlagOctodenary is true.
        if(!BooleanFlags.trueFlagOctodenary)
        {
            View view = (ConstraintLayout) this.findCachedView(R.id.cl_rmg_view);
            view.setVisibility(View.GONE);
        }

        View closeButton = this.findCachedView(R.id.ic_close);
        // The close and join buttons share PromoDialogClickListener, told apart by the second
        // argument: 0 here and 1 for ll_button_apply.
        PromoDialogClickListener closeListener = new PromoDialogClickListener(this, 0);
        ((AppCompatImageView)closeButton).setOnClickListener((View.OnClickListener)closeListener);
        View applyPromoButton = this.findCachedView(R.id.btn_apply_promocode);
        ((TextView)applyPromoButton).setOnClickListener(v -> {
            // The promocode screen gets the total entry (entryFee times the teams), the match key
            // and the team count; an applied code comes back to this sheet.
            String amount = FormatUtils.formatDecimal(entryFee * selectedTeams.size(), 0, 3);
            app.wallet.PromocodeFragment promocodeFragment = new app.wallet.PromocodeFragment(amount, matchKey, selectedTeams.size(), new PromocodeAppliedCallback(this));
            promocodeFragment.show(getChildFragmentManager(), promocodeFragment.getTag());
        });
        View removePromoButton = this.findCachedView(R.id.btn_remove_promocode);
        ((AppCompatImageButton)removePromoButton).setOnClickListener(v -> {
            // Clears the applied promocode; balances and the payable amount are recomputed with no
            // promo.
            ((TextView) requireView().findViewById(R.id.tv_applied_promocode)).setText(null);
            ((TextView) requireView().findViewById(R.id.btn_apply_promocode)).setText(getString(R.string.apply_promocode));
            ((TextView) requireView().findViewById(R.id.btn_apply_promocode)).setTextColor(getResources().getColor(R.color.text_default));
            requireView().findViewById(R.id.ll_promocode_applied).setVisibility(View.GONE);
            ((TextView) requireView().findViewById(R.id.tv_discount)).setText(getString(R.string.zero));
            // Must be null before the two updates below, which read promoCode for the discount.
            promoCode = null;
            updateBalanceViews();
            updatePayableText();
        });

        View button=this.findCachedView(R.id.ll_button_apply);
        ((LinearLayoutCompat)button).setOnClickListener(new PromoDialogClickListener(this, 1));
    }

    // Returns the payable amount and the part paid from the wallet
    public final Pair<Double, Double> calculateAmounts() {

        //Wallet Balance
        User user = getUserViewModel().getUser();
        // Wallet balance comes from the stored user's total balance string; a missing user, a null
        // string or non-numeric text all count as 0.
        String totalBalance;
        Double parsedBalance;
        double walletBalance;
        if (user != null && (totalBalance = user.getNCurrentTotalBalance()) != null
                && (parsedBalance = StringsKt.toDoubleOrNull(totalBalance)) != null) {
            walletBalance = parsedBalance.doubleValue();
        } else {
            walletBalance = 0.0D;
        }

        //Entry Amount
        List<MyTeamModel> teams = selectedTeams;
        double entryAmount = entryFee * (double)teams.size();

        // Promocode discount
        Promocode promo = promoCode;
        Double discount;
        double promoDiscount;
        // A promo with no discount value counts as no discount.
        if (promo != null && (discount = promo.getDiscount()) != null) {
            promoDiscount = discount.doubleValue();
        } else {
            promoDiscount = 0.0D;
        }

        //Entry Fee After Promo
        double entryAfterPromo = entryAmount - promoDiscount;

        // Part of the entry the wallet can cover
        double walletUsable = Math.min(walletBalance, entryAfterPromo);

        // Bonus calculations
        Boolean isDiscountLeague = league != null ? Boolean.valueOf(league.isDiscountLeague()) : null;
        double bonusPromoAmount;
        // A discount league takes bonus on one team's fee through a null list, any other league on
        // all teams; without a league no bonus is used.
        if (Boolean.TRUE.equals(isDiscountLeague)) {
            bonusPromoAmount = calculateBonusUsage(null);
        } else if (Boolean.FALSE.equals(isDiscountLeague)) {
            bonusPromoAmount = calculateBonusUsage(teams);
        } else {
            bonusPromoAmount = 0.0D;
        }

        // Worked example: entryFee 50, 3 teams and promo 20 give entryAfterPromo 130. With
        // feePercent 10 and a bonus of 5 in a normal league, the bonus is min(5, 10% of 130 = 13)
        // = 5, so 125 is payable.
        double remainingAmount = entryAfterPromo - bonusPromoAmount;
        // Clamped to 0, so a promo and bonus larger than the entry never give a negative payable
        // amount.
        double amountPayable = remainingAmount <= 0.0D ? 0.0D : remainingAmount;

        // Deducted Wallet Balance
        double deductedWalletBalance;
        // When bonus covers the whole entry, nothing comes from the wallet. Otherwise, with a
        // wallet of 100 in the example, 100 is not above walletUsable 100, so the wallet share is
        // 100. With a wallet of 500, walletUsable is 130 and the share is 130 - 5 = 125, never
        // below 0.
        if (bonusPromoAmount != entryAfterPromo) {
            if (walletBalance > walletUsable) {
                deductedWalletBalance = Math.max(walletUsable - bonusPromoAmount, 0.0D);
            } else {
                deductedWalletBalance = walletUsable;
            }
        } else {
            deductedWalletBalance = 0.0D;
        }

        // Return the final payable amount and deducted wallet balance
        return new Pair<>(amountPayable, deductedWalletBalance);
    }

    /**
     * Returns the cash bonus this entry can use. That is feePercent of entryFee times the team
     * count (one team when teamList is null) minus the promo discount. It is capped by the user's
     * bonus unless the user is new.
     */
    public final double calculateBonusUsage(List<MyTeamModel> teamList) {
        User user = getUserViewModel().getUser();
        Double parsedBonus;
        double bonus;

        // Reads the bonus string as a number; a null user, a null string or non-numeric text give
        // 0.
        if ((String) (user != null ? user.getNCurrentBonus() : null) != null &&
                (parsedBonus = StringsKt.toDoubleOrNull(user.getNCurrentBonus())) != null) {
            bonus = parsedBonus.doubleValue();
        } else {
            bonus = 0.0;
        }

        double availableBonus;
        // Available bonus is read again only when the first read was positive, so a zero or
        // negative bonus leaves availableBonus at 0.
        if (bonus > 0.0 &&
                (user = getUserViewModel().getUser()) != null &&
                user.getNCurrentBonus() != null) {
            Double currentBonus = StringsKt.toDoubleOrNull(user.getNCurrentBonus());
            availableBonus = currentBonus != null ? currentBonus.doubleValue() : 0.0;
        } else {
            availableBonus = 0.0;
        }

        // A null list counts as one team, the discount-league case.
        int teamSize = teamList != null ? teamList.size() : 1;

        Promocode promo = promoCode;

        double promoDiscount = 0.0D;

        if (promo != null ){
            promoDiscount = promo.getDiscount() != null ? promo.getDiscount() : 0.0D;
        }

        // Example: entryFee 50, 3 teams and promo 20 give 130; a feePercent of 10 then gives 13.
        double entryAmount = entryFee * teamSize - promoDiscount;
        double bonusUsed = ((double) (feePercent != null ? feePercent.intValue() : 0) * entryAmount) / 100.0;

        user = getUserViewModel().getUser();
        boolean isNewUser = user != null && user.isNewUser();
        // New users get the full percentage without the cap of their bonus balance; others get at
        // most what they hold, e.g. min(5, 13) = 5.
        if (isNewUser) {
            return bonusUsed;
        } else {
            return Math.min(availableBonus, bonusUsed);
        }
    }

    /**
     * Shows the original total struck through when the payable amount differs from it, and sets
     * the join button text from the payable amount.
     */
    public final void updatePayableText()
    {
        Pair<Double, Double> amounts = this.calculateAmounts();
        String finalText = getString(R.string.rupee_symbol_without_value) + this.totalEntryText;
        // The span covers the whole text, the rupee symbol plus totalEntryText, struck through in
        // the inverted text color.
        SpannableString struckText = AnalyticsHelper.toSpannableString(finalText,
                new Spannable.StyledSpan(getString(R.string.rupee_symbol_without_value) + this.totalEntryText, Spannable.Type.STRIKE_THROUGH,
                        Integer.valueOf(ContextCompat.getColor(requireActivity(), R.color.text_inverted)), null, 8));
        String entryText = this.totalEntryText;
        double payableAmount = amounts.getFirst().doubleValue();

        // Both sides use the same formatting, so a total of 150 against a payable of 150 hides the
        // struck price, while 150 against 125 shows it.
        if (entryText != null && entryText.equals(FormatUtils.formatDecimal(payableAmount, 0, 3)))
        {
            ((TextView)this.findCachedView(R.id.tv_actual)).setVisibility(View.GONE);
        }
        else{
            ((TextView)this.findCachedView(R.id.tv_actual)).setText(struckText);
            ((TextView)this.findCachedView(R.id.tv_actual)).setVisibility(View.VISIBLE);
        }

        TextView payableView = (TextView)this.findCachedView(R.id.tv_payable);
        // A payable amount of 0 or less, as when promo and bonus cover the entry, shows Free
        // instead of an amount.
        if(payableAmount <= 0.0D)
        {
            payableView.setText("Free");
        }else{
            payableView.setText((CharSequence)this.getString(R.string.join_and_pay, FormatUtils.formatDecimal(payableAmount, 0, 3)));
        }
    }

    /**
     * Fills the balance line and the bonus line, choosing the bonus label and amount from the
     * league's discount flag, the user's bonus and whether the user is new.
     */
    public final void updateBalanceViews() {
        // The view named tv_wallet_balance shows the first value of calculateAmounts, the payable
        // amount, not the wallet share.
        Pair<Double, Double> amounts = this.calculateAmounts();

        // Wallet Balance
        ((TextView)this.findCachedView(R.id.tv_wallet_balance)).setText(this.getString(R.string.rs_amount, FormatUtils.formatDecimal(amounts.getFirst().doubleValue(), 2, 2)));
        User user = getUserViewModel().getUser();

        double currentBonus = 0.0D;
        if ((user != null ? user.getNCurrentBonus() :null) != null) {
            currentBonus = Double.parseDouble(user.getNCurrentBonus());
        }

        LeaguesModel model = league;
        if (model != null && model.isDiscountLeague()) {
            User bonusUser;
            // In a discount league the bonus line is filled here when the user holds bonus or is
            // new; otherwise control reaches the final else below, which shows 0.
            if (currentBonus > 0.0D || ((bonusUser = getUserViewModel().getUser()) != null && bonusUser.isNewUser())) {

                /*
                 Here depending on User bonus, the user will be given discount or normal
                 */
                User labelUser = getUserViewModel().getUser();
                // New users see the new-user discount label, others the usable cash bonus label.
                String label = labelUser != null && labelUser.isNewUser() ? this.getString(R.string.new_user_discount) : this.getString(R.string.usable_cash_bonus);

                ((TextView) this.findCachedView(R.id.tv_text_new_old)).setText(label);

                // String.valueOf(0.0) is "0.0", so only an exact zero bonus shows the plain amount
                // 0; any other value is shown in the discount format as its raw double text, such
                // as 5.0.
                if ("0.0".equals(String.valueOf(this.calculateBonusUsage(null))))
                {
                    ((TextView) this.findCachedView(R.id.tv_bonus_balance)).setText((CharSequence) this.getString(R.string.rs_amount, "0"));
                    return;
                }
                ((TextView) this.findCachedView(R.id.tv_bonus_balance)).setText((CharSequence) this.getString(R.string.rs_amount_discount, String.valueOf(this.calculateBonusUsage(null))));
                return;
            }
        }

        // A normal league with a positive bonus computes bonus over all selected teams.
        if (model != null && !model.isDiscountLeague() && currentBonus > 0.0D) {
            ((TextView)this.findCachedView(R.id.tv_text_new_old)).setText((CharSequence)this.getString(R.string.usable_cash_bonus));
            List<MyTeamModel> teams = this.selectedTeams;
            if ("0.0".equals(String.valueOf(this.calculateBonusUsage(teams))))
            {
                ((TextView)this.findCachedView(R.id.tv_bonus_balance)).setText((CharSequence)this.getString(R.string.rs_amount, "0"));
            }
            else
            {
                ((TextView)this.findCachedView(R.id.tv_bonus_balance)).setText((CharSequence)this.getString(R.string.rs_amount_discount, String.valueOf(this.calculateBonusUsage(teams))));
            }
        } else {
            ((TextView) this.findCachedView(R.id.tv_text_new_old)).setText((CharSequence) this.getString(R.string.usable_cash_bonus));
            ((TextView) this.findCachedView(R.id.tv_bonus_balance)).setText((CharSequence) this.getString(R.string.rs_amount, "0"));
        }

    }

    /**
     * The two request codes chain together: an accepted Aadhaar verification opens the deposit
     * screen with code 104, and a successful deposit requests the profile again so the balances
     * refresh.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 101 returns from the Aadhaar verification, 104 from the deposit screen
        if (requestCode != 101) {
            if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
                ((ProfilePresenter) trackerLazy.getValue()).getProfileInfo(JoinPaymentSheet.class);
            }
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            // A missing extras bundle or flag counts as not verified, and nothing more happens.
            boolean aadhaarVerified = extras != null ? extras.getBoolean("aadhaarVerified") : false;
            if (aadhaarVerified) {
                BaseFragment.startActivityWithAnimation(this, DepositAct.class, 104, null, 60);
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the bottom-sheet theme before the dialog is created.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (onPromoApplied == null) {
            dismiss();
        }
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so the cache is emptied with it.
        this.clearCache();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_payment, container, false);
    }

    @Override
    public final void onBaseResponse(@NotNull BaseResponse baseResponse) {
    }

    @Override
    public final void onScorePoints(@NotNull ScorePointDTO scorePointDTO) {
    }

    @Override
    public final void showBankMessage(@NotNull String path) {
    }

    @Override
    public final void onTdsCertificate(@NotNull ResDownloadTDSCertificate response) {
    }

    @Override
    public final void showSubmitResult(@NotNull BaseResponse baseResponse) {
    }

    /**
     * Runs after KYC details load. An Aadhaar status other than ACCEPTED opens the verification
     * dialog. An accepted or missing status goes on to the payment check.
     */
    @Override
    public final void showKycDetails(@NotNull ResKYCDetail resKYCDetail) {
        KYCDetail detail = resKYCDetail.getKyc();
        KYCDetailModel aadhaarDetail = detail != null ? detail.getAadhar() : null;
        KycStatus aadhaarStatus = aadhaarDetail != null ? aadhaarDetail.getKycStatus() : null;
        boolean shouldPromptKyc = aadhaarStatus != null && aadhaarStatus != KycStatus.ACCEPTED;

        if (shouldPromptKyc) {
            new KycVerificationDialog(
                    KycDocType.AADHAR.getLabel(),
                    Screen.LEAGUE.getLabel(),
                    new OpenKycActivityLambda(this)
            ).show(getChildFragmentManager(), "kyc Popup");
            return;
        }

        // Example: a payable amount of 125 with a wallet share of 100 opens the deposit screen;
        // 125 with a share of 125 joins.
        Pair<Double, Double> amounts = calculateAmounts();
        double payableFund = amounts.getFirst().doubleValue();
        double balanceFund = amounts.getSecond().doubleValue();

        // Payable amount above the wallet share opens the deposit screen
        if (payableFund > balanceFund) {
            startActivityWithAnimation(this, DepositAct.class, 104, null, 60);
        } else {
            if (onPromoApplied != null) {
                // The code of the applied promo, or null without one, goes to the caller before
                // the sheet closes.
                onPromoApplied.invoke(promoCode!= null ? promoCode.getCode() : null);
            }
            this.dismiss();
        }
    }


    @Override
    public final void showAadhaarCard(@NotNull ResAadhaarCard resAadhaarCard) {
    }

    @Override
    public final void onAffiliateLoaded(@NotNull AffiliateResponseDTO affiliateResponseDTO) {
    }

    @Override
    public final void showUpdateResult(@NotNull BaseResponse baseResponse) {
    }

    @Override
    public final void showBankVerification(@NotNull ResBankVerification resBankVerification) {
    }

    @Override
    public final void onProfileLoaded(@NotNull ResProfile resProfile) {

        // The new user is saved first, since every calculation below reads the stored user.
        getUserViewModel().saveUser(resProfile.getUser());
        EventBus.getDefault().post(NavigationState.CancelledState.INSTANCE);
        this.updateBalanceViews();
        this.updatePayableText();
        double amount=0.0D;
        // When the refreshed figures take nothing from the wallet, the join button's click
        // listener is run through performClick.
        if(this.calculateAmounts().getSecond().doubleValue()==amount)
        {
            ((LinearLayoutCompat)this.findCachedView(R.id.ll_button_apply)).performClick();
        }

    }

    @Override
    public final void onPendingWithdrawal(@NotNull ResPendingWithdrawal response) {
    }

    @Override
    public final void onLeaderboardLoaded(@NotNull ResLeaderShipBoard resLeaderShipBoard) {
    }

    @Override
    public final void showKycDisclaimer(@NotNull ResKYCDisclaimer response) {
    }

    @Override
    public final void onApiError(int requestCode, int errorCode, @Nullable String errorMessage) {
        // The error message, which may be null, goes to the snackbar as it is.
        this.showErrorSnackbar(errorMessage);
    }

    // KYC failures are shown like profile failures.
    @Override
    public final void showError(int requestCode, int errorCode, @Nullable String errorMessage) {
        onApiError(requestCode, errorCode, errorMessage);
    }
    /**
     * Team row callbacks from MyTeamAdapter have no effect on this sheet.
     */
    @Override
    public final void onTeamClicked(int position, MyTeamModel model) {

    }
    @Override
    public final void onEditClicked(MyTeamModel model) {

    }
    @Override
    public final void onCopyClicked(MyTeamModel model) {

    }
    @Override
    public final void onShareClicked(MyTeamModel model) {

    }
    @Override
    public final void onBackupClicked(MyTeamModel model, int position, boolean checked) {

    }

    @Override
    public final void show(@NotNull FragmentManager manager, @Nullable String tag) {
        // commitAllowingStateLoss lets the sheet be added even after the host saved its state,
        // where commit would throw IllegalStateException; the addition may then be lost on
        // restore.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // An empty RelativeLayout filling its parent is set as the dialog's content here.
        RelativeLayout root = new RelativeLayout(this.getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialog.setContentView((View)root);
        WindowManager.LayoutParams layoutParams = null;
        if (dialogWindow != null)
        {
            layoutParams = dialogWindow.getAttributes();
        }
        else
        {
            layoutParams = null;
        }

        // Full width, content height and then bottom gravity make the dialog sit along the bottom
        // of the screen.
        if (layoutParams != null)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        if (layoutParams != null)
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        if (dialogWindow != null)
            dialogWindow.setAttributes(layoutParams);

        layoutParams = dialogWindow.getAttributes();
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(Gravity.BOTTOM);

        return dialog;
    }

    // The framework's own re-creation of the sheet: no teams to join with and no callback to join
    // through, so onCreate closes it again.
    public JoinPaymentSheet() {
        this(null, null, 0.0, new ArrayList<>(), null, null, null);
    }
}
