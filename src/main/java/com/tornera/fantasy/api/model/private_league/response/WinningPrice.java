/*
 * One rank band of a prize breakup, holding a percentage as text and a from/to rank pair, and
 * turning them into display strings. getDisplayPrize applies the percentage to a pool total, and
 * getFromToRankString renders either a single rank or a range. Both return an empty string rather
 * than null when the data is missing.
 */
package com.tornera.fantasy.api.model.private_league.response;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

import app.util.FormatUtils;

public final class WinningPrice implements Serializable {

   @SerializedName("nPrizePer")
   private String prize;

   @SerializedName("nRankFrom")
   private Integer rankFrom;

   @SerializedName("nRankTo")
   private Integer rankTo;

   /**
    * Parses prize as a double and computes totalPrize * percent / 100 before passing the result to
    * FormatUtils.formatDecimal. For example, a total of 1000 and a prize of "12.5" give 125. A
    * null prize yields "", while a prize that fails to parse counts as 0.
    */
   public final String getDisplayPrize(double totalPrize) {
      String str;
      String str2 = prize;
      if (str2 != null) {
         Double d2 = StringsKt.toDoubleOrNull(str2);
         Double value = 0.0;
         // If the lookup yields null, 0.0 is used as the percentage instead.
         if (d2 != null) {
            value = d2;
         }
         str = FormatUtils.formatDecimal((totalPrize * value) / 100, 2, 2);
      } else {
         str = null;
      }
      return str == null ? "" : str;
   }

   /**
    * Returns "" unless both ranks are set. Equal ranks give one formatted number, such as 3, and
    * different ranks give both joined by " - ", such as 4 - 10.
    */
   public final String getFromToRankString() {
      if (rankFrom == null || rankTo == null) {
         return "";
      }
      // Compares by value; a plain == on two boxed Integers would compare object identity and
      // could miss equal ranks outside the small cached range.
      if (Intrinsics.areEqual(rankFrom, rankTo)) {
         return FormatUtils.formatNumber(String.valueOf(rankFrom));
      }
      return FormatUtils.formatNumber(String.valueOf(rankFrom)) + " - " + FormatUtils.formatNumber(String.valueOf(rankTo));
   }

   public final String getPrize() {
      return prize;
   }

   public final Integer getRankFrom() {
      return rankFrom;
   }

   public final Integer getRankTo() {
      return rankTo;
   }

   public final void setPrize(String str) {
      prize = str;
   }

   public final void setRankFrom(Integer num) {
      rankFrom = num;
   }

   public final void setRankTo(Integer num) {
      rankTo = num;
   }
}
