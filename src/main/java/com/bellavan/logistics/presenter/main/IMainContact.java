/*
 * Contract between the main waybill screen and its presenter. Request and upload methods start
 * network work, while the respond/response methods are callbacks the model uses to hand results
 * back. The presenter turns those results into IMainView calls: refreshing the list, toggling the
 * return warning, or showing the goods or cash dialog.
 */
package com.bellavan.logistics.presenter.main;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.main.GoodsBean;
import com.bellavan.logistics.bean.main.MainListBean;
import com.bellavan.logistics.bean.main.MainNetListBean;

import java.util.List;

public interface IMainContact {
    interface IMainPresenter extends BasePresenter {
        void requestWaybillList(boolean isShowDialog);

        void upXinGeToken();

        void requestStartPickup(long transOrderId);

        void uploadLocation();

        void respondGoodsBeanList(List<GoodsBean> goodsBeanList);

        void respondPhone(CommonDataDic commonDataDic);

        void respondSurePickOrder(int position);

        void collecationCashShouldPay(String money);

        void respondUpTokenSuccess();

        void responseWayBill(List<MainListBean> list, MainNetListBean mainNetListBean);

        void respondIsOrder(boolean isOrder);

        void reponseStartPickup();

        void respondReturnTotalNum(String num);

        void isNeedCloudCalculate();
    }

    interface IMainView extends BaseView {
        void jumpActivity();

        void setIsOrder(boolean isOrder);

        void setUnpaidOrders(int unpaidOrders);

        void updateUi();

        void setReturnWarnShow(String returnWarning);

        void setReturnListRedPointNum(String num);

        /**
         * position is the row the presenter stored when the goods were requested, so the dialog
         * can be tied to that row.
         */
        void setGoodsListDialog(List<GoodsBean> goodsList, int position);

        void setReturnWarnHide();

        void showCollecationCashDialog(String money);

        void setEmptyPageShow(List<MainListBean> list);
    }

}
