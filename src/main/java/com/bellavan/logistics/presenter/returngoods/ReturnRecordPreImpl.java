/*
 * Loads the return-goods record list and holds it for the view. getReturnRecord asks the model for
 * a page, and the model answers through respondReturnRecordList or error. The adapter reads the
 * same list object through getRecordList, and each response replaces the contents before the
 * adapter is told to refresh.
 */
package com.bellavan.logistics.presenter.returngoods;

import android.text.TextUtils;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.returnofgoods.ReturnGoodsRecord;
import com.bellavan.logistics.model.returngoods.ReturnRecordModelImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class ReturnRecordPreImpl extends PresenterManager<IReturnRecordContact.IReturnRecordView>
        implements IReturnRecordContact.IReturnRecordPresenter {

    private ReturnRecordModelImpl model;
    private List<ReturnGoodsRecord> recordList;

    @Inject
    public ReturnRecordPreImpl(ReturnRecordModelImpl model) {
        this.model = model;
        recordList = new ArrayList<>();
    }

    public List<ReturnGoodsRecord> getRecordList() {
        return recordList;
    }

    /**
     * The map stays empty; the page number goes to the model as its own argument.
     */
    public void getReturnRecord(int pageNo) {
        WeakHashMap<String, Object> recordMap = new WeakHashMap<>();
        beforeRequest();
        model.reqReturnRecordInfo(pageNo, recordMap, this);

    }

    @Override
    public void error(String msg) {
        mView.hideProgress();
        // TextUtils.isEmpty covers both null and "", so neither one shows a message.
        if (!TextUtils.isEmpty(msg)) {
            mView.showMsg(msg);
        }
    }

    @Override
    public void respondReturnRecordList(List<ReturnGoodsRecord> recordListBean) {
        mView.hideProgress();
        // The list is replaced rather than appended to, so loading page 2 leaves only page 2's
        // records; a null response leaves it empty.
        if (recordList.size() > 0) {
            recordList.clear();
        }
        if (recordListBean != null) {
            recordList.addAll(recordListBean);
        }
        mView.adapterNotify();
    }
}
