/*
 * Runs the driver's delivery pages under Robolectric against the shared test `server`, checking
 * what each page shows and what each one records in `server.state()`. Each test opens its first
 * page from a hand-built Intent (`arrive`, `billIntent`, `scanSign`), then taps views found by
 * text or id and follows the Intent each page starts. The pages load over the network and post
 * their results to the main looper, so every step waits through `waitFor`, `waitForDialog` or
 * `waitForNext` rather than asserting at once. Two taps on the same page need a `pause` between
 * them. The `order`, `waybill` and `delivery` helpers read the server's records after the pages
 * have acted.
 */
package com.bellavan.logistics.delivery;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.baseutillib.tools.system.AppStatusManager;
import com.bellavan.logistics.AppTestBase;
import com.bellavan.logistics.R;
import com.bellavan.logistics.api.HttpConsManager;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.view.MainActivity;
import com.bellavan.logistics.view.returnof.ReturnPickUpCheckActivity;
import com.bellavan.logistics.view.waybill.PickUpingActivity;
import com.bellavan.logistics.view.waybill.PickupCompleteActivity;
import com.bellavan.logistics.view.waybill.send.ArrivedSendActivity;
import com.bellavan.logistics.view.waybill.send.LaunchAReturnActivity;
import com.bellavan.logistics.view.waybill.send.PartCarDetailActivity;
import com.bellavan.logistics.view.waybill.send.ScanSignActivity;
import com.bellavan.logistics.view.waybill.send.SendBillStoresActivity;
import com.bellavan.logistics.view.waybill.send.SendBillTerseActivity;
import com.bellavan.logistics.view.waybill.send.SendTakePictureActivity;
import com.bellavan.logistics.view.waybill.send.SignDrawActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Delivery at the stores of waybill 1003 (delivering, stops 6301 with cash order 5301 and 6302 with
 * the split order 5302), each page opened with the Intent the page before it builds.
 */
// A tall phone, so that every row of a store's list is laid out and can be read and tapped.
@Config(qualifiers = "w360dp-h1000dp")
public class DeliveryTest extends AppTestBase {

