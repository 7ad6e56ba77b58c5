/*
 * Presenter for the QR screens of return waybills. Four request methods each build a parameter map
 * with the key names the model expects, call beforeRequest, and hand the map to
 * PickUpScanModelImpl with this presenter as the callback. The model answers through the respond
 * methods, error or errorCodeRefresh. Each of these hides the view's progress indicator first and
 * then passes the result or message to mView. Apart from the injected model, the class keeps no
 * state, so the requests can be issued in any order.
 */
package com.bellavan.logistics.presenter.waybill;

import com.alibaba.fastjson.JSON;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.returnofgoods.QRReturnCommit;
import com.bellavan.logistics.bean.returnofgoods.QrReturnBean;
import com.bellavan.logistics.bean.returnofgoods.RefreshReturnOrderState;
import com.bellavan.logistics.model.waybill.PickUpScanModelImpl;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class PickUpScanPresenterImpl extends PresenterManager<IPickUpScanContact.IPickUpScanView> implements IPickUpScanContact.IPickUpScanPresenter {

    private PickUpScanModelImpl model;

    @Inject
    public PickUpScanPresenterImpl(PickUpScanModelImpl model) {
        this.model = model;
    }

    public void getPickQrData(String returnWaybillId) {
        // The pick-up QR and pick-state requests send the id under "id" as a String. The
        // return-goods requests send it under "returnWaybillId" as a long.
        WeakHashMap<String,Object> param = new WeakHashMap<>();
        param.put("id",returnWaybillId);
        beforeRequest();
        model.reqPickQRData(param,this);
    }

    public void getQrData(long returnWaybillId,String json) {
        // A null json means no goods were chosen. The view shows a prompt to select goods and
        // confirm the returned quantities, and no request is sent.
        if(json == null) {
            mView.showMsg("请选择商品并确认实退数量");
            return;
        }
        // fastjson turns the JSON array into QRReturnCommit objects. They are sent as
        // returnWaybillToConfirmDetailParams together with the waybill id.
        List<QRReturnCommit> list = JSON.parseArray(json,QRReturnCommit.class);
        WeakHashMap<String,Object> param = new WeakHashMap<>();
        param.put("returnWaybillId",returnWaybillId);
        param.put("returnWaybillToConfirmDetailParams",list);
        beforeRequest();
        model.reqQRData(param,this);
    }

    public void refreshPickState(String returnWaybillId) {
        WeakHashMap<String,Object> param1 = new WeakHashMap<>();
        param1.put("id",returnWaybillId);
        beforeRequest();
        model.reqRefreshPickState(param1,this);
    }

    public void refreshReturnGoodsState(long returnWaybillId) {
        WeakHashMap<String,Object> param2 = new WeakHashMap<>();
        param2.put("returnWaybillId",returnWaybillId);
        beforeRequest();
        model.reqRefreshReturnState(param2,this);
    }

    @Override
    public void errorCodeRefresh(int code, String message) {
        // Only the message text reaches the view; the numeric code is not shown.
        mView.hideProgress();
        mView.showMsg(message);
    }

    @Override
    public void respondQRInfo(QrReturnBean result) {
        mView.hideProgress();
        mView.showQRDialog(result);
    }

    @Override
    public void respondRefreshState(RefreshReturnOrderState result) {
        mView.hideProgress();
        // A null state is shown to the user as a server data error instead of being passed to
        // setRefreshState.
        if(result != null){
            mView.setRefreshState(result);
        }else{
            mView.showMsg("后台返回数据异常");
        }
    }

    @Override
    public void respondPickQRInfo(QrReturnBean result) {
        mView.hideProgress();
        mView.showPickQRDialog(result);
    }

    @Override
    public void respondRefreshPickState(boolean success) {
        mView.hideProgress();
        mView.setRefreshPickStateSuccess(success);
    }

    @Override
    public void error(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }
}
