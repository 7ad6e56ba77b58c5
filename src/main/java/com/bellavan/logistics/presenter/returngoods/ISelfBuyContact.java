/*
 * Contract for the self buy page. The presenter takes the returned goods list and a purchase
 * success signal. The view switches between sure and not sure buy states, shows a bottom total as
 * text, receives wallet details and shows a success message.
 */
package com.bellavan.logistics.presenter.returngoods;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;
import com.bellavan.logistics.bean.wallet.WalletDetailBean;

import java.util.List;

public interface ISelfBuyContact {
    interface ISelfBuyView extends BaseView {
        void adapterNotify();
        void setIsSureBuy();

        void setNoSureBuy();

        void setBottomTotalCash(String btnSureBuy);
        void getWalletInfoViewOk(WalletDetailBean walletDetailBean);
        void buySuccess(String msg);
    }

    interface ISelfBuyPresenter extends BasePresenter {
        void respondSureReturnNumList(List<ReturnOfGoodsBean> returnOfGoodsBeanList);

        void respondBuySuccess();
    }
}
