/*
 * Runtime-retained type annotation holding one int layout id, which is -1 when a class leaves it
 * out.
 */
package com.talrevex.xuanhelp.connection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WLayout {
    int layoutId() default -1;
}
