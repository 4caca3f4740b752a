package com.tornera.fantasy.main.dashboard.more;

import android.os.Bundle;

import app.base2.BaseActivity;
import app.more.OffersFragment;

import com.fantasy.sg11.R;

import java.util.LinkedHashMap;

public final class OfferAct extends BaseActivity {
   public final String sessionId;

   public OfferAct() {
      new LinkedHashMap<>();
      this.sessionId = "OfferAct";
   }

   @Override
   public final void init() {
      // Hosts OffersFragment in fm_container as soon as the activity initialises, passing an empty
      // Bundle.
      this.showFragment(new OffersFragment(), R.id.fm_container, false, false, new Bundle(), true, false);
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
      return R.layout.act_offer;
   }
}
