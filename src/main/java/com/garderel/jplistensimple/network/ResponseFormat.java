package com.garderel.jplistensimple.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention keeps this readable by reflection on methods while the app runs.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ResponseFormat {

    /**
     * Can handle web request response type xml and json format
     */

    String XML = "xml";
    /**
     * Expected values for value(); the default empty string means no format was declared.
     */
    String JSON = "json";

    /**
     * web return string type, empty by default
     * @return xml or json
     */
    String value() default "";
}
