package com.tornera.fantasy.main.dashboard.more;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.analytics.ScreenNames;
import app.base2.BaseActivity;
import app.base2.CallbackObserver;
import app.matchdetails.ClickDispatcher;
import app.matchdetails.ClickDispatcher2;

import com.fantasy.sg11.R;
import com.google.android.material.button.MaterialButton;
import com.tornera.fantasy.main.dashboard.HomeAct;

import java.util.LinkedHashMap;

/**
 * Point system screen. The starting tab comes from the "tab_index" extra.
 */
public final class PointSystemAct extends BaseActivity {
   public static final int DEFAULT_STATE = 0;
   public int selectedTabIndex;
   public final LinkedHashMap<Integer, View> viewCache;
   /**
    * Resolved once per instance and returned as the default screen tag.
    */
   public final String screenName = ScreenNames.findScreenName(PointSystemAct.class);
   public final String sessionId;

   public PointSystemAct() {
      this.viewCache = new LinkedHashMap<>();
      this.sessionId = "PointSystemAct";
   }

   @Override
   public final void init() {
      ((AppCompatTextView) this.findCachedViewById(R.id.txt_title))
            .setText(this.getString(R.string.more_option_point_system));
      Intent intent = this.getIntent();
      int index = 0;
      if (intent != null) {
         BaseBundle extras = intent.getExtras();
         if (extras != null) {
            // A missing intent, missing extras or a missing key all leave tab 0.
            index = extras.getInt("tab_index", 0);
         }
      }

      this.selectedTabIndex = index;
      ((AppCompatImageView) this.findCachedViewById(R.id.iv_back)).setOnClickListener(new ClickDispatcher(this, 6));
      ((MaterialButton) this.findCachedViewById(R.id.btn_play_now)).setOnClickListener(new ClickDispatcher2(this, 6));
      // Observes HomeAct.sharedState with this activity as the owner.
      HomeAct.sharedState.observe(this, new CallbackObserver(this, 6));
   }

   @Override
   public final String getSessionId() {
      return this.sessionId;
   }

   @Override
   public final String getDefaultScreenTag() {
      return this.screenName;
   }

   @Override
   public final int getLayoutResId() {
      return R.layout.act_point_system;
   }

   /**
    * Caches found views by id. A miss is not cached and is looked up again on the next call.
    */
   public final View findCachedViewById(int id) {
      LinkedHashMap<Integer, View> map = this.viewCache;
      View view = map.get(id);
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            map.put(id, view);
         } else {
            view = null;
         }
      }

      return view;
   }

   /** The typed form CallbackObserver's tab setup uses (findCachedView<TabLayout>(id)). */
   @SuppressWarnings("unchecked")
   public final <T extends View> T findCachedView(int id) {
      return (T) findCachedViewById(id);
   }
}
