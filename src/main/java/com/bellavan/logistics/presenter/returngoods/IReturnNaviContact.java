/*
 * Declares how a single ReturnOfGoodsBean moves through the navigation page. The model answers the
 * presenter through respondReturnNaviInfo, and the presenter hands the bean to the view through
 * setNaviInfo.
 */
package com.bellavan.logistics.presenter.returngoods;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;

/**
 * 退货取货导航页面MVP
 *
 */

public interface IReturnNaviContact {
    interface IReturnNaviView extends BaseView {
        void setNaviInfo(ReturnOfGoodsBean returnOfGoodsBean);



    }
    interface IReturnNaviPresenter extends BasePresenter{
        void respondReturnNaviInfo(ReturnOfGoodsBean returnOfGoodsBean);
    }
}
