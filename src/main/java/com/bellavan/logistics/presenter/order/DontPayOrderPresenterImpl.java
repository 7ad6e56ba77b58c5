/*
 * Loads the unpaid orders from the model and flattens them into one list for display, grouped by
 * order and sorted by date. getUnpaidordersList starts the request, passing the presenter itself
 * to the model, and respondListData and error are the presenter's result entry points.
 * respondListData hands the rows to listUnpaidOrders, which rebuilds dontPayList in place and then
 * calls adapterNotify. A caller that took the list from getList therefore sees the new rows. The
 * list mixes one section bean per order id, carrying its date, with the item beans of that order.
 */
package com.bellavan.logistics.presenter.order;

import com.bellavan.baseutillib.tools.system.TimeUtil;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.Orders.DontPayOrderBean;
import com.bellavan.logistics.bean.Orders.UnpaidOrders;
import com.bellavan.logistics.model.order.DontPayOrderModelImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class DontPayOrderPresenterImpl extends PresenterManager<IDontPayOrderContact.IDontPayOrderView> implements
        IDontPayOrderContact.IDontPayOrderPresenter {
    private DontPayOrderModelImpl model;
    /**
     * Live result list handed out by getList; it is cleared and refilled but never reassigned, so
     * outside references stay current.
     */
    ArrayList<DontPayOrderBean> dontPayList;

    @Inject
    public DontPayOrderPresenterImpl(DontPayOrderModelImpl model) {
        this.model = model;
        dontPayList = new ArrayList<>();
    }

    public ArrayList<DontPayOrderBean> getList() {
        return dontPayList;
    }
    public void getUnpaidordersList(boolean isShowLoading){
        if(isShowLoading){
            mView.showProgress();
        }
        // The list request carries no parameters.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        beforeRequest();
        model.reqUnpaidordersList(this, params);
    }


    @Override
    public void respondListData(List<UnpaidOrders> deData) {
        // Progress is hidden on every result, even when getUnpaidordersList was called without
        // showing it.
        mView.hideProgress();
        listUnpaidOrders(deData);
    }

    @Override
    public void error(String msg) {
        mView.showMsg(msg);
        mView.hideProgress();
    }

    /**
     * datas must not be null. Builds three maps, each keyed by transOrderId as a string: the
     * distinct ids, the date of each id, and the beans of each id.
     */
    private void listUnpaidOrders(List<UnpaidOrders> datas) {
        dontPayList.clear();

        Map<String, String> orderMap = new HashMap<>();
        Iterator<UnpaidOrders> orderIterator = datas.iterator();
        while (orderIterator.hasNext()) {
            UnpaidOrders unpaidOrders = orderIterator.next();
            orderMap.put(String.valueOf(unpaidOrders.transOrderId), String.valueOf(unpaidOrders.transOrderId));
        }

        Map<String, String> dateMap = new HashMap<>();
        Iterator<UnpaidOrders> dateIterator = datas.iterator();
        while (dateIterator.hasNext()) {
            UnpaidOrders unpaidOrders = dateIterator.next();
            String time = TimeUtil.to_Y_M_D(unpaidOrders.finishTime);
            // Only the first row's finishTime counts for an id, so rows of one order with
            // different times all fall under that first date.
            if (!dateMap.containsKey(String.valueOf(unpaidOrders.transOrderId)))
                dateMap.put(String.valueOf(unpaidOrders.transOrderId), time);
        }

        Map<String, List<DontPayOrderBean>> dontMap = new HashMap<>();
        Iterator iterator = orderMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            List<DontPayOrderBean> list = new ArrayList<>();
            Iterator orderIterator1 = datas.iterator();
            while (orderIterator1.hasNext()) {
                UnpaidOrders unpaidOrders = (UnpaidOrders) orderIterator1.next();

                if (String.valueOf(unpaidOrders.transOrderId).equals(key)) {
                    DontPayOrderBean dontPayOrderBean = new DontPayOrderBean(unpaidOrders);
                    list.add(dontPayOrderBean);
                }
            }
            // Every list stored here has at least one bean, because each key came from a row of
            // datas; this is what keeps get(0) below from failing.
            dontMap.put(key, list);
        }

        //时间排序
        List<Map.Entry<String, String>> list = new ArrayList<>(dateMap.entrySet());
        // Dates are compared as strings in reverse order; the sort is stable, so ids with equal
        // dates keep the HashMap's unspecified iteration order.
        Collections.sort(list, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o2.getValue().compareTo(o1.getValue());
            }
        });

        //获得时间对应的数据
        String oldTime = "";
        // For ids 7 and 9 on date D2 and id 3 on date D1, with D2 sorting first, the list becomes
        // section(D2,7,true), the beans of 7, section(D2,9,false), the beans of 9,
        // section(D1,3,true), the beans of 3. The last flag is true only when the date differs
        // from the previous section's date.
        for (Map.Entry<String, String> dataEntry : list) {
            // Each date entry scans all of dontMap to find the group with the same id.
            for (Map.Entry<String, List<DontPayOrderBean>> orderEntry : dontMap.entrySet()) {
                if (dataEntry.getKey().equals(orderEntry.getKey())) {
                    if (!dateMap.get(orderEntry.getKey()).equals(oldTime)) {
                        DontPayOrderBean sectionBean = new DontPayOrderBean(true,
                                dateMap.get(orderEntry.getKey()),
                                String.valueOf(((UnpaidOrders) orderEntry.getValue().get(0).t).transOrderId), true);
                        oldTime = dateMap.get(orderEntry.getKey());
                        dontPayList.add(sectionBean);
                    } else {
                        DontPayOrderBean sectionBean = new DontPayOrderBean(true,
                                dateMap.get(orderEntry.getKey()),
                                String.valueOf(orderEntry.getValue().get(0).t.transOrderId), false);
                        oldTime = dateMap.get(orderEntry.getKey());
                        dontPayList.add(sectionBean);
                    }
                    dontPayList.addAll(orderEntry.getValue());
                }
            }
        }
        // Also runs when datas is empty, so the view refreshes to an empty list.
        mView.adapterNotify();
    }
}
