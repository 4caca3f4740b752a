/*
 * A toolbar frame that inflates a layout with a back icon, a title text and a title logo, then
 * configures them from XML attributes in its constructor. Each setter updates its child view and
 * mirrors the value into a field that the matching getter returns. Children are looked up through
 * findCachedView, which keeps found views in viewCache. A click on the left icon asks the hosting
 * BaseActivity to handle back navigation.
 */
package com.tornera.fantasy.helper.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.base2.BaseActivity;

import com.fantasy.sg11.R;

import java.util.LinkedHashMap;

public final class CustomEntryToolbar extends FrameLayout implements View.OnClickListener {
   public boolean showLeftIcon = true;
   public int leftDrawable;
   public Integer titleTextColor;
   public boolean showTitleIcon;
   public boolean showTitleText;
   public String title;
   /**
    * Maps an Integer view id to its View; only successful lookups are stored.
    */
   public final LinkedHashMap viewCache;

   public CustomEntryToolbar(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.viewCache = new LinkedHashMap<>();
      this.leftDrawable = R.drawable.ic_back;
      this.showTitleIcon = true;
      this.showTitleText = true;
      if (!this.isInEditMode()) {
         // Layer type 2 is LAYER_TYPE_HARDWARE; it is skipped in the layout editor preview.
         this.setLayerType(2, null);
      }

      this.setFitsSystemWindows(true);
      this.setBackgroundColor(-1);
      this.setElevation(this.getResources().getDimension(R.dimen._4dp));
      // Every setter below looks up children of this inflated layout, so inflation has to come
      // before them.
      View.inflate(this.getContext(), R.layout.row_custom_toolbar_entry, this);
      // The indices below are positions in R.styleable.CustomEntryToolbar, and the array must
      // be recycled after reading. The order matters here. setShowTitleText runs after setTitle
      // and setShowTitleIcon, so it decides the final visibility of both the title text and the
      // logo.
      TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.CustomEntryToolbar, 0, 0);
      this.setTitle(array.getString(R.styleable.CustomEntryToolbar_android_title));
      this.setShowTitleIcon(array.getBoolean(R.styleable.CustomEntryToolbar_showTitleIcon, false));
      this.setShowTitleText(array.getBoolean(R.styleable.CustomEntryToolbar_showTitleText, false));
      ((AppCompatImageView)this.findCachedView(R.id.iv_title_logo)).setImageResource(R.drawable.ic_word_mark);
      this.setShowLeftIcon(array.getBoolean(R.styleable.CustomEntryToolbar_showLeftIcon, true));
      this.setLeftDrawable(array.getResourceId(R.styleable.CustomEntryToolbar_leftDrawable, R.drawable.ic_back));
      this.setTitleTextColor(array.getColor(R.styleable.CustomEntryToolbar_titleTextColor, -1));
      ((AppCompatImageView)this.findCachedView(R.id.iv_left)).setOnClickListener(this);
      array.recycle();
   }

   @Override
   public final void onClick(View view) {
      Context context = this.getContext();
      // Only a context that is itself a BaseActivity is used; any other context makes the click do
      // nothing.
      BaseActivity activity = context instanceof BaseActivity ? (BaseActivity)context : null;
      if (view.getId() == R.id.iv_left && activity != null) {
         activity.handleBackNavigation();
      }

   }

   public final void setShowLeftIcon(boolean showLeftIcon) {
      ((AppCompatImageView)this.findCachedView(R.id.iv_left)).setVisibility(showLeftIcon ? 0 : 8);
      this.showLeftIcon = showLeftIcon;
   }

   public final void setShowTitleIcon(boolean showTitleIcon) {
      ((AppCompatImageView)this.findCachedView(R.id.iv_title_logo)).setVisibility(showTitleIcon ? 0 : 8);
      this.showTitleIcon = showTitleIcon;
   }

   public final void setShowTitleText(boolean showTitleText) {
      ((AppCompatTextView)this.findCachedView(R.id.txt_title)).setVisibility(showTitleText ? 0 : 8);
      ((AppCompatImageView)this.findCachedView(R.id.iv_title_logo)).setVisibility(showTitleText ? 8 : 0);
      this.showTitleText = showTitleText;
   }

   public final void setTitle(String title) {
      TextView titleText = (AppCompatTextView)this.findCachedView(R.id.txt_title);
      titleText.setText(title);
      AppCompatTextView titleView = (AppCompatTextView)this.findCachedView(R.id.txt_title);
      int visibility;
      // A null or empty title hides the text view, but a later setShowTitleText(true) shows it
      // again.
      if (title != null && title.length() > 0) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      titleView.setVisibility(visibility);
      this.title = title;
   }

   public final void setTitleTextColor(Integer titleTextColor) {
      TextView titleText = (AppCompatTextView)this.findCachedView(R.id.txt_title);
      // The Integer is unboxed, so passing null throws NullPointerException.
      titleText.setTextColor(titleTextColor.intValue());
      this.titleTextColor = titleTextColor;
   }

   /**
    * A cache hit is returned directly; a miss calls findViewById and caches the result only when
    * it is found. An absent id returns null, and the callers here cast and dereference the result
    * without checking.
    */
   public final View findCachedView(int id) {
      LinkedHashMap cache = this.viewCache;
      Integer key = id;
      View view = (View)cache.get(key);
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            cache.put(key, view);
         } else {
            view = null;
         }
      }

      return view;
   }

   public final AppCompatImageView getBackBtn() {
      return (AppCompatImageView)this.findCachedView(R.id.iv_left);
   }

   public final int getLeftDrawable() {
      return this.leftDrawable;
   }

   public final boolean getShowLeftIcon() {
      return this.showLeftIcon;
   }

   public final boolean getShowTitleIcon() {
      return this.showTitleIcon;
   }

   public final boolean getShowTitleText() {
      return this.showTitleText;
   }

   public final String getTitle() {
      return this.title;
   }

   public final Integer getTitleTextColor() {
      return this.titleTextColor;
   }

   public final void setLeftDrawable(int leftDrawable) {
      ((AppCompatImageView)this.findCachedView(R.id.iv_left)).setImageResource(leftDrawable);
      this.leftDrawable = leftDrawable;
   }
}
