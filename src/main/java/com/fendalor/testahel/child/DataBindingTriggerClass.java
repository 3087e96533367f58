/*
 * Declares an empty public class with no fields or methods.
 */
package com.fendalor.testahel.child;

public class DataBindingTriggerClass {
}
