/*
 * Pages through the wallet exchange history ten rows at a time and keeps the accumulated rows in a
 * public list that the view receives on each response. Callers set the public pageNum before
 * calling exchangeHistory. The model then calls exchangeHistoryOk, which replaces the list when
 * the page is 1 and appends otherwise.
 */
package com.bellavan.logistics.presenter.person.wallet;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.wallet.WalletExchangeHistoryBean;
import com.bellavan.logistics.model.wallet.WalletDetailsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class WalletDetailsPresenter extends PresenterManager<IWalletCashContact.IWalletCashView> implements IWalletCashContact.IWalletCashPresener {

   public List<WalletExchangeHistoryBean> mWalletExchangeHistoryBeans = new ArrayList<>();
   public int pageNum = 1;
    WalletDetailsModel mWalletDetailsModel;

    @Inject
    public WalletDetailsPresenter(WalletDetailsModel mWalletDetailsModel) {

        this.mWalletDetailsModel = mWalletDetailsModel;
    }


    @Override
    public void error(String error) {
        onError(error);
    }

    public void exchangeHistory() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        mWalletDetailsModel.exchangeHistory(map, this);
    }

    @Override
    public void exchangeHistoryOk(List<WalletExchangeHistoryBean> exchangeHistoryBeans) {
        // For example, pageNum 1 with 10 rows leaves 10 in the list. Setting pageNum to 2 and
        // receiving 4 more leaves 14, and all 14 are passed to the view.
        if (pageNum == 1) {
            mWalletExchangeHistoryBeans.clear();
        }
        mWalletExchangeHistoryBeans.addAll(exchangeHistoryBeans);
        mView.exchangeHistoryViewOk(mWalletExchangeHistoryBeans);
    }


}
