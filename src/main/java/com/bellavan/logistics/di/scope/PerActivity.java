package com.bellavan.logistics.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * @description: Activity 范围内的作用域
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface PerActivity {
    // Activity 对应的注解
}
