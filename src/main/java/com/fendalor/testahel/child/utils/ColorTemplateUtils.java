package com.fendalor.testahel.child.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Chart colours shared by the statistics screens.
 */
public class ColorTemplateUtils {

    /**
     * Good behavior green first, then bad behavior red (the colours of the home feed badges).
     */
    public static final List<Integer> DEFAULT_COLORS = Arrays.asList(0xFF7FC133, 0xFFDD6974);
}
