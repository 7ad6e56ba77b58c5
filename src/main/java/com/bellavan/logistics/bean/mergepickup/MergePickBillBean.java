/*
 * Holds a merged pickup bill: its identifiers, the contacts for the driver and the agent driver,
 * the planned and real amounts, and the goods lines as ArrivedGoods.
 */
package com.bellavan.logistics.bean.mergepickup;

import com.bellavan.logistics.bean.pickup.ArrivedGoods;

import java.util.List;

public class MergePickBillBean {

    /**
     * confirmVersion is a String here, while BillTerseBean holds it as a long.
     */
    public String confirmVersion;
    public String displayId;
    public String driverName;
    public String agentDriverName;
    public String agentDriverPhone;
    public String driverPhone;
    public int amount;
    public int typeAmount;
    public int realAmount;
    public int realTypeAmount;
    public String name;
    public String phone;
    public List<ArrivedGoods> goodsDetailVOList;

}
