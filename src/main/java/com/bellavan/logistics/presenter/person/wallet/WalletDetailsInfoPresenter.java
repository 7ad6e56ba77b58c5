/*
 * Fetches the details of one wallet trade, either a settlement or a shopping purchase, keyed by
 * its trade number. Each request method puts the number under tradeNo and hands the map to
 * WalletDetailsInfoModel with this presenter as the callback. The matching overloaded callback
 * hides progress and forwards a non-null bean to the view. Errors go to the inherited onError.
 */
package com.bellavan.logistics.presenter.person.wallet;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.wallet.SettlementDetailBean;
import com.bellavan.logistics.bean.wallet.ShoppingGoodsDetailBean;
import com.bellavan.logistics.model.wallet.WalletDetailsInfoModel;

import java.util.WeakHashMap;

import javax.inject.Inject;

public class WalletDetailsInfoPresenter extends PresenterManager<IWalletDetailsInfoContact.IWalletDetailsInfoView> implements IWalletDetailsInfoContact.IWalletDetailsInfoPresener {

    WalletDetailsInfoModel mWalletDetailsInfoModel;

    @Inject
    public WalletDetailsInfoPresenter(WalletDetailsInfoModel mWalletDetailsInfoModel) {

        this.mWalletDetailsInfoModel = mWalletDetailsInfoModel;
    }

    /**
     * This method shares its name with the callback overload below, and the String parameter
     * selects this request version.
     */
    public void getSettlementDetail(String tradeId) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("tradeNo", tradeId);
        mWalletDetailsInfoModel.getSettlementDetail(map, this);
    }

    public void getShoppingDetail(String tradeNo) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("tradeNo", tradeNo);
        mWalletDetailsInfoModel.getShoppingDetail(map, this);
    }

    @Override
    public void error(String error) {
        onError(error);
    }

    @Override
    public void getSettlementDetail(SettlementDetailBean settlementDetailBeans) {
        mView.hideProgress();
        // A null bean still hides progress, but the view then gets no result call.
        if (settlementDetailBeans != null) {
            mView.getSettlementDetailViewOk(settlementDetailBeans);
        }
    }
    @Override
    public void getShoppingGoodsDetail(ShoppingGoodsDetailBean shoppingGoodsDetailBean) {
        mView.hideProgress();
        if (shoppingGoodsDetailBean != null) {
            mView.getShoppingGoodsDetailViewOk(shoppingGoodsDetailBean);
        }
    }

}
