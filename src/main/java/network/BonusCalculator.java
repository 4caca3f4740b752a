/*
 * Works out how much of a payment amount a bonus percentage may cover and how the rest is split,
 * using the bonus and total balance strings of the user stored in AppPreferences.
 * calculateBalances calls calculateCappedBonus, and both read the user again on every call. A
 * separate helper formats whole rupee amounts in lakh units.
 */
package network;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.tornera.fantasy.api.model.profile.User;

public final class BonusCalculator {

    public static final BonusCalculator instance = new BonusCalculator();

    /**
     * Returns percent of amount, capped at the user's current bonus unless the user is new. For
     * example, amount 500 at percent 10 gives 50; with a current bonus of 30 an existing user gets
     * 30, while a new user gets 50.
     */
    public static double calculateCappedBonus(
            AppPreferences prefs,
            Double amount,
            Double percent
    ) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");

        double currentBonus = 0.0;
        User user = prefs.getUser();
        if (user != null) {
            String nCurrentBonus = user.getNCurrentBonus();
            // A missing or non-numeric bonus string becomes 0, which caps an existing user's bonus
            // at 0.
            Double parsed = nCurrentBonus != null ? StringsKt.toDoubleOrNull(nCurrentBonus) : null;
            currentBonus = parsed != null ? parsed : 0.0d;
        }
        double totalBonus = amount != null ? amount.doubleValue() : 0.0d;

        double calculated = 0.0d;
        if (percent != null) {
            calculated = percent.doubleValue() * totalBonus / 100;
        }

        User currentUser = prefs.getUser();
        boolean isNewUser = currentUser != null && currentUser.isNewUser();

        return isNewUser
                ? calculated
                : Math.min(currentBonus, calculated);
    }

    /**
     * Returns the pair (amount minus capped bonus, floored at 0; usable balance). For example,
     * amount 500, bonus 30 and total balance 400 give safeBalance 400 and the pair (470, 400).
     * With a total balance of 1000, safeBalance is 500 and the second value is max(500 - 30, 0) =
     * 470.
     */
    public static  Pair<Double, Double> calculateBalances(
            AppPreferences prefs,
            Double amount,
            Double bonusPercent
    ) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");

        double totalBalance = 0.0;
        User user = prefs.getUser();
        if (user != null) {
            String nCurrentTotalBalance = user.getNCurrentTotalBalance();
            Double parsed = nCurrentTotalBalance != null ? StringsKt.toDoubleOrNull(nCurrentTotalBalance) : null;
            totalBalance = parsed != null ? parsed : 0.0d;
        }
        double balance = 0.0;
        if (amount != null) {
            balance = amount;
        } else  {
            balance = 0.0d;
        }
        // The amount is limited by what the user actually holds.
        double safeBalance = Math.min(totalBalance, balance);

        double totalBonus = calculateCappedBonus(prefs, amount, bonusPercent);
        double remaining = balance - totalBonus;
        double adjustedRemaining = remaining <= 0.0d ? 0.0d : remaining;

        // When the bonus covers the whole amount, no balance is used.
        double adjustedUnused = (totalBonus == balance)
                ? 0.0d
                : (totalBalance > safeBalance ? Math.max(safeBalance - totalBonus, 0.0d) : safeBalance);

        return new Pair<>(adjustedRemaining, adjustedUnused);
    }

    /**
     * For non-negative input: 250000 gives "2.50 Lakh", 205000 gives "2.05 Lakh", and 200500 gives
     * "2 Lakh" because amounts below a thousand are dropped.
     */
    public static String formatLakh(int amount) {
        int lakh = amount / 100000;
        int th = (amount % 100000) / 1000;
        // the thousands are the two decimal places of the lakh value
        return (th == 0) ? (lakh + " Lakh") : (lakh + "." + (th < 10 ? "0" + th : String.valueOf(th)) + " Lakh");
    }
}