    /**
     * Each test starts with a stored session, an app status of 1 and the call permission granted;
     * the receipt test's support call starts an ACTION_CALL Intent, which needs that permission.
     */
    @Before
    public void runningApp() throws Exception {
        storeSession();
        AppStatusManager.getInstance().setAppStatus(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    // ---- job 1: the store ----

    @Test
    public void storeGivenUpThenLastStoreFinishedLeadsToSummaryAndMain() {
        // The stop lists order DD5301 with its contact. Tapping the order only starts the receipt
        // page; the test checks that page's Intent and does not open it.
        Activity stop = arrive(6301);
        assertTrue(texts(root(stop)).contains("刘店长"));
        click(root(stop), "DD5301");
        Intent bill = shadowOf(stop).getNextStartedActivity();
        assertEquals(SendBillTerseActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(5301, bill.getLongExtra("orderRelId", 0));

        // Giving up the stop with a chosen reason returns to the waybill page of 1003 and leaves
        // delivery 6301 with status 50 on the server.
        stop.findViewById(R.id.tv_can_not_send).performClick();
        Dialog reasons = waitForDialog("无法送达？请选择原因");
        click(reasons.getWindow().getDecorView(), "联系不上收货人");
        reasons.findViewById(R.id.btn_change_distance_pos).performClick();
        Intent back = waitForNext(stop);
        assertEquals(PickUpingActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(1003, back.getLongExtra("transOrderId", 0));
        assertEquals(50, delivery(6301).getIntValue("status"));

        // Once 6301 is given up, 6302 is the waybill's last open stop. Its order is signed on the
        // server first, so the page lists it as signed before the finish button is pressed.
        server.customerSign(5302);
        Activity last = arrive(6302);
        waitFor("the signed order", () -> texts(root(last)).contains("已签收"));
        last.findViewById(R.id.btn_send_finish).performClick();
        Activity summary = follow(last);
        assertEquals(PickupCompleteActivity.class, summary.getClass());
        // The summary counts two stops, including the one given up. Going on to the main page
        // leaves the waybill with status 500.
        String shown = texts(root(summary));
        assertTrue(shown, shown.contains("已完成2个送货点的配送") && shown.contains("预计收入：150.00元"));
        click(root(summary), "完成");
        assertEquals(MainActivity.class.getName(), shadowOf(summary).getNextStartedActivity().getComponent().getClassName());
        assertEquals(500, waybill(1003).getIntValue("status"));
    }

    /** Stop 6202 (waybill 1002) is the seed's stop with a shop return to take back. */
    @Test
    public void refundRowOpensTheReturnCheck() {
        // Waybill 1002 is passed explicitly because the one-argument `arrive` always uses 1003.
        Activity stop = arrive(1002, 6202);
        click(root(stop), "880201");
        Intent check = shadowOf(stop).getNextStartedActivity();
        assertEquals(ReturnPickUpCheckActivity.class.getName(), check.getComponent().getClassName());
        // The return's id arrives as a String extra, unlike the long ids that the other pages
        // pass.
        assertEquals("7201", check.getStringExtra("id"));
    }

    // ---- job 2: the receipt ----

    @Test
    public void receiptShowsGoodsSplitDetailCallsAndRefusesFromTheTypeView() {
        // The receipt's support call dials this stored number, which the `tel:4008201234` check
        // confirms.
        SharePrefUtil.putString(context, "phone", "4008201234");
        Activity stop = arrive(6302);
        click(root(stop), "DD5302");
        Activity terse = follow(stop);
        waitFor("the goods table", () -> texts(root(terse)).contains("合计"));
        String table = texts(root(terse));
        assertTrue(table, table.contains("花生油") && table.contains("洗衣液") && table.contains("在线支付"));

        // The other driver's part of the split order opens from the receipt page; its 未配送 tab
        // lists goods with 0 delivered.
        terse.findViewById(R.id.rl_look_other_send).performClick();
        Activity split = follow(terse);
        assertEquals(PartCarDetailActivity.class, split.getClass());
        waitFor("the other driver's part", () -> texts(root(split)).contains("配送员：孙强"));
        click(root(split), "未配送");
        String lacking = texts(split.findViewById(R.id.ll_no_start_send_goods));
        assertEquals("洗衣液\n2kg/瓶\n下单：\n1\n送达：\n0\n退货：\n0\n", lacking); // 1 of the 4 was short

        terse.findViewById(R.id.ll_right_tow).performClick();
        click(waitForDialog("联系客服").getWindow().getDecorView(), "确定联系");
        Intent call = shadowOf(terse).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008201234", call.getDataString());

        // The type view groups the goods by category (日化). Refusing the whole order there with a
        // reason returns to stop 6302 and sets order 5302 to status 30.
        terse.findViewById(R.id.ll_right_one).performClick();
        Activity stores = follow(terse);
        assertEquals(SendBillStoresActivity.class, stores.getClass());
        waitFor("goods by type", () -> texts(root(stores)).contains("洗衣液"));
        assertTrue(texts(root(stores)).contains("日化"));
        stores.findViewById(R.id.btn_all_refuse).performClick();
        Dialog refuse = waitForDialog("整单拒收");
        ((EditText) refuse.findViewById(R.id.et_input_reason)).setText("门店已关门");
        refuse.findViewById(R.id.btn_pos).performClick();
        Intent after = waitForNext(stores);
        assertEquals(ArrivedSendActivity.class.getName(), after.getComponent().getClassName());
        assertEquals(6302, after.getLongExtra("deliveryOrderId", 0));
        assertEquals(30, order(5302).getIntValue("status"));
    }

    // ---- job 3: partial return ----

    @Test
    public void partialReturnIsRegisteredAndTheReceiptShowsItUnderReview() {
        // The receipt page is opened directly with the ids the stop page would pass.
        Activity terse = open(billIntent(SendBillTerseActivity.class, 6301, 5301));
        waitFor("the goods table", () -> texts(root(terse)).contains("合计"));
        terse.findViewById(R.id.btn_part_return).performClick();
        Activity ret = follow(terse);
        assertEquals(LaunchAReturnActivity.class, ret.getClass());
        waitFor("the goods", () -> texts(root(ret)).contains("东北大米"));
        // The first row is the goods line whose `returned` count the test checks after the commit.
        View firstRow = ((ViewGroup) ret.findViewById(R.id.recycle_view)).getChildAt(0);
        firstRow.findViewById(R.id.tv_btn_return).performClick();
        // The register dialog is found by its damage reason. One unit is entered and that reason
        // is chosen before confirming.
        Dialog register = waitForDialog("商品破损");
        ((EditText) register.findViewById(R.id.et_num)).setText("1");
        click(register.getWindow().getDecorView(), "商品破损");
        register.findViewById(R.id.btn_pos).performClick();
        // The commit tap comes right after the dialog's confirm tap, so the pause keeps it from
        // being swallowed.
        pause();
        ret.findViewById(R.id.btn_sure_commit).performClick();
        Intent back = waitForNext(ret);
        assertEquals(SendBillTerseActivity.class.getName(), back.getComponent().getClassName());
        JSONObject o = order(5301);
        // A `returnState` of 10 with one unit returned on the first line is what the reopened
        // receipt shows as under review.
        assertEquals(10, o.getIntValue("returnState"));
        assertEquals(1, o.getJSONArray("lines").getJSONObject(0).getIntValue("returned"));

        // Opening the Intent that the return page started reloads the receipt from the server's
        // new state.
        Activity reviewed = open(back);
        waitFor("the review state", () -> texts(root(reviewed)).contains("客服审核中"));
    }

    // ---- job 4: receipt photos ----

    @Test
    public void receiptPhotoIsUploadedAndLeadsToSigning() throws Exception {
        Activity terse = open(billIntent(SendBillTerseActivity.class, 6302, 5302));
        waitFor("the goods table", () -> texts(root(terse)).contains("合计"));
        terse.findViewById(R.id.btn_sure_commit).performClick();
        Activity photos = follow(terse);
        assertEquals(SendTakePictureActivity.class, photos.getClass());
        // The no-op leaves the server reachable, so the upload succeeds.
        pickPhoto(photos, () -> { });
        waitFor("the upload", () -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The finish tap would otherwise follow the photo taps too closely.
        pause();
        photos.findViewById(R.id.btn_finish_sign).performClick();
        Intent sign = waitForNext(photos);
        assertEquals(ScanSignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals(5302, sign.getLongExtra("orderRelId", 0));
        // The upload stores one photo on order 5302 and sends it under the group name
        // ORDER_RECEIPT.
        assertEquals(1, order(5302).getJSONArray("photos").size());
        assertEquals("ORDER_RECEIPT", server.uploads().get(0).getString("groupName"));
    }

    @Test
    public void failedUploadLeavesSigningClosed() throws Exception {
        // The address is switched inside `beforeResult`, after the page has loaded but before the
        // picked photo comes back, so only the upload meets the dead address.
        Activity photos = pickPhoto(open(billIntent(SendTakePictureActivity.class, 6302, 5302)), () -> {
            // Port 0 binds a free port. The socket closes when the try block ends, so nothing
            // listens at the address built from that port.
            try (ServerSocket closed = new ServerSocket(0)) {
                HttpConsManager.getInstance().setPoolUrl("http://127.0.0.1:" + closed.getLocalPort() + "/");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            NewRetrofitManager.resetInit();
        });
        waitFor("the failure", () -> "图片上传网络或服务器异常，请重新上传该栏的图片".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed upload the finish button has no listener, and the server's upload list
        // stays empty.
        assertFalse(photos.findViewById(R.id.btn_finish_sign).hasOnClickListeners());
        assertTrue(server.uploads().isEmpty());
    }

    // ---- job 5: signing and paying ----

    @Test
    public void driverSignsOnTheDeviceAndTheOrderIsSigned() {
        Activity qr = scanSign(6302, 5302);
        qr.findViewById(R.id.rl_sign_for).performClick();
        Activity pad = follow(qr);
        assertEquals(SignDrawActivity.class, pad.getClass());
        View draw = pad.findViewById(R.id.sign_draw);
        // The touch coordinates only land on the pad once it has been laid out with a non-zero
        // width.
        waitFor("the pad's size", () -> draw.getWidth() > 0);
        // The three events form one stroke: down at (20,20), a move to (80,60) and up at (120,40),
        // with event times of 0, 10 and 20 ms.
        draw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        draw.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        draw.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 120, 40, 0));
        pause();
        // Saving the drawing returns to the stop. Order 5302 ends with status 20 and one signature
        // image.
        pad.findViewById(R.id.tv_right).performClick();
        Intent back = waitForNext(pad);
        assertEquals(ArrivedSendActivity.class.getName(), back.getComponent().getClassName());
        JSONObject o = order(5302);
        assertEquals(20, o.getIntValue("status"));
        assertEquals(1, o.getJSONArray("signPhotos").size());
    }

    @Test
    public void refreshBeforeTheCustomerSignedStaysThenAfterSigningLeaves() {
        Activity qr = scanSign(6302, 5302);
        qr.findViewById(R.id.ll_refresh_check).performClick();
        // The message is read from the toast's view, not its plain text, so the check finds it in
        // the view the toast shows.
        waitFor("the answer", () -> ShadowToast.getLatestToast() != null
                && texts(ShadowToast.getLatestToast().getView()).contains("用户还未确认，请稍后重试"));
        // Before the customer signs, the refresh starts no page and does not finish the QR page.
        assertNull(shadowOf(qr).getNextStartedActivity());
        assertFalse(qr.isFinishing());

        server.customerSign(5302);
        qr.findViewById(R.id.ll_refresh_check).performClick();
        assertEquals(ArrivedSendActivity.class.getName(), waitForNext(qr).getComponent().getClassName());
    }

    @Test
    public void cashIsCollectedForACashOnDeliveryOrder() {
        // Order 5301 is paid in cash, so its QR page offers cash collection, and the sign-for row
        // opens the cash dialog.
        Activity qr = scanSign(6301, 5301);
        assertTrue(texts(root(qr)).contains("收取现金"));
        Dialog cash = openCashDialog(qr);
        // The dialog is prefilled with the amount due, 205.00. An entry of 210 is within the
        // allowed 10 above that amount.
        assertEquals("205.00", ((EditText) cash.findViewById(R.id.et_sure_cash)).getText().toString());
        ((EditText) cash.findViewById(R.id.et_sure_cash)).setText("210");
        cash.findViewById(R.id.tv_sure_cash_pos).performClick();
        click(waitForDialog("确认已收现金").getWindow().getDecorView(), "确定");
        assertEquals(ArrivedSendActivity.class.getName(), waitForNext(qr).getComponent().getClassName());
        assertEquals(20, order(5301).getIntValue("status"));
        // The 210 entered is stored as 21000, the amount multiplied by 100.
        assertEquals(21000, order(5301).getLongValue("cash"));
    }

    @Test
    public void cashOutsideTheDialogsBoundIsRefused() {
        // With 205.00 due, 215.01 exceeds 205.00 + 10 = 215.00 and is refused. 200 is below the
        // amount due and is refused too. An empty entry leaves the dialog open, and every refusal
        // leaves status 10 and cash 0 unchanged.
        Dialog cash = openCashDialog(scanSign(6301, 5301));
        EditText amount = cash.findViewById(R.id.et_sure_cash);
        amount.setText("215.01");
        cash.findViewById(R.id.tv_sure_cash_pos).performClick();
        assertEquals("代收的现金不能大于应付金额10元以上", ShadowToast.getTextOfLatestToast());
        amount.setText("200");
        cash.findViewById(R.id.tv_sure_cash_pos).performClick();
        assertEquals("代收现金不能少于应付金额", ShadowToast.getTextOfLatestToast());
        amount.setText("");
        cash.findViewById(R.id.tv_sure_cash_pos).performClick();
        assertTrue(cash.isShowing());
        assertEquals(10, order(5301).getIntValue("status"));
        assertEquals(0, order(5301).getLongValue("cash"));
    }

    // ---- helpers ----

    /** ArrivedSendActivity as PickUpingActivity opens it in the delivery phase of waybill 1003. */
    private Activity arrive(long deliveryOrderId) {
        return arrive(1003, deliveryOrderId);
    }

    /**
     * Waits for the 送货单 heading, so the store's order list has loaded before the caller reads or
     * taps it.
     */
    private Activity arrive(long transOrderId, long deliveryOrderId) {
        Intent intent = new Intent(context, ArrivedSendActivity.class);
        intent.putExtra("transOrderId", transOrderId);
        // The flag matches the one the waybill page sets when it opens a stop.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("deliveryOrderId", deliveryOrderId);
        Activity stop = open(intent);
        waitFor("the store's orders", () -> texts(root(stop)).contains("送货单"));
        return stop;
    }

    /** A page of one shop order, opened with the three ids every page of the receipt passes on. */
    private Intent billIntent(Class<?> page, long deliveryOrderId, long orderRelId) {
        Intent intent = new Intent(context, page);
        intent.putExtra("deliveryOrderId", deliveryOrderId);
        // The id is a long literal because the pages read it with `getLongExtra`, which returns
        // its default for an int extra.
        intent.putExtra("transOrderId", 1003L);
        intent.putExtra("orderRelId", orderRelId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private Activity scanSign(long deliveryOrderId, long orderRelId) {
        // The page is ready once it shows the order number, e.g. DD5302 for order 5302.
        Activity qr = open(billIntent(ScanSignActivity.class, deliveryOrderId, orderRelId));
        waitFor("the QR page", () -> texts(root(qr)).contains("DD" + orderRelId));
        return qr;
    }

    private Dialog openCashDialog(Activity qr) {
        // The same row opens the cash dialog for cash order 5301 and the signing pad for order
        // 5302.
        qr.findViewById(R.id.rl_sign_for).performClick();
        return waitForDialog("确认收款金额");
    }

    /** Adds one gallery photo on the photo page; beforeResult runs before the picker answers. */
    private Activity pickPhoto(Activity photos, Runnable beforeResult) throws Exception {
        // Waits for the add tile to exist, then opens the picker through the popup's gallery
        // choice.
        waitFor("the add tile", () -> photos.findViewById(R.id.fiv) != null);
        photos.findViewById(R.id.fiv).performClick();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "从相册选择");
        // The picker was started for a result; reading the plain started list too removes it
        // there, so a later `waitForNext(photos)` returns the signing page instead.
        Intent picker = shadowOf(photos).getNextStartedActivityForResult().intent;
        shadowOf(photos).getNextStartedActivity();
        // Writes a small image from the encoded bytes into a temp file that the picked media
        // points to.
        File png = File.createTempFile("receipt", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII="));
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        // The compress path is set to the same file, so either path the page reads names the
        // written image.
        media.setCompressed(true);
        media.setCompressPath(png.getPath());
        List<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // `beforeResult` runs before the result is delivered, so anything it changes is in effect
        // when the page uploads.
        beforeResult.run();
        shadowOf(photos).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        return photos;
    }

    /** A person's pause between two taps, longer than the app's double-tap guard. */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static Dialog waitForDialog(String text) {
        // Only the latest dialog is checked. The dialog returned is the matching one, provided no
        // other dialog opens in between.
        waitFor("a dialog with " + text, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
        });
        return ShadowDialog.getLatestDialog();
    }

    private static Intent waitForNext(Activity from) {
        // The one-element array carries the Intent out of the lambda. `getNextStartedActivity`
        // consumes what it returns, so the value has to be kept on the call that finds it.
        Intent[] next = new Intent[1];
        waitFor("a page after " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private static JSONObject order(long id) {
        return find("orders", id);
    }

    private static JSONObject waybill(long id) {
        return find("waybills", id);
    }

    private static JSONObject delivery(long id) {
        // Deliveries are nested inside each waybill, so each waybill's list is searched in turn. A
        // missing id fails the test with that id.
        for (Object w : server.state().getJSONArray("waybills")) {
            for (Object d : ((JSONObject) w).getJSONArray("deliveries")) {
                if (((JSONObject) d).getLongValue("id") == id) {
                    return (JSONObject) d;
                }
            }
        }
        throw new AssertionError("no delivery " + id);
    }

    private static JSONObject find(String list, long id) {
        // Linear search by id over one top-level list of the server state. An unknown id fails the
        // test instead of returning null.
        for (Object o : server.state().getJSONArray(list)) {
            if (((JSONObject) o).getLongValue("id") == id) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no " + list + " " + id);
    }
}
