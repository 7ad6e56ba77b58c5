/*
 * Drives the arrival screen for one delivery order. Each request method puts its parameters in a
 * map and passes the map, with this presenter as the callback, to the model. The model answers
 * through the respond methods or through error, and each of those calls hideProgress first. The
 * loaded data becomes a flat list in parentOrderList: a section header followed by its order rows.
 * The view reads that list through the getter and redraws it on adapterNotify. The bottom button
 * and the no-can-send notice follow order statuses: status 10 on a delivery order, or status 1 on
 * a return bill, keeps the button hidden.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.pickup.ArrivedOrder;
import com.bellavan.logistics.bean.pickup.ArrivedSendBean;
import com.bellavan.logistics.bean.pickup.ArrivedSendParentOrder;
import com.bellavan.logistics.bean.pickup.CanNotDelivery;
import com.bellavan.logistics.bean.pickup.ExceptionReportBean;
import com.bellavan.logistics.bean.pickup.UploadOrderSuccessBean;
import com.bellavan.logistics.model.waybill.ArrivedSendModelmpl;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

/**
 * mView is the attached IArrivedSendView. Every respond method and error call it without a null
 * check, so replies must arrive only while a view is attached.
 */
public class ArrivedSendPresentImpl extends PresenterManager<IArrivedSendContact.IArrivedSendView> implements
        IArrivedSendContact.IArrivedSendPresenter {

    public List<CommonDataDic> reasonList;//不能送货理由
    /**
     * Each section starts with a header entry built by the (true, title, hint) constructor,
     * followed by one entry per order. The list is refilled in place, so an adapter holding this
     * reference sees the new rows.
     */
    public List<ArrivedSendParentOrder> parentOrderList;//可送的订单list
    public List<ExceptionReportBean> exceptionReportBeanList;//选择上报订单修改的结果

    private ArrivedSendModelmpl model;

    @Inject
    public ArrivedSendPresentImpl(ArrivedSendModelmpl model) {
        this.model = model;
        // The lists are created once and afterwards only cleared and refilled, so references
        // handed out by the getters stay valid for the life of the presenter.
        reasonList = new ArrayList<>();
        parentOrderList = new ArrayList<>();
        exceptionReportBeanList = new ArrayList<>();
    }

    public List<ArrivedSendParentOrder> getParentOrderList() {
        return parentOrderList;
    }

    public List<CommonDataDic> getReasonList() {
        return reasonList;
    }

    public List<ExceptionReportBean> getExceptionReportBeanList() {
        return exceptionReportBeanList;
    }

    /**
     * The reply arrives in respondArriedSendData or in error, and both hide the progress indicator
     * shown here.
     */
    public void getArrivedSendListData(long deliveryOrderId) {
        mView.showProgress();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("deliveryOrderId", deliveryOrderId);
        model.reqArrivedSendData(this, map);
    }

    /**
     * 获取不能送货原因字典
     */
    public void getCanNotDeliverReason() {
        beforeRequest();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // The dataType value names the dictionary to fetch. The entries arrive in
        // respondCanNotDeliverReasonSuccess and are copied into reasonList.
        map.put("dataType", "DELIVERY_FAIL_REASON");
        model.reqGoodsCanNotReason(this, map);
    }

    /**
     * 提交不能送货原因
     */
    public void getCanNotDeliver(long deliveryOrderId, long transOrderId, int reasonId) {
        beforeRequest();
        WeakHashMap<String, Object> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("deliveryOrderId", deliveryOrderId);
        stringObjectWeakHashMap.put("transOrderId", transOrderId);
        stringObjectWeakHashMap.put("reasonId", reasonId);
        // The reply arrives in respondCanNotDeliverSuccess, which picks the next screen from its
        // last flag.
        model.reqNoCanDelivery(this, stringObjectWeakHashMap);
    }


    /**
     * This is the failure path for every request in this class: it drops the progress indicator
     * and shows the message text unchanged.
     */
    @Override
    public void error(String error) {
        mView.hideProgress();
        mView.showMsg(error);
    }

    @Override
    public void respondCanNotDeliverReasonSuccess(List<CommonDataDic> cList) {
        mView.hideProgress();
        // Clear followed by addAll keeps the same list object, so an adapter built on
        // getReasonList already holds the new reasons when setCanNotReason runs.
        reasonList.clear();
        reasonList.addAll(cList);
        mView.setCanNotReason();
    }

    @Override
    public void respondCanNotDeliverSuccess(CanNotDelivery bean) {
        mView.hideProgress();
        // When last is set, the view opens the completion screen with the bean. Otherwise it goes
        // back to the pickup activity.
        if (bean.last) {
            mView.jumpCompleteActivity(bean);
        } else {
            mView.setIntentToPickUpActivity();
        }
    }

    @Override
    public void respondArriedSendData(ArrivedSendBean bean) {
        mView.hideProgress();
        // Clearing first stops a reload from appending a second copy of every row.
        if (parentOrderList.size() > 0) {
            parentOrderList.clear();
        }
        List<ArrivedSendParentOrder> dList = new ArrayList<>();
        List<ArrivedSendParentOrder> cList = new ArrayList<>();
        //送货单
        if (bean.deliveryOrderInfoVOList != null) {
            for (ArrivedOrder order : bean.deliveryOrderInfoVOList
            ) {
                ArrivedSendParentOrder pOrder = new ArrivedSendParentOrder(order);
                dList.add(pOrder);
            }
            // The delivery header is added whenever the list is non-null, even if it is empty. The
            // return section below needs at least one bill.
            ArrivedSendParentOrder a = new ArrivedSendParentOrder(true, "送货单", "请在核对送达数量后提交用户签收");
            parentOrderList.add(a);
            parentOrderList.addAll(dList);
        }
        //退货单
        if (bean.refundBillVOList != null && bean.refundBillVOList.size() > 0) {
            for (ArrivedSendBean.RefundBill r : bean.refundBillVOList
            ) {
                // Each return bill is wrapped as an ArrivedOrder flagged isReturnOrder, so both
                // kinds share one row type. The aftersale id becomes text; for example, 42 becomes
                // "42".
                ArrivedOrder e = new ArrivedOrder();
                e.fatherOrderId = r.aftersaleId + "";
                e.orderRelId = r.id;
                e.status = r.status;
                e.isReturnOrder = true;
                ArrivedSendParentOrder p = new ArrivedSendParentOrder(e);
                cList.add(p);
            }
            ArrivedSendParentOrder b = new ArrivedSendParentOrder(true, "退货单", "请在核对退货数量后提交用户确认");
            parentOrderList.add(b);
            parentOrderList.addAll(cList);
        }
        //返显
        returnBottom(bean.deliveryOrderInfoVOList, bean.refundBillVOList);
        mView.setArrivedSendBaseInfo(bean);
        mView.adapterNotify();
    }

    /**
     * Applies the delivery checks of returnBottom to a single list. The button shows only if the
     * list is non-empty and no order has status 10. The notice shows if every order has status 10
     * or the list is empty. For example, statuses [20, 10] hide both the button and the notice,
     * while [10, 10] hide the button and show the notice.
     */
    public void bottomBtnShowOrHide(List<ArrivedOrder> arrivedOrderList) {
        boolean canLast = false;
        for (ArrivedOrder ar : arrivedOrderList
        ) {
            if (ar.status == 10) {
                canLast = false;
                break;
            } else {
                canLast = true;
            }
        }
        if (canLast) {
            mView.showBottomBtn();
        } else {
            mView.hideBottomBtn();
        }
        // Starting at true means an empty list shows the notice.
        boolean noCanSend = true;
        for (ArrivedOrder ar : arrivedOrderList
        ) {
            if (ar.status != 10) {
                noCanSend = false;
                break;
            } else {
                noCanSend = true;
            }
        }
        if (noCanSend) {
            mView.showNoCanSend();
        } else {
            mView.hideNoCanSend();
        }
    }

    /**
     * showBtn ends true only when deliverBill has entries and none of them has status 10. showBtn2
     * ends true only when refundBill has entries and none of them has status 1. The button is
     * shown only if the flag of every non-empty list is true.
     */
    public void returnBottom(List<ArrivedOrder> deliverBill, List<ArrivedSendBean.RefundBill> refundBill) {
        boolean showBtn = false;
        if (deliverBill != null) {
            for (ArrivedOrder a : deliverBill
            ) {
                if (a.status == 10) {
                    showBtn = false;
                    break;
                } else {
                    showBtn = true;
                }
            }
            // For a non-null but empty deliverBill, noCan stays true and shows the notice, but the
            // final check below hides it again.
            boolean noCan = true;
            for (ArrivedOrder a : deliverBill
            ) {
                if (a.status != 10) {
                    noCan = false;
                    break;
                } else {
                    noCan = true;
                }
            }
            if (noCan) {
                mView.showNoCanSend();
            } else {
                mView.hideNoCanSend();
            }
        }
        boolean showBtn2 = false;
        if (refundBill != null) {
            for (ArrivedSendBean.RefundBill b : refundBill
            ) {
                if (1 == b.status) {
                    showBtn2 = false;
                    break;
                } else {
                    showBtn2 = true;
                }
            }
        }
        // Example: one delivery at status 20 and one return at status 1 hide the button. If neither
        // list has entries, no branch runs and the button keeps its last state.
        if (deliverBill != null && deliverBill.size() > 0 && refundBill != null && refundBill.size() > 0) {
            if (showBtn && showBtn2) {
                mView.showBottomBtn();
            } else {
                mView.hideBottomBtn();
            }
        } else if (deliverBill != null && deliverBill.size() > 0 && (refundBill == null || refundBill.size() == 0)) {
            if (showBtn) {
                mView.showBottomBtn();
            } else {
                mView.hideBottomBtn();
            }
        } else if ((deliverBill == null || deliverBill.size() == 0) && refundBill != null && refundBill.size() > 0) {
            if (showBtn2) {
                mView.showBottomBtn();
            } else {
                mView.hideBottomBtn();
            }
        }
        // With no delivery orders the notice always ends hidden, whatever the branches above did.
        if (deliverBill == null || deliverBill.size() == 0) {
            mView.hideNoCanSend();
        }
    }

    /**
     * Returns true at the first row whose t is non-null with status 1. Returns false otherwise,
     * including for an empty list. Rows with a null t are skipped. Every non-null t must be an
     * ArrivedOrder for the cast to succeed.
     */
    public boolean isContentQuitGoods() {
        boolean b = false;
        for (ArrivedSendParentOrder o :
                parentOrderList) {
            if (o.t != null && ((ArrivedOrder) o.t).status == 1) {
                b = true;
                return b;
            } else {
                b = false;
            }
        }
        return b;
    }

    /**
     * 送达提交
     */
    public void sendCommitFinish(long deliveryOrderId, long transOrderId) {
        // The reply arrives in respondCommitSuccess, which hands the bean straight to the view.
        beforeRequest();
        WeakHashMap<String, Object> a = new WeakHashMap<>();
        a.put("deliveryOrderId", deliveryOrderId);
        a.put("transOrderId", transOrderId);
        model.sendCommitOrder(this, a);
    }

    @Override
    public void respondCommitSuccess(UploadOrderSuccessBean bean) {
        mView.hideProgress();
        mView.setCommitSuccess(bean);
    }
}
