// Stand-in for NYBus's Subscribe annotation: the library is not served here.
package com.mindorks.nybus.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public one-parameter method that {@link com.mindorks.nybus.NYBus} calls with the events
 * posted on channelId.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    String channelId();
}
