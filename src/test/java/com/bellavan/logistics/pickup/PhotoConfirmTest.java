/*
 * Runs the photo step that follows a QR-confirmed pickup. addPhoto taps a group's add tile, picks
 * the gallery entry in the popup menu, and answers the picker with a LocalMedia pointing at a real
 * JPEG. The happy path fills three groups in turn, waits for each upload on the fake server, and
 * finishes with status 50. The failure path points the client at a dead address and expects the
 * group to be emptied.
 */
package com.bellavan.logistics.pickup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.bellavan.logistics.R;
import com.bellavan.logistics.api.HttpConsManager;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.view.waybill.PickUpingActivity;
import com.bellavan.logistics.view.waybill.pickup.PickUpTakePictureActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PhotoConfirmTest extends PickupScreens {

    /** A photo file as the camera leaves it. */
    private File photo(String name) throws IOException {
        File f = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A real encoded JPEG is written, so anything that decodes the file gets an image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return f;
    }

    /** Taps a group's add tile, picks the gallery in the bottom menu and answers the picker as it answers. */
    private void addPhoto(Activity a, int group, String path) {
        RecyclerView list = a.findViewById(group);
        // The last row of a group's list is the add tile, hence index itemCount minus one.
        tap(row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.fiv));
        PopupWindow menu = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView(), a.getString(R.string.fill_in_stores_photo_2));
        // The result intent is kept, because receiveResult matches the reply to the request by
        // this intent.
        Intent picker = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        // The loop empties the plain started-activity queue, so a later getNextStartedActivity on
        // this screen sees the next screen and not the picker.
        while (Shadows.shadowOf(a).getNextStartedActivity() != null) {
            // the picker's start, read above
        }
        LocalMedia m = new LocalMedia();
        m.setPath(path);
        // The compress path and the original path point at the same file, so whichever one the
        // screen reads finds the photo.
        m.setCompressPath(path);
        m.setCompressed(true);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(m);
        // receiveResult delivers RESULT_OK to onActivityResult with the list under
        // "extra_result_media".
        Shadows.shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_media", picked));
    }

    @Test
    public void threePhotoGroupsConfirmThePickup() throws IOException {
        runningAt(31.1121, 121.3811);
        startWaybill(1002);
        Activity receipt = countedReceipt(1002L, 4201L, 2001, "鲜丰水果供应商");
        tap(receipt.findViewById(R.id.btn_sure_commit));
        Dialog qr = awaitDialog("请让供应商使用微信扫码确认");
        // Inside the QR dialog the points icon is tapped first, then the take-picture button,
        // which raises the confirmation dialog.
        qr.findViewById(R.id.iv_points).performClick();
        qr.findViewById(R.id.ll_btn_take_picture).performClick();
        click(awaitDialog("确认无误").getWindow().getDecorView(), "确认无误");
        Activity photos = follow(receipt);
        assertEquals(PickUpTakePictureActivity.class, photos.getClass());
        String path = photo("receipt.jpg").getPath();
        for (int group : new int[]{R.id.recycle_pick_up, R.id.recycle_goods, R.id.recycle_supplier}) {
            // before is taken fresh in each pass, so each group waits for exactly its own upload.
            int before = server.uploads().size();
            addPhoto(photos, group, path);
            waitFor("the upload", () -> server.uploads().size() == before + 1);
        }
        View finish = photos.findViewById(R.id.btn_sure_commit);
        // The finish button gets its listener only once all three groups hold a photo, so its
        // presence is the signal polled.
        waitFor("all three groups", finish::hasOnClickListeners);
        tap(finish);
        assertEquals(PickUpingActivity.class, follow(photos).getClass());
        assertEquals(50, pickupStatus(1002, 4201));
    }

    @Test
    public void failedUploadEmptiesTheGroup() throws IOException {
        runningAt(31.1121, 121.3811);
        Activity photos = openScreen(PickUpTakePictureActivity.class, "pickupOrderId", 4201L, "transOrderId", 1002L, "version", 0L);
        // No network where the photo is taken: nothing listens on the address the app now uses.
        HttpConsManager.getInstance().setPoolUrl("http://127.0.0.1:1/");
        // resetInit follows the URL change so the manager is set up again with the new pool
        // address.
        NewRetrofitManager.resetInit();
        addPhoto(photos, R.id.recycle_pick_up, photo("receipt.jpg").getPath());
        waitFor("the upload's answer", () -> "图片上传网络或服务器异常，请重新上传该栏的图片".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView list = photos.findViewById(R.id.recycle_pick_up);
        // A count of 1 means only the add tile is left and the failed photo was removed.
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(photos.findViewById(R.id.btn_sure_commit).hasOnClickListeners());
        assertTrue(server.uploads().isEmpty());
    }
}
