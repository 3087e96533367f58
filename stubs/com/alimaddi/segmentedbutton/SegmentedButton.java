/*
 * Stand-in for com.alimaddi.segmentedbutton.SegmentedButton (the SegmentedButton library is not served here).
 * Only what the project's layouts use: a labelled segment of a SegmentedButtonGroup.
 */
package com.alimaddi.segmentedbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One labelled segment of a {@link SegmentedButtonGroup}. The label is the android:text of the
 * layout; the selected segment is drawn on a pill of its own text colour, the others are dimmed.
 */
public class SegmentedButton extends TextView {

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setAlpha(0.6f);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            GradientDrawable pill = new GradientDrawable();
            pill.setCornerRadius(16 * getResources().getDisplayMetrics().density);
            // The text colour at a quarter opacity.
            pill.setColor((getCurrentTextColor() & 0x00FFFFFF) | 0x40000000);
            setBackground(pill);
        } else {
            setBackground(null);
        }
        setAlpha(selected ? 1f : 0.6f);
    }
}
