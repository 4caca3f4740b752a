/*
 * Reads the linear progress indicator's indeterminate animation type and direction from XML
 * attributes, with theme and style defaults. These are added to the shared indicator settings that
 * the superclass constructor loads. The combination is then validated, and a reversed flag is
 * derived from the direction.
 */
package app.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.fantasy.sg11.R;

import app.util.ComparatorUtils;
import app.theme.ThemeAttributes;

public final class LinearIndicatorSpec extends SubtypeSelectedListener {
   public int indeterminateAnimationType;
   public int indicatorDirection;
   public boolean isReversed;

   public LinearIndicatorSpec(Context context, AttributeSet attrs) {
      super(context, attrs, R.attr.linearProgressIndicatorStyle, R.style.Widget_MaterialComponents_LinearProgressIndicator);
      TypedArray attributes = ThemeAttributes.obtainStyledAttributes(context, attrs, ComparatorUtils.indicatorStyleable, R.attr.linearProgressIndicatorStyle, R.style.Widget_MaterialComponents_LinearProgressIndicator);
      // Indices 0 and 1 are positions in the styleable array. When neither the attributes nor the
      // style set them, the defaults are 1 for the animation type and 0 for the direction.
      this.indeterminateAnimationType = attributes.getInt(0, 1);
      this.indicatorDirection = attributes.getInt(1, 0);
      // Recycle only after both reads, because the TypedArray must not be used once it is
      // recycled.
      attributes.recycle();
      // Validation needs cornerRadius and indicatorColors from the superclass and the animation
      // type read above, so it has to follow both.
      this.validate();
      boolean reversed;
      // Only a direction of exactly 1 sets reversed, and 0 or any other value leaves it false.
      if (this.indicatorDirection == 1) {
         reversed = true;
      } else {
         reversed = false;
      }

      this.isReversed = reversed;
   }

   @Override
   public final void validate() {
      // Per its messages, type 0 is the contiguous animation, and it requires a corner radius of 0
      // or less and at least three colors. For example, two colors with type 0 throws
      // IllegalArgumentException during construction. Other types skip both checks.
      if (this.indeterminateAnimationType == 0) {
         if (this.cornerRadius > 0) {
            throw new IllegalArgumentException("Rounded corners are not supported in contiguous indeterminate animation.");
         }

         if (this.indicatorColors.length < 3) {
            throw new IllegalArgumentException("Contiguous indeterminate animation must be used with 3 or more indicator colors.");
         }
      }

   }
}
