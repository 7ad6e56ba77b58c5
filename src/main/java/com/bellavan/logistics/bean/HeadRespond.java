/*
 * Response header fields: a code, a status code, a message and detail text.
 */
package com.bellavan.logistics.bean;

public class HeadRespond {
    public String detail;
    public int code;
    public String msg;
    public int statusCode;

}
