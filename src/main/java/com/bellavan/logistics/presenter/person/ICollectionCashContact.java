/*
 * Contracts for the collection cash screen: the presenter receives the loaded data and the pay
 * outcomes, and the view shows the total, the empty state, a refresh and pay success.
 */
package com.bellavan.logistics.presenter.person;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.person.CollectionBean;
import com.bellavan.logistics.bean.person.CollectionCash;

import java.util.List;

public interface ICollectionCashContact {

    interface ICollectionCashPresenter extends BasePresenter {

        /**
         * Receives the whole response; the implementation flattens its date groups and sends the
         * total as text.
         */
        void resCollectionCashData(CollectionBean collectionBean);
        void respondAliPaySuccess();
        /**
         * The parameter is named code, but the implementation shows it to the user as a message.
         */
        void respondAliPayFail(String code);
        void respondWeChatPaySuccess();
        void respondWeChatPayFail(String code);
        void respondPayError(String msg);

    }

    interface ICollectionCashView extends BaseView {
        void setTotalCashData(String str);
        /**
         * Gets the flattened per-id list, which may be empty.
         */
        void setEmptyView(List<CollectionCash> collectionCashList);
        void adapterNotify();
        void paySuccess();
    }
}
