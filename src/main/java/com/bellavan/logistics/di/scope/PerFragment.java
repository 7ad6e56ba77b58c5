package com.bellavan.logistics.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * @description: Fragment 范围内的作用域
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface PerFragment {
    //Fragment 对应的注解
}
