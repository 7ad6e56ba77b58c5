/*
 * Walks one shop return pickup through its pages: navigation, goods count, photos and the
 * confirmation page, then back to the returns list with refund bill 7001 at status 2 on the
 * server. toScanPage builds this path. With look set, it also checks the phone and panorama
 * buttons, counts the first goods down to none with a reason, and picks two photos before deleting
 * one; without it, the counts stay as given and a single photo is picked. The two tests then
 * finish either through the customer's sign-off on the server followed by a refresh, or through a
 * signature drawn on the device.
 */
package com.bellavan.logistics.returns;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.logistics.R;
import com.bellavan.logistics.view.panorama.PanoramaActivity;
import com.bellavan.logistics.view.returnof.ReturnNaviActivity;
import com.bellavan.logistics.view.returnof.ReturnOfGoodsListActivity;
import com.bellavan.logistics.view.returnof.ReturnPickUpCheckActivity;
import com.bellavan.logistics.view.returnof.ReturnTakePictureActivity;
import com.bellavan.logistics.view.waybill.pickup.PickDrawActivity;
import com.bellavan.logistics.view.waybill.pickup.PickUpScanActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J3: a shop return pickup from the list to the customer's confirmation. */
public class ShopPickupTest extends ReturnsTestBase {

    @Test
    public void pickupCountedPhotographedAndConfirmedByTheCustomersQr() throws Exception {
        // Needs look set, because the asserted counts and photo ids rest on the zero count and the
        // deleted first photo.
        Activity scan = toScanPage(true);
        waitText(scan, "取货单编号：880001");
        // Refreshing before the customer signs must answer with a toast, and the page stays where
        // it is.
        click(scan.findViewById(R.id.ll_refresh_check));
        waitToast("用户还未确认");

        // Marks refund 7001 signed on the server, so the next refresh moves on to the list.
        server.customerSign(7001);
        click(scan.findViewById(R.id.ll_refresh_check));
        Activity list = next(scan);
        assertEquals(ReturnOfGoodsListActivity.class, list.getClass());
        assertTrue(scan.isFinishing());
        JSONObject refund = refund(7001);
        // Status 2 is the same value the signature test waits for.
        assertEquals(2, refund.getIntValue("status"));
        // the counted goods: goods 101 none (with a reason), goods 301 one
        assertEquals("[0,1]", refund.getJSONArray("lines").stream()
                .map(l -> ((JSONObject) l).getString("pickupGoodsNum")).toList().toString().replace(" ", ""));
        assertEquals(1, refund.getJSONArray("photos").size());
        // the first photo was removed before sending: only the second one's id is sent
        assertEquals(server.uploads().get(1).getLongValue("imgInfoId"), refund.getJSONArray("photos").getLongValue(0));
    }

    @Test
    public void pickupSignedOnTheDevice() throws Exception {
        // Without look, the given counts and a single photo are used.
        Activity scan = toScanPage(false);
        click(scan.findViewById(R.id.rl_sign_for));
        Activity draw = next(scan);
        assertEquals(PickDrawActivity.class, draw.getClass());
        View pad = draw.findViewById(R.id.sign_draw);
        // Down, move and up events with rising times give the pad one stroke before it is saved.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 50, 0));
        // clickLater lets over a second pass first, because the app drops taps made within a
        // second of the last one.
        clickLater(draw.findViewById(R.id.tv_right));

        Activity list = next(draw);
        assertEquals(ReturnOfGoodsListActivity.class, list.getClass());
        assertTrue(scan.isFinishing()); // the list closes the pages of the pickup
        // The signature may reach the server after the page change, so the status is waited for
        // before signPhotoId is checked to be a positive id.
        waitFor("the signature stored", () -> refund(7001).getIntValue("status") == 2);
        assertTrue(refund(7001).getLongValue("signPhotoId") > 0);
    }

    /**
     * get() throws if the server holds no refund bill with that id.
     */
    private JSONObject refund(long id) {
        return server.state().getJSONArray("refundBills").stream().map(o -> (JSONObject) o)
                .filter(r -> r.getLongValue("id") == id).findFirst().get();
    }

