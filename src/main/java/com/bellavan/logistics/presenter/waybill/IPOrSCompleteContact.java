/*
 * Single-call contract: the presenter side receives a POrSAllCalculate result, and the view side
 * accepts one for display.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.pickup.POrSAllCalculate;

public interface IPOrSCompleteContact {
    interface IPOrSCompleteView extends BaseView {
        void setPickUpAllData(POrSAllCalculate data);
    }

    interface IPOrSCompletePresenter extends BasePresenter {
        void respondPickUpAllData(POrSAllCalculate data);
    }
}
