/*
 * Lists CollectionCash groups, one item_collection card per group, and builds each card's body by
 * hand. convert clears ll_content, then inflates one item_collection_detail view per entry in
 * records, filling in shop name, order tail number and amount. Each detail's pay button passes its
 * own CollectionCashChild to the OnPayListener given to setOnPayListener. The listener is read at
 * click time, so it may be set before or after binding.
 */
package com.bellavan.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.person.CollectionCash;
import com.bellavan.logistics.bean.person.CollectionCashChild;
import com.bellavan.logistics.widget.tool.PriceUtil;

import java.util.List;

public class CollectionParentAdapter extends BaseQuickAdapter<CollectionCash, BaseViewHolder> {

    /**
     * Built from the constructor's context and reused for every detail view that convert inflates.
     */
    private LayoutInflater mLayoutInflater;
    private OnPayListener mOnPayListener;

    public CollectionParentAdapter(@Nullable List<CollectionCash> data, Context context) {
        super(R.layout.item_collection, data);
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionCash item) {
        TextView tv_order_id = (TextView) helper.getView(R.id.tv_order_id);
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        LinearLayout ll_content = (LinearLayout) helper.getView(R.id.ll_content);
        // A recycled holder still holds the previous group's detail views; without this clear they
        // would pile up under the new ones.
        ll_content.removeAllViews();
        tv_order_id.setText("运单编号：" + item.transBillId);
        tv_time.setText(item.createTime);
        // records must be non-null; an empty list leaves the card with only its waybill number and
        // time.
        for (int i = 0; i < item.records.size(); i++) {
            final CollectionCashChild cellChild = item.records.get(i);
            // Inflating with a null parent leaves the root's layout_ attributes unapplied, so
            // addView gives the view ll_content's default params.
            View view = mLayoutInflater.inflate(R.layout.item_collection_detail, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_oder_num = view.findViewById(R.id.tv_oder_num);
            TextView tv_money = view.findViewById(R.id.tv_money);
            TextView tv_pay = view.findViewById(R.id.tv_pay);
            View v_line = view.findViewById(R.id.v_line);

            tv_name.setText(cellChild.shopName);
            tv_oder_num.setText("订单尾号：" + cellChild.orderId);
            tv_money.setText("¥" + PriceUtil.changeF2Y(cellChild.moneyAmount));

            ll_content.addView(view);
            // cellChild is final, so this listener keeps the child from its own loop pass rather
            // than the last one.
            tv_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPayListener != null) {
                        mOnPayListener.onPay(cellChild);
                    }
                }
            });


        }
    }


    public void setOnPayListener(OnPayListener onPayListener) {
        this.mOnPayListener = onPayListener;
    }


    public interface OnPayListener {
        void onPay(CollectionCashChild collectionCashChild);
    }
}
