package com.bellavan.logistics.returns;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.logistics.AppTestBase;
import com.bellavan.logistics.R;
import com.bellavan.logistics.view.MainActivity;
import com.bellavan.logistics.view.returnof.ReturnGoodsFragment;
import com.bellavan.logistics.view.returnof.ReturnOfGoodsListActivity;
import com.bellavan.logistics.view.returnof.SureReturnNumActivity;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/**
 * Helpers of the returns tests: the way in from the app's start, reading and tapping screens. A
 * tall screen keeps every row of a short list laid out.
 */
@Config(qualifiers = "w360dp-h2400dp")
abstract class ReturnsTestBase extends AppTestBase {

    /** Starts the app with a session and opens the returns list from the main page's title bar. */
    protected Activity openReturnList() {
        storeSession();
        Activity main = next(launch());
        assertEquals(MainActivity.class, main.getClass());
        main.findViewById(R.id.rl_right_up).performClick();
        Activity list = next(main);
        assertEquals(ReturnOfGoodsListActivity.class, list.getClass());
        return list;
    }

    /** The page that a tab's first waybill opens, tapped once the tab shows the given name. */
    protected Activity openFirst(int tabIndex, String name) {
        Activity list = openReturnList();
        View rows = tab(list, tabIndex);
        waitText(rows, name);
        tapInRow(rows.findViewById(R.id.m_recycle_view), 0, R.id.tv_to_return);
        return next(list);
    }

    /** The returns tab's first waybill (8001, to 鲜丰水果供应商) opened for checking. */
    protected Activity openCheck() {
        Activity check = openFirst(1, "鲜丰水果供应商");
        assertEquals(SureReturnNumActivity.class, check.getClass());
        RecyclerView goods = check.findViewById(R.id.m_recycle_view);
        waitFor("the goods to return", () -> goods.getAdapter().getItemCount() == 2);
        return check;
    }

    /** The stand-in's return waybill. */
    protected static JSONObject returnWaybill(long id) {
        return server.state().getJSONArray("returnWaybills").stream().map(o -> (JSONObject) o)
                .filter(r -> r.getLongValue("id") == id).findFirst().get();
    }

    /** Opens the page the given one started, and pauses the given one as the system does. */
    protected static Activity next(Activity from) {
        Activity to = follow(from);
        if (!from.isFinishing()) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(from);
        }
        return to;
    }

    /** The list's page of the given tab (0 shop pickups, 1 supplier returns), made visible. */
    protected static View tab(Activity list, int index) {
        ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.m_viewPager)).setCurrentItem(index);
        ReturnGoodsFragment f = (ReturnGoodsFragment) ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(index);
        return f.getView();
    }

    /** Text of the whole screen. */
    protected static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Waits until the view shows the text. */
    protected static void waitText(View v, String text) {
        waitFor("\"" + text + "\"", () -> texts(v).contains(text));
    }

    protected static void waitText(Activity a, String text) {
        waitText(a.getWindow().getDecorView(), text);
    }

    protected static void waitToast(String text) {
        waitFor("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the view with the id inside the row at the position of a list. */
    protected static void tapInRow(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    /** Taps a view, then lets the main looper run what the tap posted (ButterKnife's re-enabling). */
    protected static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a button that refuses a tap within a second of the last one anywhere (NoDoubleClick). */
    protected static void clickLater(View v) {
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        click(v);
    }

    /** The content of the popup window shown last, or null. */
    protected static View popup() {
        PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null ? null : p.getContentView();
    }

    /** The content of the dialog shown last. */
    protected static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /** Calls the stand-in as the app does, with the stored session. */
    protected JSONObject call(String path, Object body) throws Exception {
        JSONObject head = new JSONObject();
        head.put("token", SharePrefUtil.getString(context, "token"));
        head.put("userId", SharePrefUtil.getLong(context, "userId"));
        JSONObject req = new JSONObject();
        req.put("head", head);
        req.put("body", body);
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "ppy-logis-driver-api/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(req.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JSONObject.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