    /** From the list through the navigation, the count and the photos to the confirmation page. */
    private Activity toScanPage(boolean look) throws Exception {
        // openFirst waits for the shop name in tab 0 and then taps row 0's tv_to_return.
        Activity navi = openFirst(0, "便利购(淮海路店)");
        assertEquals(ReturnNaviActivity.class, navi.getClass());
        if (look) {
            waitText(navi, "上海市黄浦区淮海中路300号");
            // The phone icon asks for confirmation in a dialog. Only after its positive button
            // does the started intent carry the shop's tel: URI.
            click(navi.findViewById(R.id.iv_phone));
            click(dialog().findViewById(R.id.btn_common_dialog_pos));
            Intent call = Shadows.shadowOf(navi).getNextStartedActivity();
            assertEquals("tel:13700002002", call.getData().toString());
            waitText(navi, "距离当前");
            click(navi.findViewById(R.id.iv_panorama));
            // The panorama page is checked only by the component of the started intent, and the
            // test does not follow it.
            assertEquals(PanoramaActivity.class.getName(),
                    Shadows.shadowOf(navi).getNextStartedActivity().getComponent().getClassName());
        }
        click(navi.findViewById(R.id.btn_next));
        Activity check = next(navi);
        assertEquals(ReturnPickUpCheckActivity.class, check.getClass());
        RecyclerView goods = check.findViewById(R.id.m_recycle_view);
        waitFor("the goods to count", () -> goods.getAdapter().getItemCount() == 2);
        if (look) {
            // goods 101 was not there: none taken, for the first reason of the list
            tapInRow(goods, 0, R.id.tv_edit);
            waitFor("the count editor", () -> popup() != null && popup().findViewById(R.id.et_input) != null);
            View editor = popup();
            EditText count = editor.findViewById(R.id.et_input);
            // The prefilled count is saved and the field is cleared to trigger the empty-input
            // toast. The count is then restored and lowered once with iv_minus. The server line
            // ends at 0 for goods 101, so the prefilled count was one.
            String counted = count.getText().toString();
            count.setText("");
            click(editor.findViewById(R.id.btn_commit));
            waitToast("请输入实取数量");
            count.setText(counted);
            click(editor.findViewById(R.id.iv_minus));
            click(editor.findViewById(R.id.btn_commit));
            waitToast("请选择原因"); // the app asks itself, before the server would refuse
            ((ViewGroup) editor.findViewById(R.id.flow_layout)).getChildAt(0).performClick();
            click(editor.findViewById(R.id.btn_commit));
        }
        // Both rows are ticked before the count is finished.
        tapInRow(goods, 0, R.id.checkbox_select);
        tapInRow(goods, 1, R.id.checkbox_select);
        click(check.findViewById(R.id.btn_finish_check));
        Activity photo = next(check);
        assertEquals(ReturnTakePictureActivity.class, photo.getClass());

        RecyclerView grid = photo.findViewById(R.id.recycle_photo);
        // Tapping the first grid cell opens the add-photo popup. With look the test uses its
        // second option; otherwise it uses the first.
        tapInRow(grid, 0, R.id.fiv);
        // with look two photos from the gallery, then the first one removed
        View option = ((ViewGroup) popup().findViewById(R.id.layout_popup_add)).getChildAt(look ? 1 : 0);
        click(option.findViewById(R.id.btn_popup_option));
        ShadowActivity shadow = Shadows.shadowOf(photo);
        Intent picker = shadow.getNextStartedActivity();
        List<LocalMedia> picked = look ? List.of(picture(), picture()) : List.of(picture());
        // The picker intent is answered directly through receiveResult with PictureSelector's
        // result intent, which holds one or two PNG files.
        shadow.receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(picked)));
        waitToast("图片上传成功");
        if (look) {
            // Deletes the first photo's cell after both uploads. The first test then checks that
            // only the second upload's id reaches the bill.
            tapInRow(grid, 0, R.id.ll_del);
        }
        // clickLater is used here as well, because the finish tap would otherwise fall within a
        // second of the delete tap.
        clickLater(photo.findViewById(R.id.btn_finish_sign));
        Activity scan = next(photo);
        assertEquals(PickUpScanActivity.class, scan.getClass());
        return scan;
    }

    /** A photo as the camera leaves it, compressed. */
    private LocalMedia picture() throws Exception {
        // Writes a real 40 by 30 PNG to a temp file that is deleted on exit. Both its path and its
        // compress path point to this file, and it is marked as compressed.
        File f = File.createTempFile("return", ".png");
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setCompressPath(f.getPath());
        m.setCompressed(true);
        return m;
    }
}
