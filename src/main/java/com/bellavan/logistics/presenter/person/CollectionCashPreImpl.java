/*
 * Loads collection cash records and starts a payment for one record. getCollectionCashData
 * requests the data. resCollectionCashData keeps the date groups in byDateRecords, flattens their
 * per-id records into byIdRecords, and pushes the empty state, the formatted total and a refresh
 * to the view. getPay picks the WX or AliPay model call from isWeChat. Each pay outcome sets
 * isFirstClick back to true and hides progress.
 */
package com.bellavan.logistics.presenter.person;

import android.app.Activity;

import com.bellavan.baseutillib.tools.system.DoubleUtil;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.person.CollectionBean;
import com.bellavan.logistics.bean.person.CollectionCash;
import com.bellavan.logistics.bean.person.CollectionRecords;
import com.bellavan.logistics.bean.person.MyAccount;
import com.bellavan.logistics.model.person.CollectionCashModelImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class CollectionCashPreImpl extends PresenterManager<ICollectionCashContact.ICollectionCashView>
        implements ICollectionCashContact.ICollectionCashPresenter {
    private CollectionCashModelImpl model;
    public MyAccount myAccount;
    /**
     * Date groups from the last response; byIdRecords holds the records of all those groups
     * flattened into one list.
     */
    public List<CollectionRecords> byDateRecords;
    public List<CollectionCash> byIdRecords;
    public boolean isRequestSuccess;
    /**
     * Starts true and is set back to true by every pay result and pay error handler; it is public,
     * so the caller can clear it.
     */
    public boolean isFirstClick=true;

    @Inject
    public CollectionCashPreImpl(CollectionCashModelImpl model) {
        this.model = model;
        byDateRecords = new ArrayList<>();
        byIdRecords = new ArrayList<>();
    }

    public List<CollectionRecords> getCashList() {
        return byDateRecords;
    }

    public void getCollectionCashData() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        beforeRequest();
        model.reqCollectionCash(params, this);
    }

    /**
     * isWeChat is a Boolean, so null throws on unboxing. true picks reqWXPayData and false picks
     * reqAliPayData; both send the record id under the key id.
     */
    public void getPay(long id, Boolean isWeChat, Activity activity) {
        mView.showProgress();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("id", id);
        if (isWeChat) {
            model.reqWXPayData(params, activity, this);
        } else {
            model.reqAliPayData(params, activity, this);
        }
    }

    @Override
    public void error(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }

    @Override
    public void resCollectionCashData(CollectionBean collectionBean) {
        // Both lists are cleared first, so a response replaces the previous one instead of adding
        // to it.
        if (byDateRecords.size() > 0) {
            byDateRecords.clear();
        }
        if (byIdRecords.size() > 0) {
            byIdRecords.clear();
        }
        if (collectionBean.byDateRecords != null) {
            byDateRecords.addAll(collectionBean.byDateRecords);
            byIdRecords.clear();
            Iterator<CollectionRecords> it = byDateRecords.iterator();
            while (it.hasNext()) {
                CollectionRecords records = it.next();
                // Each date group's byIdRecords must be non-null, or addAll throws.
                byIdRecords.addAll(records.byIdRecords);
            }
        }
        // No waybill rows, from a null or an empty byDateRecords, shows the empty view; rows hide it.
        mView.setEmptyView(byIdRecords);

        // The cast to double comes before the division, so the hundredths are kept: a totalMoney
        // of 12345 gives 123.45 before rounding to two places.
        String str = DoubleUtil.roundToStr((double) collectionBean.totalMoney / 100, 2);
        mView.setTotalCashData(str + "");

        // The view is refreshed and progress is hidden only after the lists and the total are set.
        mView.adapterNotify();
        mView.hideProgress();
    }

    @Override
    public void respondAliPaySuccess() {
        // Every pay outcome, whether success, failure or error, ends with progress hidden, which
        // getPay showed.
        isFirstClick=true;
        mView.paySuccess();
        mView.hideProgress();
    }

    @Override
    public void respondAliPayFail(String msg) {
        isFirstClick=true;
        mView.showMsg(msg);
        mView.hideProgress();

    }

    @Override
    public void respondWeChatPaySuccess() {
        isFirstClick=true;
        mView.paySuccess();
        mView.hideProgress();
    }

    @Override
    public void respondWeChatPayFail(String msg) {
        isFirstClick=true;
        mView.showMsg(msg);
        mView.hideProgress();
    }

    @Override
    public void respondPayError(String msg) {
        isFirstClick=true;
        mView.showMsg(msg);
        mView.hideProgress();
    }


}
