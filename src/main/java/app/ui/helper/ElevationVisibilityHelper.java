/*
 * Passes a ConstraintLayout helper's own visibility and elevation on to the views it references.
 * init records whether the layout XML set android:visibility or android:elevation on the helper.
 * When the helper is attached under a ConstraintLayout, onAttachedToWindow uses those flags to
 * copy its visibility to each referenced view and to raise their translationZ by its elevation.
 * Later setVisibility and setElevation calls hand off to the base class's applyLayoutFeatures.
 */
package app.ui.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.constraintlayout.widget.R;

public abstract class ElevationVisibilityHelper extends ConstraintHelper {
    /**
     * Set only when the helper's XML attributes include android:visibility, so without it the
     * helper's own visibility leaves the referenced views untouched.
     */
    public boolean applyVisibility;
    public boolean applyElevation;

    @Override
    public final void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
            int indexCount = styledAttrs.getIndexCount();
            // getIndexCount and getIndex cover only the attributes actually present in the XML, so
            // a flag turns on only when the layout names that attribute.
            for (int index = 0; index < indexCount; index++) {
                int attribute = styledAttrs.getIndex(index);
                if (attribute == R.styleable.ConstraintLayout_Layout_android_visibility) {
                    applyVisibility = true;
                } else if (attribute == R.styleable.ConstraintLayout_Layout_android_elevation) {
                    applyElevation = true;
                }
            }
            // Recycled once, after the loop, because the TypedArray can't be read after this call.
            styledAttrs.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (applyVisibility || applyElevation) {
            ViewParent parent = getParent();
            // Referenced views are looked up through the parent, so nothing is pushed when the
            // helper sits in any other kind of parent.
            if (parent != null && (parent instanceof ConstraintLayout)) {
                ConstraintLayout parent2 = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // Push this helper's visibility and elevation onto each referenced view
                for (int index = 0; index < mCount; index++) {
                    int id = mIds[index];
                    View view = parent2.getViewById(id);
                    // An id with no matching view in the parent is skipped rather than failing.
                    if (view == null) continue;

                    if (applyVisibility) {
                        view.setVisibility(visibility);
                    }
                    // Elevation is added, not set: a view at translationZ 2 under a helper with
                    // elevation 4 ends at 6, and a zero or negative elevation changes nothing.
                    if (applyElevation && elevation > 0) {
                        view.setTranslationZ(view.getTranslationZ() + elevation);
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        applyLayoutFeatures();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }

    protected ElevationVisibilityHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
