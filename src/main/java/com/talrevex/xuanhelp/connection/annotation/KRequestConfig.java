/*
 * Runtime-retained field annotation carrying a URL string, an int method, an int index and a
 * Class, readable by reflection.
 */
package com.talrevex.xuanhelp.connection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface KRequestConfig {
    String url() ;

    int method() ;

    int index();

    Class clazz();
}
