/*
 * Fills the view with a rounded-shoulder shape. Starting at the bottom-left corner, a quadratic
 * curve rises to 10% of the width on the top edge, a straight edge runs to 90%, and a second curve
 * drops to the bottom-right corner. close() then joins along the bottom. Paint flag 1 is
 * ANTI_ALIAS_FLAG.
 */
package com.tornera.fantasy.helper.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;

public final class CurvedRectangleView extends View {
   public final Paint paint;

   public CurvedRectangleView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      new LinkedHashMap<>();
      Paint p = new Paint(1);
      p.setColor(-4853765);
      p.setStyle(Paint.Style.FILL);
      this.paint = p;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      float width = (float)this.getWidth();
      float height = (float)this.getHeight();
      Path path = new Path();
      path.moveTo(0.0F, height);
      // For a width of 200, the left curve ends at x 20 and the straight top edge runs to x 180.
      float curveRadius = width * 0.1F;
      path.quadTo(0.0F, 0.0F, curveRadius, 0.0F);
      float straightEnd = width * 0.9F;
      path.lineTo(straightEnd, 0.0F);
      path.quadTo(width, 0.0F, width, height);
      path.close();
      canvas.drawPath(path, this.paint);
   }
}
