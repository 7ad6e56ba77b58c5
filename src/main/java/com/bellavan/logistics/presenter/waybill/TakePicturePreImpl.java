/*
 * Manages photo uploads for pickup and for delivery. compPic and sendCompPic load, compress and
 * Base64-encode image paths, then upload them under a group name with a request code. The model
 * returns that code to uploadPicSuccess or errorUploadImg, which route returned ids into the
 * pickup (111), goods (112), door (113) or sign (114) lists and refresh the finish button.
 * reqPickupFinish and reqCommitSendFinish then send the collected ids grouped by type. The id and
 * media lists are created once in the constructor and handed out live through the getters, so
 * callers and this class share them.
 */
package com.bellavan.logistics.presenter.waybill;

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
import com.bellavan.logistics.model.waybill.TakePictureModelImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

/**
 * 拍照
 */

public class TakePicturePreImpl extends
    PresenterManager<ITakePictureContact.ITakePictureView> implements
    ITakePictureContact.ITakePicturePresenter {

  private TakePictureModelImpl model;
  //接货数据
  private List<Long> pickIds;//揽收时的ids
  private List<Long> goodsIds;//揽收时的商品ids
  private List<Long> doorIds;//门头照ids

  private List<LocalMedia> pickUpImgList;//揽收
  private List<LocalMedia> goodsImgList;//商品
  private List<LocalMedia> doorImgList;//门头照
  //送货数据
  private List<Long> photoIds;//签收的ids    送货时的

  private List<Long> wordIds;

  private List<LocalMedia> signPhotoList;//签收的

  private List<SignWordBean> signWordList;//文字图片集合


  @Inject
  public TakePicturePreImpl(TakePictureModelImpl model) {
    this.model = model;
    this.pickIds = new ArrayList<>();
    this.goodsIds = new ArrayList<>();
    this.doorIds = new ArrayList<>();
    this.pickUpImgList = new ArrayList<>();
    this.goodsImgList = new ArrayList<>();
    this.doorImgList = new ArrayList<>();
    this.photoIds = new ArrayList<>();
    this.wordIds = new ArrayList<>();
    this.signPhotoList = new ArrayList<>();
    this.signWordList = new ArrayList<>();
  }


  /**
   * requestCode goes to the model and comes back in the callbacks, where it chooses which id list
   * is filled or cleared.
   */
  public void getUploadImgData(List<String> picList, long orderRelId, int requestCode) {
    mView.showProgress();
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    params.put("groupName", "PIKCUP_ORDER_RECEIPT");
    params.put("imgBase64Data", picList);
    params.put("key", orderRelId);
    model.uploadPic(this, params, requestCode);
  }

  /**
   * Has the same body as getSendUploadImgData: both send to the "ORDER_RECEIPT" group.
   */
  public void getUploadImgSendData(List<String> stringImage, long residId, int requestCode) {
    mView.showProgress();
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    params.put("groupName", "ORDER_RECEIPT");
    params.put("imgBase64Data", stringImage);
    params.put("key", residId);
    model.uploadPic(this, params, requestCode);
  }

  public void getSendUploadImgData(List<String> stringImage, long residId, int requestCode) {
    mView.showProgress();
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    params.put("groupName", "ORDER_RECEIPT");
    params.put("imgBase64Data", stringImage);
    params.put("key", residId);
    model.uploadPic(this, params, requestCode);
  }

  /**
   * A path whose load or compression throws is skipped, so the upload can carry fewer strings than
   * paths. With 3 paths and one failure, 2 strings are sent.
   */
  public void compPic(Activity activity, List<String> originalPaths, long orderId, int requestCode) {
    ArrayList<String> stringImage = new ArrayList<>();
    for (int i = 0; i < originalPaths.size(); i++) {
      try {
        Bitmap bitmap = BitmapUtils
            .getBitmap(originalPaths.get(i), activity);
        bitmap = BitmapUtils.compressImg(bitmap);
        byte[] bytes = BitmapUtils.compressImageBytes(bitmap);
        String str = BitmapUtils.bytesToBase64(bytes);
        stringImage.add(str);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    getUploadImgData(stringImage, orderId, requestCode);
  }

  /**
   * Uses the same pipeline as compPic but uploads through the delivery group.
   */
  public void sendCompPic(Activity activity, List<String> originalPaths, long residId, int requestCode){
    ArrayList<String> stringImage = new ArrayList<>();
    for (int i = 0; i < originalPaths.size(); i++) {
      try {
        Bitmap bitmap = BitmapUtils
            .getBitmap(originalPaths.get(i), activity);
        bitmap = BitmapUtils.compressImg(bitmap);
        byte[] bytes = BitmapUtils.compressImageBytes(bitmap);
        String str = BitmapUtils.bytesToBase64(bytes);
        stringImage.add(str);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    getUploadImgSendData(stringImage, residId, requestCode);
  }

  /**
   * 接货完成
   */
  public void reqPickupFinish(long version) {
    mView.showProgress();
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    params.put("version", version);
    params.put("photoConfirmParamList", allImgId());
    model.reqPickUpFinish(this, params);
  }

  /**
   * Produces three entries, with types 1, 2 and 3 for pickIds, goodsIds and doorIds. Each entry
   * holds the live list, and each cast depends on the ArrayLists built in the constructor.
   */
  public List<CommitUpImgBean> allImgId() {
    List<CommitUpImgBean> list = new ArrayList<>();
    CommitUpImgBean imgBean = new CommitUpImgBean();
    imgBean.type = 1;
    imgBean.photoList = (ArrayList<Long>) pickIds;
    list.add(imgBean);
    CommitUpImgBean imgBean2 = new CommitUpImgBean();
    imgBean2.type = 2;
    imgBean2.photoList = (ArrayList<Long>) goodsIds;
    list.add(imgBean2);
    CommitUpImgBean imgBean3 = new CommitUpImgBean();
    imgBean3.type = 3;
    imgBean3.photoList = (ArrayList<Long>) doorIds;
    list.add(imgBean3);
    return list;
  }

  /**
   * 送货完成
   */
  public void reqCommitSendFinish(long orderRelId) {
    mView.showProgress();
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    params.put("orderRelId", orderRelId);
    params.put("photoConfirmRequestList", allSendImgId());
    model.reqSendFinish(this, params);
  }

  /**
   * Produces a single type 4 entry that holds photoIds.
   */
  public List<CommitUpImgBean> allSendImgId() {
    List<CommitUpImgBean> list = new ArrayList<>();
    CommitUpImgBean imgBean = new CommitUpImgBean();
    imgBean.type = 4;
    imgBean.photoList = (ArrayList<Long>) photoIds;
    list.add(imgBean);
    return list;
  }

  /**
   * The finish button shows only when all three categories hold at least one id. With pick 2,
   * goods 1 and door 0, it stays hidden.
   */
  public void isAllImgIdExit() {
    if (pickIds.size() > 0 && goodsIds.size() > 0 && doorIds.size() > 0) {
      mView.showBtnPickUpFinish();
    } else {
      mView.hideBtnPickUpFinish();
    }
  }

  public void isSignAllIdExit() {
    if (photoIds.size() > 0) {
      mView.showBtnPickUpFinish();
    } else {
      mView.hideBtnPickUpFinish();
    }
  }

  /**
   * Returns true if any category holds an id, while isAllImgIdExit needs all three.
   */
  public boolean isUpImgExit() {
    return pickIds.size() > 0 || goodsIds.size() > 0 || doorIds.size() > 0;
  }

  public boolean isSignUpImgExit() {
    return photoIds.size() > 0;
  }

  // requestCode: 111 pickup, 112 goods, 113 door, 114 sign
  @Override
  public void uploadPicSuccess(JSONObject data, int requestCode) {
    // A reply without data or its "body" array is reported as an upload failure. Progress is
    // hidden before parsing.
    if (data == null || data.getJSONArray("body") == null) {
      // Routing through errorUploadImg also clears that category's media list and ids, the same as
      // a network failure does.
      errorUploadImg(requestCode, "图片上传失败，请重新返回上一个界面进入后再试");
      return;
    }
    // Ids are appended, not replaced, so repeated uploads to one category add up.
    mView.hideProgress();
    List<ImageInfoBean> infoList = JSON.parseArray(data.getJSONArray("body").toJSONString(),
        ImageInfoBean.class);
    // Codes 111 to 113 always report success, even when the body parses to an empty list.
    switch (requestCode) {
      case 111:
        if (infoList != null) {
          for (ImageInfoBean info : infoList) {
            pickIds.add(Long.valueOf(info.imgInfoId));
          }
        }
        isAllImgIdExit();
        mView.adapterNotifyItem(requestCode);
        mView.showMsg("图片上传成功");
        break;
      case 112:
        if (infoList != null) {
          for (ImageInfoBean info : infoList) {
            goodsIds.add(Long.valueOf(info.imgInfoId));
          }
        }
        isAllImgIdExit();
        mView.adapterNotifyItem(requestCode);
        mView.showMsg("图片上传成功");
        break;
      case 113:
        if (infoList != null) {
          for (ImageInfoBean info : infoList) {
            doorIds.add(Long.valueOf(info.imgInfoId));
          }
        }
        isAllImgIdExit();
        mView.adapterNotifyItem(requestCode);
        mView.showMsg("图片上传成功");
        break;
    }
    // Code 114 is handled outside the switch. An empty result shows a failure message but keeps
    // the ids already in photoIds, and the button is re-evaluated in both cases. Any other code
    // only hides progress.
    if (requestCode == 114) {
      if (infoList != null) {
        for (ImageInfoBean info : infoList) {
          photoIds.add(Long.valueOf(info.imgInfoId));
        }
      }
      if(null != infoList && infoList.size() > 0){
        mView.adapterNotifyItem(requestCode);
        mView.showMsg("图片上传成功");
      }else{
        mView.showMsg("图片上传失败，请重新返回上一个界面进入后再试");
      }
      isSignAllIdExit();
    }
  }

  @Override
  public void errorUploadImg(int type, String msg) {
    // A failure clears the whole category, media and ids alike, so earlier successful photos in
    // that category must be picked again. An unknown type only shows the given message.
    mView.hideProgress();
    switch (type) {
      case 111:
        pickUpImgList.clear();
        pickIds.clear();
        isAllImgIdExit();
        mView.adapterNotifyItem(type);
        mView.showMsg("图片上传网络或服务器异常，请重新上传该栏的图片");
        break;
      case 112:
        goodsImgList.clear();
        goodsIds.clear();
        isAllImgIdExit();
        mView.adapterNotifyItem(type);
        mView.showMsg("图片上传网络或服务器异常，请重新上传该栏的图片");
        break;
      case 113:
        doorImgList.clear();
        doorIds.clear();
        mView.adapterNotifyItem(type);
        mView.showMsg("图片上传网络或服务器异常，请重新上传该栏的图片");
        isAllImgIdExit();
        break;
      case 114:
        signPhotoList.clear();
        photoIds.clear();
        mView.adapterNotifyItem(type);
        mView.showMsg("图片上传网络或服务器异常，请重新上传该栏的图片");
        isSignAllIdExit();
        break;
      default:
        mView.showMsg(msg);
        break;
    }

  }

  @Override
  public void respondPickFinish(boolean isPickUp) {
    mView.hideProgress();
    mView.setUpFinishToNext(isPickUp);
  }

  @Override
  public void respondSendFinish() {
    mView.hideProgress();
    mView.setSendUpPhotoFinishToNext();
  }

  @Override
  public void error(String msg) {
    mView.hideProgress();
    mView.showMsg(msg);
  }

  /**
   * Getters return the live lists. Changes made through them affect the finish checks and the ids
   * that get submitted.
   */
  public List<Long> getPickIds() {
    return pickIds;
  }

  public List<Long> getGoodsIds() {
    return goodsIds;
  }

  public List<Long> getDoorIds() {
    return doorIds;
  }

  /**
   * The setters add to the existing lists and do not replace them.
   */
  public void setSignPhotoList(List<LocalMedia> list) {
    this.signPhotoList.addAll(list);
  }

  public List<SignWordBean> getSignWordList() {
    return signWordList;
  }

  public void setSignWordList(SignWordBean bean) {
    this.signWordList.add(bean);
  }

  public void setPickUpImgList(List<LocalMedia> list) {
    this.pickUpImgList.addAll(list);
  }

  public void setGoodsImgList(List<LocalMedia> list) {
    this.goodsImgList.addAll(list);
  }

  public void setDoorImgList(List<LocalMedia> list) {
    this.doorImgList.addAll(list);
  }

  /**
   * pos must be a valid index. The size check only skips the empty case, so an out-of-range index
   * on a non-empty list still throws.
   */
  public void removeSignPhotoList(int pos) {
    if (signPhotoList.size() > 0) {
      signPhotoList.remove(pos);
    }
  }

  public void removeSignIds(int pos) {
    if (photoIds.size() > 0) {
      // With an int argument, List<Long>.remove(int) removes by index, not by value.
      photoIds.remove(pos);
    }
  }

  public List<LocalMedia> getSignPhotoList() {
    return signPhotoList;
  }

  public List<Long> getPhotoIds() {
    return photoIds;
  }

  public List<Long> getWordIds() {
    return wordIds;
  }

  public List<LocalMedia> getPickUpImgList() {
    return pickUpImgList;
  }

  public List<LocalMedia> getGoodsImgList() {
    return goodsImgList;
  }

  public List<LocalMedia> getDoorImgList() {
    return doorImgList;
  }
}
