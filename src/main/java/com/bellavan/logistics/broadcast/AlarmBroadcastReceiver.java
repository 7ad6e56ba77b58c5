/*
 * Handles an alarm broadcast by asking OtherWorkRecordPresenter for the work info of the date from
 * TimeUtil.getAppointTime(1), at most once per calendar day and only up to 16:00. The day last
 * handled is kept in shared preferences under check_time and compared against today's date before
 * anything else. The presenter is built on the foreground activity, so work happens only while a
 * BaseActivity is on top.
 */
package com.bellavan.logistics.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.baseutillib.tools.system.TimeUtil;
import com.bellavan.logistics.base.AppManager;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.presenter.main.OtherWorkRecordPresenter;

import java.util.Date;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
    /**
     * 定时触发工作记录检查
     * 每天只在下午四点之前检查一次
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("tag", "时间到--->" + intent.getAction());
        // If the app has no foreground activity or the top one is not a BaseActivity, the
        // broadcast is dropped and check_time is left unchanged, so a later alarm the same day can
        // still run the check.
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            String string = TimeUtil.getCurrentYMD();
            // A plain string comparison, so check_time must be stored in the same format
            // getCurrentYMD returns, as the write below does.
            String checkTime = SharePrefUtil.getString(baseActivity, "check_time", "");
            //今天是否已经检查过
            if (string.equals(checkTime)) {
                return;
            }
            //是否4点之外
            if (isBeyondFour()) {
                return;
            }
            //不能超过四点
            OtherWorkRecordPresenter otherWorkRecordPresenter = new OtherWorkRecordPresenter(baseActivity);
            String dateTomorrow = TimeUtil.formatDate(TimeUtil.getAppointTime(1), "yyyy-MM-dd");
            Log.i("tag", "时间到--->" + dateTomorrow);
            otherWorkRecordPresenter.getDayInfo(dateTomorrow);
            // Written only after getDayInfo has been called, so an alarm after 16:00 or one with
            // no BaseActivity leaves the day open for another try.
            SharePrefUtil.putString(baseActivity, "check_time", string);

        }
    }

    /**
     * Parses both now and 16:00 today at minute resolution with the same pattern and uses after(),
     * so 16:00 itself still counts as within the window: 15:59 and 16:00 return false and the
     * check runs, 16:01 returns true and it is skipped.
     */
    private boolean isBeyondFour() {
        //是否大于四点
        String fourTime = TimeUtil.getCurrentYMD() + " 16:00";
        Date dateNow = TimeUtil.parseTime(TimeUtil.getCurrentYMDHM(),"yyyy-MM-dd HH:mm");
        Date dateFour = TimeUtil.parseTime(fourTime,"yyyy-MM-dd HH:mm");
        return dateNow.after(dateFour);
    }
}
