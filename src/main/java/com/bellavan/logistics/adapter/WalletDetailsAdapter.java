/*
 * Binds each wallet transaction record to one list row. It picks an icon from the trade code and
 * colours the amount by its sign. The amount is formatted through PriceUtil.changeF2Y, and a tap
 * on a row is passed to an optional listener, which can be set at any time through
 * setOnWalletItemClickListener.
 */
package com.bellavan.logistics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.wallet.WalletExchangeHistoryBean;
import com.bellavan.logistics.widget.tool.PriceUtil;

import java.util.List;

/**
 * 钱包--明细适配器
 */
public class WalletDetailsAdapter extends BaseQuickAdapter<WalletExchangeHistoryBean,BaseViewHolder> {

    /**
     * Stays null until a listener is set, and taps are ignored while it is null. It is read when
     * the tap happens, not when the row is bound, so a listener set after binding still receives
     * clicks.
     */
    private OnWalletItemClickListener mOnWalletItemClickListener;

    public WalletDetailsAdapter(@Nullable List<WalletExchangeHistoryBean> data) {
        super(R.layout.item_wallet_details_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletExchangeHistoryBean item) {

        ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
        TextView tv_tradeCodeValue = (TextView) helper.getView(R.id.tv_tradeCodeValue);
        TextView tv_tradeAmount = (TextView) helper.getView(R.id.tv_tradeAmount);
        TextView tv_createTime = (TextView) helper.getView(R.id.tv_createTime);
        TextView tv_status = (TextView) helper.getView(R.id.tv_status);

        // Codes "04" and "05" share one icon. Any other code clears the icon.
        switch (item.tradeCode) {
            case "01":
                iv_icon.setImageResource(R.drawable.wallet_history_1);
                break;
            case "02":
                iv_icon.setImageResource(R.drawable.wallet_history_2);
                break;
            case "03":
                iv_icon.setImageResource(R.drawable.wallet_history_3);
                break;
            case "04":
            case "05":
                iv_icon.setImageResource(R.drawable.wallet_history_4);
                break;
            default:
                // Row views are recycled, so this branch has to clear the image; otherwise a row
                // with an unknown code would keep the icon from the record it showed before.
                iv_icon.setImageDrawable(null);
                break;
        }

        // Only amounts above zero get the orange colour, and zero or negative amounts get dark
        // grey. Both branches set a colour so that a recycled row never keeps the colour from its
        // previous record.
        if (item.tradeAmount > 0) {
            tv_tradeAmount.setTextColor(0xFFEF8A0B);
        } else {
            tv_tradeAmount.setTextColor(0xFF262626);
        }

        tv_tradeCodeValue.setText(item.tradeCodeValue);
        // A "+" is added only when tradeAmount is above zero; for 0 or a negative value nothing is
        // added here, and the rest of the text comes from changeF2Y. For example, 1250 shows "+"
        // followed by changeF2Y(1250).
        tv_tradeAmount.setText((item.tradeAmount > 0 ? "+" : "") + PriceUtil.changeF2Y(item.tradeAmount));
        tv_createTime.setText(item.createTime);

        // Null and empty statuses both show an empty label, so a recycled row never keeps the
        // status of its previous record.
        if (TextUtils.isEmpty(item.status)) {
            tv_status.setText("");
        } else {
            tv_status.setText(item.status);
        }

        // A new click listener replaces the old one on every bind, so a tap always reports the
        // record bound to that row at that moment.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mOnWalletItemClickListener != null) {
                    mOnWalletItemClickListener.onItemClick(item);
                }
            }
        });
    }

    /**
     * Passing null turns click forwarding off without any other effect.
     */
    public void setOnWalletItemClickListener(OnWalletItemClickListener onWalletItemClickListener) {
        mOnWalletItemClickListener = onWalletItemClickListener;
    }

    /**
     * Implemented by the screen that hosts the list; it receives the full bound record of the
     * tapped row.
     */
    public interface OnWalletItemClickListener {

        public void onItemClick(WalletExchangeHistoryBean item);
    }
}
