/*
 * A WebView that reports its vertical scroll offset to an optional ScrollListener after each
 * scroll change. On API 21 and 22 it is built on a configuration context derived from the given
 * one.
 */
package com.tornera.fantasy.helper.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.LinkedHashMap;

public final class CustomWebView extends WebView {
   public ScrollListener scrollListener;

   public CustomWebView(Context context, AttributeSet attrs) {
      super(configurationContext(context), attrs);
      new LinkedHashMap<>();
   }

   // On API 21 and 22 the WebView is created with a fresh configuration context
   private static Context configurationContext(Context context) {
      return (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) ? context.createConfigurationContext(new Configuration()) : context;
   }

   @Override
   public final void onScrollChanged(int l, int t, int oldl, int oldt) {
      super.onScrollChanged(l, t, oldl, oldt);
      if (this.scrollListener != null) {
         // Only t, the new top offset, is passed on; horizontal and previous offsets are dropped,
         // and nothing is sent while no listener is set.
         this.scrollListener.onScrolled(t);
      }

   }

   public final void setScrollListener(ScrollListener webViewScrollListener) {
      this.scrollListener = webViewScrollListener;
   }

   /**
    * Receives the WebView's new vertical scroll position in pixels.
    */
   public interface ScrollListener {
      void onScrolled(int top);
   }
}
