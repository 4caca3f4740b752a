/*
 * Screen built entirely from act_complaints_and_feedback; it reports a fixed session id and no
 * default screen tag, and init does no setup.
 */
package com.tornera.fantasy.main.dashboard.more;

import app.base2.BaseActivity;

import com.fantasy.sg11.R;

import java.util.LinkedHashMap;

public final class ComplaintsFeedbackAct extends BaseActivity {
   public final String sessionId;

   public ComplaintsFeedbackAct() {
      new LinkedHashMap<>();
      this.sessionId = "ComplaintsFeedbackAct";
   }

   @Override
   public final String getSessionId() {
      return this.sessionId;
   }

   @Override
   public final String getDefaultScreenTag() {
      return null;
   }

   @Override
   public final int getLayoutResId() {
      return R.layout.act_complaints_and_feedback;
   }

   @Override
   public final void init() {
   }
}
