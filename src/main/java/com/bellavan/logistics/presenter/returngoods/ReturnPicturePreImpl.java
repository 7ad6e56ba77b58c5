/*
 * Turns chosen photo files or a signature image into Base64 strings, uploads them through the
 * model, and keeps the image ids the server returns so they can later be committed against an
 * order. The model reports back through uploadPicSuccess or errorUploadImg with the same type
 * number that was passed to the upload. For type 114, ids are appended to returnIds and the finish
 * button follows signPhotoList. For type 117, wordIds is replaced and the first id is committed at
 * once with the id and version held from the last compSignPic call. All lists live for the
 * presenter's lifetime and are shared with the view through the getters.
 */
package com.bellavan.logistics.presenter.returngoods;

import android.app.Activity;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.bellavan.baseutillib.tools.photo.BitmapUtils;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.pickup.CommitUpImgBean;
import com.bellavan.logistics.bean.pickup.ImageInfoBean;
import com.bellavan.logistics.bean.pickup.SignWordBean;
import com.bellavan.logistics.model.returngoods.ReturnPictureModelImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class ReturnPicturePreImpl extends PresenterManager<IReturnPictureContact.IReturnPictureView> implements IReturnPictureContact.IReturnPicturePresenter {

    private ReturnPictureModelImpl model;
    /**
     * Selected photos shown by the view; only its size decides whether the finish button is shown,
     * and it is emptied when a type 114 upload fails.
     */
    private List<LocalMedia> signPhotoList;
    private List<SignWordBean> signWordList;
    public static final int SENDTYPE = 4;
    public static final int SIGNTYPE = 5;
    private List<Long> returnIds;
    /**
     * Ids from the latest successful type 117 upload; only the first one is ever sent.
     */
    private List<Long> wordIds;
    /**
     * Set only by compSignPic and read when a type 117 upload succeeds, so a signature commit uses
     * the values from the most recent compSignPic call.
     */
    private String id;
    private String version;

    @Inject
    public ReturnPicturePreImpl(ReturnPictureModelImpl model) {
        // All four lists are created here, so no getter or callback ever meets a null list unless
        // setSignWordList is given one.
        this.model = model;
        returnIds = new ArrayList<>();
        wordIds = new ArrayList<>();
        signPhotoList = new ArrayList<>();
        signWordList = new ArrayList<>();
    }

    //压缩图片,发送数据
    public void sendCompPic(Activity activity, List<String> stringList, String signNo, final int type) {
        // A path whose decode or compression throws is only logged and skipped, so the upload can
        // hold fewer images than stringList; with three paths and one failure, two strings are
        // sent, and an empty stringList still sends an empty list.
        ArrayList<String> picBase64 = new ArrayList<>();
        String filePath;
        for (int i = 0; i < stringList.size(); i++) {
            filePath = stringList.get(i);
            try {
                Bitmap bitMap = BitmapUtils.compressImg(BitmapUtils.getBitmap(filePath, activity));
                byte[] bytes = BitmapUtils.compressImageBytes(bitMap);
                String imageBase64 = BitmapUtils.bytesToBase64(bytes);
                picBase64.add(imageBase64);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getUploadImgSendData(picBase64, signNo, type);
    }

    //发送数据
    public void getUploadImgSendData(List<String> picBase64List, String signNo, int type) {
        // Progress is hidden only by the result callbacks, not here.
        mView.showProgress();
        WeakHashMap<String, Object> imgWaterMap = new WeakHashMap<>();
        imgWaterMap.put("groupName", "ORDER_RECEIPT");
        imgWaterMap.put("imgBase64Data", picBase64List);
        imgWaterMap.put("key", signNo);
        // The type is not used here; it only travels to the model and comes back in the callback
        // to pick the branch.
        model.uploadPic(this, imgWaterMap, type);
    }


    //上传图片id，给服务器
    public void getCommitImgData(String pickUpId) {
        // The dialog shown here is closed by commitPicInfoSuccess or error.
        mView.showProgress();
        WeakHashMap<String, Object> imgBillMap = new WeakHashMap<>();
        imgBillMap.put("id", pickUpId);
        // returnIds holds the ids from every successful 114 upload so far, less those of removed
        // photos. Only an upload error clears it.
        imgBillMap.put("photoList", returnIds);
        model.commitUploadPic(this, imgBillMap);
    }

    /**
     * The bytes are encoded as given, with no bitmap compression, unlike sendCompPic.
     */
    public void compSignPic(byte[] imgByte, String signNo, String versionNo, final int type) {
        ArrayList<String> picBase64 = new ArrayList<>();
        try {
            String imageBase64 = BitmapUtils.bytesToBase64(imgByte);
            picBase64.add(imageBase64);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These must be stored before the upload, because the type 117 success path reads them to
        // commit the signature.
        id = signNo;
        version = versionNo;
        getUploadImgSendData(picBase64, signNo, type);
    }

    //上传签字的图片
    public void upWordImgData(String id) {
        // An empty wordIds, for example after a type 117 response whose body array had no items,
        // skips the commit entirely.
        if (wordIds.size() == 0) {
            return;
        }
        WeakHashMap<String, Object> wordMap = new WeakHashMap<>();
        wordMap.put("id", id);
        wordMap.put("photoId", wordIds.get(0));
        wordMap.put("version", version);
        model.commitSignUploadPic(this, wordMap);
    }

    //获取图片id
    public List<CommitUpImgBean> allImgId() {
        // Always one bean of type 1 holding the live returnIds list, not a copy; the cast holds
        // because the constructor makes returnIds an ArrayList.
        List<CommitUpImgBean> photoList = new ArrayList<>();
        CommitUpImgBean submitBean;
        submitBean = new CommitUpImgBean();
        submitBean.type = 1;
        submitBean.photoList = (ArrayList<Long>) returnIds;
        photoList.add(submitBean);
        return photoList;
    }

    /**
     * 有签收图片时显示完成按钮，否则隐藏
     */
    public void isAllImgIdExit() {
        if (signPhotoList.size() > 0) {
            mView.showBtnPickUpFinish();
        } else {
            mView.hideBtnPickUpFinish();
        }
    }

    @Override
    public void uploadPicSuccess(JSONObject responObj, int type) {
        // A response without a "body" array is reported as an upload failure.
        if (responObj.getJSONArray("body") == null) {
            errorUploadImg(type, "图片上传失败，请重新返回上一个界面进入后再试");
            return;
        }
        // The body array is written back to a string and parsed again to get typed ImageInfoBean
        // items.
        String body = responObj.getJSONArray("body").toJSONString();
        List<ImageInfoBean> returnList = JSON.parseArray(body, ImageInfoBean.class);
        // Types other than 114 and 117 are ignored here.
        switch (type) {
            case 114:
                mView.hideProgress();
                if (returnList != null) {
                    for (ImageInfoBean imageInfoBean : returnList) {
                        // Appended, not replaced, so ids from several successful uploads build up
                        // in upload order.
                        returnIds.add(Long.valueOf(imageInfoBean.imgInfoId));
                    }
                }
                isAllImgIdExit();
                mView.adapterNotifyItem(type);
                mView.showMsg("图片上传成功");
                break;
            case 117:
                //上传签字图片
                if (returnList != null) {
                    // Cleared first so that index 0, the only id upWordImgData sends, belongs to
                    // this upload.
                    wordIds.clear();
                    for (ImageInfoBean imageInfoBean : returnList) {
                        wordIds.add(Long.valueOf(imageInfoBean.imgInfoId));
                    }
                }
                mView.adapterNotifyItem(type);
                mView.showMsg("取货完成");
                upWordImgData(id);
                break;
        }

    }

    @Override
    public void errorUploadImg(int type, String msg) {
        mView.hideProgress();
        switch (type) {
            case 114:
                // A failed upload drops every selected photo and every collected id, not just the
                // failed batch; isAllImgIdExit then hides the finish button because the list is
                // now empty.
                signPhotoList.clear();
                returnIds.clear();
                isAllImgIdExit();
                mView.adapterNotifyItem(type);
                mView.showMsg("图片上传网络或服务器异常，请重新上传该栏的图片");
                break;
            case 117:
                signWordList.clear();
                mView.adapterNotifyItem(type);
                mView.showMsg("图片上传网络或服务器异常，请返回上一个页面回来重新签字");
                break;
        }
    }

    @Override
    public void commitPicInfoSuccess() {
        mView.hideProgress();
        mView.CommitSuccess();
    }

    @Override
    public void error(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }


    public List<LocalMedia> getSignPhotoList() {
        return signPhotoList;
    }

    public void setSignPhotoList(List<LocalMedia> signPhotoList) {
        // Appends to the existing list instead of replacing it, unlike setSignWordList, which
        // swaps the reference.
        this.signPhotoList.addAll(signPhotoList);
    }

    /**
     * pos is an int, so this removes by index: with [11, 22, 33], pos 1 leaves [11, 33], and pos 3
     * is ignored.
     */
    public void removeReturnIds(int pos) {
        if (returnIds.size() > pos) {
            returnIds.remove(pos);
        }
    }

    public List<SignWordBean> getSignWordList() {
        return signWordList;
    }

    public void setSignWordList(List<SignWordBean> signWordList) {
        this.signWordList = signWordList;
    }


}
