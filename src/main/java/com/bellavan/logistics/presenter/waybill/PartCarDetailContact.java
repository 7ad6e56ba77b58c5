/*
 * Defines the presenter and view contract for the split-delivery detail screen: the presenter
 * receives a PartSendBean, and the view is given the same bean to display.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.pickup.PartSendBean;

public interface PartCarDetailContact {
    interface IPartCarDetailPresenter extends BasePresenter{
        void respondPartCarDetailInfo(PartSendBean data);

    }

    interface IPartCarDetailView extends BaseView{
        void setPartSendData(PartSendBean data);

    }
}
