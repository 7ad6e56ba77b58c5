/*
 * Contract for presenters that receive an error message through error.
 */
package com.bellavan.logistics.base;

/**
 * Description : BasePresenter
 */

public interface BasePresenter {
    void error(String msg);
}
