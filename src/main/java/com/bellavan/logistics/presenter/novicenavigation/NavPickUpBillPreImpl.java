/*
 * Drives the pickup-bill screen from the JSON document that JsonFileUtil returns. getBillTableData
 * parses the caller's goods amounts into commits, picks a bill object by status and binds it to a
 * BillTerseBean. respondTableInfoData then rebuilds goodsList and overlays those amounts.
 * reqCommitSupplierSure loads a QR entry, which respondSure turns into a QrDataBean for the view,
 * and respondStoresData flattens stores into parentBeanList. The three list fields are changed in
 * place, so references handed out by the getters stay current.
 */
package com.bellavan.logistics.presenter.novicenavigation;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.bean.QrDataBean;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.BillStoresBean;
import com.bellavan.logistics.bean.pickup.BillStroesParentBean;
import com.bellavan.logistics.bean.pickup.BillTerseBean;
import com.bellavan.logistics.bean.pickup.GetSupplierQrInfo;
import com.bellavan.logistics.bean.pickup.RefreshOrderInfo;
import com.bellavan.logistics.bean.pickup.SurePickUpCommit;
import com.bellavan.logistics.model.waybill.PickUpBillModelImpl;
import com.bellavan.logistics.presenter.waybill.IPickUpBillContact;
import com.bellavan.logistics.widget.json.JsonFileUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class NavPickUpBillPreImpl extends PresenterManager<IPickUpBillContact.IPickupBillView> implements IPickUpBillContact.IPickupBillPresenter {



    /**
     * Stays null until getBillTableData runs. While it is null, respondTableInfoData shows the
     * bill's goods without overriding any pick amount.
     */
    List<SurePickUpCommit> commits;
    /**
     * Holds one empty ArrivedGoods row first, followed by the bill's goods. It is cleared and
     * refilled on each table response, never replaced.
     */
    private List<ArrivedGoods> goodsList = new ArrayList<>();
    private List<BillTerseBean> billList = new ArrayList<>();
    /**
     * Flat list of store header rows, each followed by that store's goods rows. It is rebuilt by
     * respondStoresData before adapterNotify.
     */
    private List<BillStroesParentBean> parentBeanList = new ArrayList<>();




    @Inject
    public NavPickUpBillPreImpl(PickUpBillModelImpl billModel) {

    }

    /**
     * Each getter returns the live list, so a caller sees later refills without calling it again.
     */
    public List<ArrivedGoods> getGoodsList() {
        return goodsList;
    }

    public List<BillTerseBean> getBillList() {
        return billList;
    }

    public List<BillStroesParentBean> getParentList() {
        return parentBeanList;
    }

    /**
     * json must be a JSON array of SurePickUpCommit objects. status chooses which bill object is
     * loaded, and the result is delivered synchronously through respondTableInfoData.
     */
    public void getBillTableData(String json, String status) {
        mView.showProgress();
         commits =  new ArrayList<>();
         // The array is parsed, written back to text and bound as a typed list. Whatever
         // parseArray returns becomes commits.
         commits = JSONObject.parseArray(JSONArray.parseArray(json).toJSONString(), SurePickUpCommit.class);


        String resultJson = JsonFileUtil.getJson();
        JSONObject jsonObject = JSONObject.parseObject(resultJson);



        // Pick the sample bill that matches the status
        String resultJsonData = "";
        // Example: status "3" loads "pickUpBillTerse3", while "1" or any other value falls to
        // "pickUpBillTerse". A null status throws NullPointerException, because a switch on a
        // String requires a non-null value.
        switch (status) {
            case "2":
                 resultJsonData = jsonObject.getString("pickUpBillTerse2");
                break;
            case "3":
                resultJsonData = jsonObject.getString("pickUpBillTerse3");
                break;

            default:
            resultJsonData = jsonObject.getString("pickUpBillTerse");

            break;
        }

        JSONObject jsonObjectFinal = JSONObject.parseObject(resultJsonData);

        String resultJsonDate = jsonObjectFinal.toString();
        // The chosen object is turned back into text so fastjson can bind it to BillTerseBean by
        // field name.
        BillTerseBean bean = JSONObject.parseObject(resultJsonDate,BillTerseBean.class);
        respondTableInfoData(bean);
    }

    public void getBillStoresData(long storeId) {
        mView.showProgress();
    }

    public void reqRefreshState(long id) {
        mView.showProgress();
    }

    /**
     * Does not show progress itself, though respondSure hides it. The "pickUpBillQR" object is
     * bound to GetSupplierQrInfo and handled at once.
     */
    public void reqCommitSupplierSure(long id) {

        String resultJson = JsonFileUtil.getJson();
        JSONObject jsonObject = JSONObject.parseObject(resultJson);
        String resultJsonData = jsonObject.getString("pickUpBillQR");

        JSONObject jsonObjectFinal = JSONObject.parseObject(resultJsonData);
        String jsonData = jsonObjectFinal.toString();
        GetSupplierQrInfo info = JSONObject.parseObject(jsonData,GetSupplierQrInfo.class);
        respondSure(info);
    }

    public void reqReCheckInfo(long confirmVersion) {
        mView.showProgress();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("confirmVersion", confirmVersion);
    }

    /**
     * Only a status of exactly 40 counts as confirmed by the supplier. Every other value,
     * including larger ones, goes to setSupplierNoSure.
     */
    @Override
    public void respondState(RefreshOrderInfo info) {
        mView.hideProgress();
        if (info.status == 40) {
            mView.setSupplierAlreadSure(info);
        } else {
            mView.setSupplierNoSure();
        }
    }

    @Override
    public void respondSure(GetSupplierQrInfo info) {
        mView.hideProgress();
        QrDataBean qrDataBean = new QrDataBean();
        qrDataBean.sender = info.driverName;
        qrDataBean.orderNum = info.displayId;
        qrDataBean.takePhotoSwitch = info.takePhotoSwitch;
        // confirmVersion is stored as text in the url field. For example, 7 becomes "7".
        qrDataBean.url = String.valueOf(info.confirmVersion);
        mView.setSupplierSureInfo(qrDataBean);
    }

    /**
     * The base info reaches the view before the table rows are rebuilt. The rows always start with
     * a blank ArrivedGoods, so a bill with 3 goods yields 4 entries, and a null goodsList yields
     * just the blank one.
     */
    @Override
    public void respondTableInfoData(BillTerseBean bean) {
        mView.hideProgress();
        if (goodsList.size() > 0) {
            goodsList.clear();
        }
        mView.setBeseInfo(bean);
        ArrivedGoods arrivedGoods = new ArrivedGoods();
        goodsList.add(arrivedGoods);
        if (bean.goodsList != null){
            goodsList.addAll(bean.goodsList);

        }
        if (commits != null) {//取货时传过来的列表
            for (int i = 0; i < commits.size(); i++) {
                for (int j = 0; j < goodsList.size(); j++) {
                    // Every row whose goodsId matches a commit takes that commit's amount,
                    // narrowed by the int cast. For example, a commit for goodsId 5 with amount 2
                    // sets pickAmount 2 on each goodsId 5 row. Rows with no matching commit keep
                    // their bill value.
                    if (commits.get(i).goodsId == goodsList.get(j).goodsId) {
                        goodsList.get(j).pickAmount = (int) commits.get(i).amount;
                    }

                }
            }
        }
        mView.setTableInfo(goodsList);
    }

    @Override
    public void respondStoresData(List<BillStoresBean> list) {
        mView.hideProgress();
        // Each store adds one row numbered from 1, with only the first store passing true as the
        // fifth argument, then one row per goods item. parentBeanList is cleared first.
        parentBeanList.clear();
        // Example: two stores with 2 and 1 goods give 5 entries in this order: header 1, its 2
        // goods, header 2, its 1 good. Each store's goodsList must be non-null for the inner loop.
        for (int i = 0; i < list.size(); i++) {
            if(i == 0){
                parentBeanList.add(new BillStroesParentBean(true, i + 1, list.get(i).name, list.get(i).address, true,list.get(i).shopId));
            }else{
                parentBeanList.add(new BillStroesParentBean(true, i + 1, list.get(i).name, list.get(i).address, false,list.get(i).shopId));
            }

            for(ArrivedGoods arrivedGoods : list.get(i).goodsList){

                 parentBeanList.add(new BillStroesParentBean(arrivedGoods));
            }
        }
        mView.adapterNotify();
    }

    @Override
    public void respondReCheck(boolean isRefresh) {
        mView.hideProgress();
        mView.setIsRefresh(isRefresh);
    }

    @Override
    public void error(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }

    /**
     * errorCode is not used. The message is shown before progress is hidden.
     */
    @Override
    public void errorCodeRefresh(int errorCode, String msg) {
        mView.showMsg(msg);
        mView.hideProgress();
    }
}
