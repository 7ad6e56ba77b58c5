/*
 * One attendance record: its content, a nullable Boolean attend flag, time, order count and punch
 * type.
 */
package com.bellavan.logistics.bean.person;

public class WorkRecord {

    public String content;
    public Boolean attend;
    public String executeTime;
    public int orders;
    public int attendanceType;//1上班打卡2下班打卡

}
