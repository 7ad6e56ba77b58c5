package com.bellavan.logistics.pickup;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.bellavan.baseutillib.tools.system.AppStatusManager;
import com.bellavan.logistics.AppTestBase;
import com.bellavan.logistics.R;
import com.bellavan.logistics.view.waybill.WaybillDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WaybillDetailTest extends AppTestBase {

    @Test
    public void stopsShownAfterFirstFix() {
        storeSession();
        AppStatusManager.getInstance().setAppStatus(1);
        AMapLocationClient.setStubPosition(31.15, 121.40);
        Activity a = open(new Intent(context, WaybillDetailActivity.class).putExtra("transOrderId", 1001L));
        RecyclerView rlv = a.findViewById(R.id.rlv);
        waitFor("stops", () -> rlv.getAdapter().getItemCount() == 4);
        System.out.println(texts(a.getWindow().getDecorView()));
    }
}
