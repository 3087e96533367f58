/*
 * Stand-in for com.alimaddi.segmentedbutton.SegmentedButtonGroup (the SegmentedButton library is not served here).
 * Only the members the project calls: setPosition(int, boolean) and setOnPositionChangedListener.
 */
package com.alimaddi.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of {@link SegmentedButton}s of which one, at {@code position}, is selected. Tapping a
 * button selects it; every change of position is reported to the OnPositionChangedListener.
 */
public class SegmentedButtonGroup extends LinearLayout {

    /**
     * Told the new position each time the selected button changes.
     */
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private int position;
    private OnPositionChangedListener onPositionChangedListener;

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> setPosition(index, true));
        }
        showPosition();
    }

    public void setOnPositionChangedListener(OnPositionChangedListener onPositionChangedListener) {
        this.onPositionChangedListener = onPositionChangedListener;
    }

    /**
     * Selects the button at position. animated is accepted for the callers; the change is drawn at
     * once.
     */
    public void setPosition(int position, boolean animated) {
        if (position == this.position) {
            return;
        }
        this.position = position;
        showPosition();
        if (onPositionChangedListener != null) {
            onPositionChangedListener.onPositionChanged(position);
        }
    }

    private void showPosition() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
