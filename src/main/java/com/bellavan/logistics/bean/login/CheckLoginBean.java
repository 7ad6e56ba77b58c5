/*
 * Plain holder that pairs a token string with a numeric user id; it has no logic.
 */
package com.bellavan.logistics.bean.login;

public class CheckLoginBean {
    public String token;
    public long userId;

}
