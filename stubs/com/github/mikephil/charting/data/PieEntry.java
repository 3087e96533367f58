/* Stand-in for MPAndroidChart's PieEntry (com.github.mikephil.charting.data), written from the app's calls. */
package com.github.mikephil.charting.data;

/**
 * One slice of a pie: its value, and either a label drawn on the slice or any data of the caller's.
 */
public class PieEntry extends Entry {

    private String label;
    private Object data;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public PieEntry(float value, Object data) {
        super(0f, value);
        this.data = data;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }

    public Object getData() {
        return data;
    }
}
