package com.bellavan.logistics.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Application 范围内的作用域
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope    //表示作用域
public @interface PerApp {
    // 全局 Application 对应的注解
}
