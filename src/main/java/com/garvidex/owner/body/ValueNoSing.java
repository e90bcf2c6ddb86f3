/*
 * Field marker kept at runtime, so reflection can find which body fields carry it.
 */
package com.garvidex.owner.body;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;


@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ValueNoSing {
}
