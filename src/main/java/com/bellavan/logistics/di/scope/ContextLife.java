/*
 * Qualifier that tells Context bindings apart by a string value; two bindings of the same type
 * match only when their values are equal.
 */
package com.bellavan.logistics.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 区分注入的 Context 来源，如 @ContextLife("Activity")，默认为 "Application"
 * @Qualifier 是注解的注解,表示注解传递的是什么属性
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ContextLife {
    String value() default "Application";
}
