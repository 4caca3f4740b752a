/*
 * Shows a countdown to a match start time, or a day label when the match is further away.
 * setCountdownTarget parses the date string into matchStartMillis, prepares a formatted fallback
 * text, creates a CountDownFinishTimer bound to this view and renders once through
 * updateCountdownText. Attaching to a window rebuilds the timer when a target is set, and
 * detaching cancels it. setStaticMatchTime writes a formatted time straight to the text and leaves
 * the countdown fields untouched.
 */
package com.tornera.fantasy.helper.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import app.decoration.CountDownFinishTimer;

import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import app.util.DateUtils;

public final class CountDownTimerTextView extends AppCompatTextView {
   public static final int INITIAL_STATE;

   /**
    * Target time in epoch milliseconds, or null when no parsable target has been set; every
    * countdown path checks it first.
    */
   public Long matchStartMillis;
   public CountDownFinishTimer countDownTimer;
   public Function0<Unit> matchStateChangeListener;

   // Formatted match time shown when the match is neither today nor tomorrow
   public String staticMatchTimeText;

   static {
      INITIAL_STATE = 0;
   }

   public CountDownTimerTextView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * Bit 2 of flags forces the short "dd MMM" pattern even when useShortTime is false; for
    * example, flags 2 with false still gives the short form. The text is cleared first, so if
    * parsing throws, the view stays blank and the error is only logged.
    */
   public static void setCountdownTarget(CountDownTimerTextView view, String dateTime, boolean useShortTime, int flags) {
      if ((flags & 2) != 0) {
         useShortTime = true;
      }
      view.setText("");
      String outputPattern = useShortTime ? "dd MMM" : "MMM dd, yyyy'\n' hh:mm a";
      try {
         view.staticMatchTimeText = DateUtils.formatDate(dateTime, "MMMM dd, yyyy hh:mm:ss a", outputPattern, view.getContext(), null, 16);
         view.matchStartMillis = DateUtils.parseMillis(dateTime);

         // A timer is created only when parsing yields a time; otherwise any earlier
         // countDownTimer stays as it was.
         if (view.matchStartMillis != null) {
            view.countDownTimer = new CountDownFinishTimer(view);
            view.updateCountdownText();
         }
      } catch (Exception e) {
         String message = e.getMessage();
         if (message != null) {
            Log.e("error:", message);
         }
      }
   }

   /** The same as setCountdownTarget, under the name other screens use. */
   public static void startCountDown(CountDownTimerTextView view, String dateTime, boolean useShortTime, int flags) {
      setCountdownTarget(view, dateTime, useShortTime, flags);
   }

   /** Counts down to the match time dateTime (long date pattern). */
   public final void setCountdownTarget(String dateTime) {
      setCountdownTarget(this, dateTime, false, 0);
   }

   public final void startCountDown(String dateTime, boolean useShortTime) {
      setCountdownTarget(this, dateTime, useShortTime, 0);
   }

   public CountDownTimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      new LinkedHashMap<>();
   }

   /**
    * With no target, this only cancels the timer and leaves the current text. With a target, it
    * computes the time left against the clock and sets the text from one of the branches below.
    */
   public final void updateCountdownText() {
      String timeText = "";

      if (this.matchStartMillis == null) {
         CountDownFinishTimer timer = this.countDownTimer;
         if (timer != null) {
            timer.cancel();
         }

      } else {
         long currentTime = System.currentTimeMillis();
         long timeLeft = this.matchStartMillis - currentTime;
         // hours is a total, not a remainder, so 30 hours left gives 30; minutes and seconds are
         // remainders within the hour and the minute.
         long hours = TimeUnit.MILLISECONDS.toHours(timeLeft);
         long minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeft) % (long)60;
         long seconds = TimeUnit.MILLISECONDS.toSeconds(timeLeft) % (long)60;
         Calendar matchDay = Calendar.getInstance();
         matchDay.setTimeInMillis(this.matchStartMillis);
         Calendar today = Calendar.getInstance();
         today.setTimeInMillis(currentTime);

         // Example: 11,100,000 ms left gives hours 3 and minutes 5, shown as 03h 05m. At 90,000
         // ms, which is not above 100,000, it switches to seconds: 90 % 60 = 30, shown as 30
         // seconds.
         if (hours < 12L) {
            if (timeLeft > 100000L) {
               Object[] formatArgs = new Object[]{hours, minutes};
               String pattern = "%02dh %02dm";
               timeText = String.format(Locale.US, pattern, Arrays.copyOf(formatArgs, formatArgs.length));
            } else {
               Object[] formatArgs = new Object[]{seconds};
               String pattern = "%02d seconds";
               timeText = String.format(Locale.US, pattern, Arrays.copyOf(formatArgs, formatArgs.length));
            }

            if (this.countDownTimer != null) {
               // The timer is started only inside the 12-hour window; the day-label branch starts
               // nothing.
               this.countDownTimer.start();
            }
         } else {
            matchDay = Calendar.getInstance();
            matchDay.setTimeInMillis(this.matchStartMillis);
            today = Calendar.getInstance();
            today.setTimeInMillis(currentTime);
            // Calendar fields 6 and 1 are DAY_OF_YEAR and YEAR. The tomorrow test requires a
            // day-of-year difference of 1 within the same year, so a match on the first day of the
            // next year falls through to staticMatchTimeText.
            boolean matches = matchDay.get(6) == today.get(6);
            matches &= matchDay.get(1) == today.get(1);
            String dayText;
            if (matches) {
               dayText = "Today";
            } else {
               matches = matchDay.get(6) - today.get(6) == 1;
               matches &= matchDay.get(1) == today.get(1);
               if (matches) {
                  dayText = "Tomorrow";
               } else {
                  dayText = this.staticMatchTimeText;
               }
            }

            timeText = dayText;
         }

         this.setText(timeText);
      }
   }

   /**
    * Returns whole minutes left, truncated toward zero and negative once the start has passed, or
    * null with no target. For example, 90,500 ms left gives 1.
    */
   public final Long getMatchStartTime() {
      if (this.matchStartMillis != null) {
         return TimeUnit.MILLISECONDS.toMinutes(this.matchStartMillis - System.currentTimeMillis());
      } else {
         return null;
      }
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (this.matchStartMillis != null) {
         // A fresh timer is built on every attach because onDetachedFromWindow cancelled the
         // previous one.
         this.countDownTimer = new CountDownFinishTimer(this);
         this.updateCountdownText();
      }

   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      CountDownFinishTimer timer = this.countDownTimer;
      if (timer != null) {
         timer.cancel();
      }
   }

   public final void setMatchStateChangeListener(Function0<Unit> matchStateChangeListener) {
      this.matchStateChangeListener = matchStateChangeListener;
   }

   /**
    * Parses the long US-locale pattern with seconds and shows it without seconds; a parse failure
    * or a null parse result shows empty text.
    */
   public final void setStaticMatchTime(String dateTime) {
      String text;
      try {
         SimpleDateFormat inputFormat = new SimpleDateFormat("MMMM d, yyyy hh:mm:ss a", Locale.US);
         SimpleDateFormat outputFormat = new SimpleDateFormat("MMMM d, yyyy hh:mm a", Locale.US);
         Date date = inputFormat.parse(dateTime);
         text = date != null ? outputFormat.format(date) : "";
      } catch (Exception e) {
         text = "";
      }

      this.setText(text);
   }

}
