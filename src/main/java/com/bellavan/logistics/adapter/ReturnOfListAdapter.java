/*
 * Binds return-of-goods beans into list rows, showing store-pickup fields when type is 0 and
 * supplier-delivery fields otherwise, each with a live countdown to its deadline. convert fixes
 * each bean's deadline on the elapsedRealtime clock the first time that bean instance is bound, so
 * rebinding a scrolled row resumes the countdown instead of restarting it. Each view holder keeps
 * its own CountDownTimer and cancels it before reuse. Every started timer is also stored in
 * countDownMap so that cancelAllTimers can stop them all. getCountTimeByLong formats the remaining
 * milliseconds as hh:mm:ss.
 */
package com.bellavan.logistics.adapter;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ReturnOfListAdapter extends BaseQuickAdapter<ReturnOfGoodsBean, ReturnOfListAdapter.ReturnListViewHolder> {
    /**
     * type 0:店铺取货,其他:供应商送货
     */
    private int type;
    /**
     * Keyed by the hashCode of a row's countdown TextView, so rebinding a recycled row replaces
     * that row's entry; the replaced timer was already cancelled through the holder.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    /**
     * Deadline of each item on the elapsedRealtime clock, taken at its first bind.
     */
    private final Map<ReturnOfGoodsBean, Long> endTimeMap = new IdentityHashMap<>();

    /**
     * A type of 0 selects the store fields; any other value selects the supplier fields.
     */
    public ReturnOfListAdapter(int type, @Nullable List<ReturnOfGoodsBean> data) {
        super(R.layout.item_return_of_goods, data);
        this.type = type;
    }

    @Override
    protected void convert(ReturnListViewHolder helper, ReturnOfGoodsBean item) {
        //退货编号
        if (type == 0) {
            helper.setText(R.id.tv_number, "退货编号:" + item.aftersaleId);
        } else {
            helper.setText(R.id.tv_number, "退货编号:" + item.returnWaybillId);
        }

        helper.setText(R.id.tv_name_type, type == 0 ? "店铺：" : "供应商：");
        //店铺/供应商名称
        helper.setText(R.id.tv_name, type == 0 ? item.shopName : item.supplierName);
        String pickTypeName = type == 0 ? "取货" : "送货";
        //店铺/供应商地址
        helper.setText(R.id.tv_address, type == 0 ? item.shopAddress : item.supplierAddress);
        //退货数量
        helper.setText(R.id.tv_count, type == 0 ? ("需" + pickTypeName + item.goodsTypeNum + "种" + item.goodsNum + "件") : ("需" + pickTypeName + item.containGoodsTypeNum + "种" + item.containGoodsTotalNum + "件"));
        //截止时间
        helper.setText(R.id.tv_limit_time, type == 0 ? ("截止时间：" + item.deadline) : ("截止时间：" + item.completeTime));
        //去取货/去退货
        helper.setText(R.id.tv_to_return, type == 0 ? "去取货" : "去退货");
        // The tap is reported through the adapter's child-click listener, not handled here.
        helper.addOnClickListener(R.id.tv_to_return);

        // A recycled holder may still run the previous item's timer, which would keep writing that
        // item's time into this row.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }
        // A countDown of zero or less is used as is, so the row goes straight to the timed-out
        // branch.
        long remaining = item.countDown;
        if (item.countDown > 0) {
            // Keyed by identity, so only the same bean instance reuses its deadline. Example:
            // countDown 90000 first bound at 1,000,000 gives a deadline of 1,090,000; a rebind at
            // 1,030,000 yields 60000 left.
            Long endTime = endTimeMap.get(item);
            if (endTime == null) {
                endTime = SystemClock.elapsedRealtime() + item.countDown;
                endTimeMap.put(item, endTime);
            }
            // Drops to zero or below once the deadline has passed, which selects the timed-out
            // branch.
            remaining = endTime - SystemClock.elapsedRealtime();
        }
        if (remaining > 0) {
            // The warning text is shown only while time remains; setGone with true shows the view
            // and false removes it from the layout.
            if (!TextUtils.isEmpty(item.warningDesc)) {
                helper.setGone(R.id.tv_bottom_notice, true);
                helper.setText(R.id.tv_bottom_notice, item.warningDesc);
            } else {
                helper.setGone(R.id.tv_bottom_notice, false);
            }

            helper.setGone(R.id.ll_limit_time, true);
            // remaining is the time left in milliseconds; ticks once per second and shows it
            // as hh:mm:ss.
            helper.countDownTimer = new CountDownTimer(remaining, 1000L) {

                @Override
                public void onTick(long millisUntilFinished) {
                    helper.setText(R.id.tv_down_time, getCountTimeByLong(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // setVisible(false) hides the block but keeps its space, unlike setGone.
                    helper.setVisible(R.id.ll_limit_time, false);
                }
            }.start();
            // Registered so that cancelAllTimers can reach timers whose holders are no longer
            // bound.
            countDownMap.put(helper.getView(R.id.tv_down_time).hashCode(), helper.countDownTimer);
        } else {
            // Expired rows hide the countdown block and reuse the bottom notice for the timed-out
            // label.
            helper.setGone(R.id.ll_limit_time, false);
            helper.setText(R.id.tv_bottom_notice, "已超时");
            helper.setGone(R.id.tv_bottom_notice, true);
        }

    }

    /**
     * Holds the timer between binds so the next convert on this holder can cancel it.
     */
    class ReturnListViewHolder extends BaseViewHolder {
        public CountDownTimer countDownTimer;

        public ReturnListViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Cancels each stored timer but leaves the entries in the map.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) return;
        int i = 0, len = countDownMap.size();
        for (; i < len; i++) {
            CountDownTimer c = countDownMap.get(countDownMap.keyAt(i));
            if (c != null) {
                c.cancel();
            }
        }
    }


    /**
     * Example: 3725500 ms gives 3725 s, so hour 1, then 125 s gives minute 2 and second 5,
     * producing "01:02:05". Negative input leaves hour and minute at 0 and clamps second to 0,
     * giving "00:00:00". Hours of 100 or more are printed without a fixed width.
     */
    public static String getCountTimeByLong(long finishTime) {
        int totalTime = (int) (finishTime / 1000);//秒

        int hour = 0, minute = 0, second = 0;

        if (3600 <= totalTime) {
            hour = totalTime / 3600;
            totalTime = totalTime - 3600 * hour;
        }
        if (60 <= totalTime) {
            minute = totalTime / 60;
            totalTime = totalTime - 60 * minute;
        }
        if (0 <= totalTime) {
            second = totalTime;
        }
        if (second < 0) {
            second = 0;
        }
        StringBuilder sb = new StringBuilder();
        if (hour < 10) {
            sb.append("0").append(hour).append(":");
        } else {
            sb.append(hour).append(":");
        }
        if (minute < 10) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append(minute).append(":");
        }
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }
}
