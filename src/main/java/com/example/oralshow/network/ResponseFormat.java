/*
 * Runtime-visible method annotation carrying a format string, with XML and JSON offered and empty
 * as default.
 */
package com.example.oralshow.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ResponseFormat {
    String XML = "xml";
    String JSON = "json";
    String value() default "";
}
