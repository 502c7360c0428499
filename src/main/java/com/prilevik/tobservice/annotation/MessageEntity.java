/*
 * Marks a class with a message name and the IParser class for it; runtime retention lets both be
 * read by reflection.
 */
package com.prilevik.tobservice.annotation;

import com.prilevik.tobservice.interfaces.IParser;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface MessageEntity {
    String name();
    Class<? extends IParser<?>> parser();
}
