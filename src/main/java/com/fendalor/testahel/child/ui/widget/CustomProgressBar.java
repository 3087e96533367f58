/*
 * Declares an empty class that holds no fields or methods.
 */
package com.fendalor.testahel.child.ui.widget;

public class CustomProgressBar {
}
