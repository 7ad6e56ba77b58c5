/*
 * Holds a count and an expected income; the income is an int here, while UploadOrderSuccessBean
 * keeps it as a String.
 */
package com.bellavan.logistics.bean.pickup;

public class SendPhotoUpSuccess {

    public int expectedIncome;
    public int count;

}
