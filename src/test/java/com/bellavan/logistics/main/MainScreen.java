package com.bellavan.logistics.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellavan.logistics.AppTestBase;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.main.MainListBean;
import com.bellavan.logistics.view.MainActivity;

import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertNotNull;

/** What the waybill-list tests share: opening the list as the app does, and reading and tapping it. */
@Config(qualifiers = "w360dp-h1800dp")
abstract class MainScreen extends AppTestBase {

    /** A logged-in driver opens the app from the launcher; Splash leads to the list, which loads. */
    @Override
    protected MainActivity openMain() {
        Activity main = super.openMain();
        waitFor("the waybill list", () -> list(main).getAdapter().getItemCount() > 0
                || main.findViewById(R.id.empty_main_page).getVisibility() == View.VISIBLE);
        return (MainActivity) main;
    }

    protected static RecyclerView list(Activity main) {
        return main.findViewById(R.id.rlv);
    }

    protected static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The row view of a waybill in the list. */
    @SuppressWarnings("unchecked")
    protected static View row(Activity main, long transOrderId) {
        RecyclerView rlv = list(main);
        List<MainListBean> data = ((com.chad.library.adapter.base.BaseQuickAdapter<MainListBean, ?>) rlv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isHeader && data.get(i).t.transOrderId == transOrderId) {
                rlv.scrollToPosition(i);
                ShadowLooper.idleMainLooper();
                return rlv.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row for waybill " + transOrderId);
    }

    protected static String rowText(Activity main, long transOrderId, int viewId) {
        return ((TextView) row(main, transOrderId).findViewById(viewId)).getText().toString();
    }

    protected static void tap(Activity main, long transOrderId, int viewId) {
        row(main, transOrderId).findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next activity the given one started (without opening it), waiting for it. */
    protected static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("a page after " + from.getClass().getSimpleName(),
                () -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        return dialog;
    }

    /** Taps the visible text in a view tree, as a person taps a button by its label. */
    protected static void tapText(View root, String label) {
        View view = find(root, label);
        if (view == null) {
            throw new AssertionError("no \"" + label + "\" in:\n" + texts(root));
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
