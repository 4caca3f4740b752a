/*
 * A horizontal scroll view that forwards each new horizontal scroll offset to an optional
 * TimerCallback through onStep.
 */
package com.tornera.fantasy.helper.custom;

import android.content.Context;
import android.util.AttributeSet;

import java.util.LinkedHashMap;

import app.decoration.TimerCallback;

// The superclass is written with its package because it shares this class's simple name
public final class HorizontalScrollView extends android.widget.HorizontalScrollView {
   public TimerCallback scrollListener;

   public HorizontalScrollView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      new LinkedHashMap<>();
   }

   @Override
   public final void onScrollChanged(int l, int t, int oldl, int oldt) {
      super.onScrollChanged(l, t, oldl, oldt);
      if (this.scrollListener != null) {
         // l is the new left offset; vertical and previous offsets are not passed on, and nothing
         // is sent while the listener is null.
         this.scrollListener.onStep(l);
      }

   }

   public final TimerCallback getScrollListener() {
      return this.scrollListener;
   }

   public final void setScrollListener(TimerCallback scrollListener) {
      this.scrollListener = scrollListener;
   }
}
