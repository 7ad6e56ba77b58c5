/*
 * Declares the wallet detail contract for two kinds of detail. The presenter receives a settlement
 * or a shopping goods detail bean, and the view has one success method per kind taking the same
 * bean type.
 */
package com.bellavan.logistics.presenter.person.wallet;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.wallet.SettlementDetailBean;
import com.bellavan.logistics.bean.wallet.ShoppingGoodsDetailBean;

public interface IWalletDetailsInfoContact {

    public interface IWalletDetailsInfoPresener extends BasePresenter {

        void getSettlementDetail(SettlementDetailBean bean);

        void getShoppingGoodsDetail(ShoppingGoodsDetailBean bean);

    }

    public interface IWalletDetailsInfoView extends BaseView {

        void getSettlementDetailViewOk(SettlementDetailBean bean);

        void getShoppingGoodsDetailViewOk(ShoppingGoodsDetailBean bean);
    }
}
