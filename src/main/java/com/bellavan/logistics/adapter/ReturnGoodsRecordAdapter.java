/*
 * Binds return-record cards: the return waybill number, buy time, piece count, total amount, and a
 * nested list of the returned goods. The public type field changes only the time line, so it must
 * be set before rows are bound, or before the adapter is refreshed.
 */
package com.bellavan.logistics.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.returnofgoods.ReturnGoodsRecord;

import java.util.List;

/**
 * 退货metail主adapter
 */
public class ReturnGoodsRecordAdapter extends BaseQuickAdapter<ReturnGoodsRecord, BaseViewHolder> {
    /**
     * When set to 1, "  定责" is added after the buy time on every card.
     */
    public int type;

    public ReturnGoodsRecordAdapter(@Nullable List<ReturnGoodsRecord> data) {
        super(R.layout.item_return_goods_outer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnGoodsRecord item) {
        helper.setText(R.id.tv_number, "退货单号:" + item.returnWaybillId);
        // For example, with type 1 and a buy time of T, the text reads T followed by "  定责"; with
        // any other type it is just T.
        helper.setText(R.id.tv_buy_time, "" + item.buyTime + (type == 1 ? "  定责" : ""));
        helper.setText(R.id.tv_kind, item.totalBuyGoodsCount + "件");
        helper.setText(R.id.tv_money, "¥" + item.totalAmount);
        // A new inner adapter and layout manager are built on every bind with details, and the
        // inner adapter is cleared otherwise, so the nested list always matches the bound record.
        RecyclerView innerRv = helper.getView(R.id.inner_recycle_view);
        if (item.buyGoodsDetailList != null) {
            ReturnGRecordInnerAdapter adapter = new ReturnGRecordInnerAdapter(item.buyGoodsDetailList);
            innerRv.setLayoutManager(new LinearLayoutManager(mContext));
            innerRv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            innerRv.setAdapter(null);
        }
    }
}
