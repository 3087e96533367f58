/* Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components), written from the app's calls. */
package com.github.mikephil.charting.components;

/**
 * The text a chart draws in its bottom right corner; nothing is drawn while it is empty.
 */
public class Description extends ComponentBase {

    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
