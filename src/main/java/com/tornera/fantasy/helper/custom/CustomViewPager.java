/*
 * A ViewPager whose drag paging can be switched off. While enableSwipe is false, both touch
 * interception and touch handling return false, so drags never turn pages. The field starts false,
 * so swiping is off until setEnableSwipe(true). setCurrentItem is not overridden, so these
 * overrides do not affect page changes made in code.
 */
package com.tornera.fantasy.helper.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedHashMap;

public final class CustomViewPager extends ViewPager {
   public boolean enableSwipe;

   public CustomViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
      new LinkedHashMap<>();
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      return this.enableSwipe ? super.onInterceptTouchEvent(event) : false;
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      return this.enableSwipe ? super.onTouchEvent(event) : false;
   }

   public final boolean getEnableSwipe() {
      return this.enableSwipe;
   }

   public final void setEnableSwipe(boolean enableSwipe) {
      this.enableSwipe = enableSwipe;
   }
}
