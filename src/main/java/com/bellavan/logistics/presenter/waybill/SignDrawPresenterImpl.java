/*
 * Uploads one signature image for an order and then commits the returned image ids against that
 * order. compSignPic encodes the bytes to Base64 and saves orderRelId in a field;
 * getSendUploadImgData shows progress and asks the model to upload under the "ORDER_RECEIPT"
 * group. The model answers through uploadPicSuccess, which turns the reply's "body" array into ids
 * in wordIds and sends reqCommitData using the saved orderRelId. respondDataSuccess closes
 * progress and reports success, while errorUploadImg and error hide progress and show one fixed
 * failure message. Calling getSendUploadImgData directly skips saving orderRelId, so the commit
 * step would use whatever value was stored before.
 */
package com.bellavan.logistics.presenter.waybill;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.tools.photo.BitmapUtils;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.pickup.CommitUpImgBean;
import com.bellavan.logistics.bean.pickup.ImageInfoBean;
import com.bellavan.logistics.model.waybill.SignDrawModelImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class SignDrawPresenterImpl extends PresenterManager<ISignDrawContect.ISignDrawView>
    implements ISignDrawContect.ISignDrawPresenter {

  private SignDrawModelImpl model;

  private long orderRelId;
  private List<Long> wordIds;

  @Inject
  public SignDrawPresenterImpl(SignDrawModelImpl model) {
    this.model = model;
    wordIds = new ArrayList<>();
  }

  /**
   * If encoding throws, the list stays empty and the upload is still requested with no image
   * strings.
   */
  public void compSignPic(byte[] bytes, long orderRelId){
    this.orderRelId = orderRelId;
    ArrayList<String> stringImage = new ArrayList<>();
    try {
      stringImage.add(BitmapUtils.bytesToBase64(bytes));
    } catch (Exception e) {
      e.printStackTrace();
    }
    getSendUploadImgData(stringImage, orderRelId);
  }

  public void getSendUploadImgData(List<String> stringImage, long orderRelId){
    mView.showProgress();
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    params.put("groupName", "ORDER_RECEIPT");
    params.put("imgBase64Data", stringImage);
    params.put("key", orderRelId);
    model.uploadPic(this, params);
  }

  @Override
  public void respondDataSuccess() {
    mView.hideProgress();
    mView.signSuccess();
  }

  @Override
  public void uploadPicSuccess(JSONObject data) {
    // A null data hides the progress, shows the failure message and returns.
    if(null == data){
      mView.hideProgress();
      mView.showMsg("图片上传失败，请重新返回上一个界面进入后再试");
      return;
    }
    // A missing "body" array is treated the same as a null reply.
    JSONArray jsonArr = data.getJSONArray("body");
    if(null == jsonArr){
      mView.hideProgress();
      mView.showMsg("图片上传失败，请重新返回上一个界面进入后再试");
      return;
    }
    List<ImageInfoBean> infoList = JSON.parseArray(jsonArr.toJSONString(), ImageInfoBean.class);
    if(null != infoList){
      // wordIds is cleared before it is refilled, so each successful upload replaces the ids of
      // the one before it.
      wordIds.clear();
      for (ImageInfoBean info : infoList) {
        wordIds.add(Long.valueOf(info.imgInfoId));
      }
    }
    // An empty body fails here, after wordIds has already been cleared to nothing.
    if(null == infoList || infoList.size() <= 0){
      mView.hideProgress();
      mView.showMsg("图片上传失败，请重新返回上一个界面进入后再试");
      return;
    }
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    params.put("orderRelId", orderRelId);
    params.put("photoConfirmRequestList", allSendImgId());
    model.reqCommitData(this, params);
  }

  /**
   * Wraps all ids in one entry with type 5.
   */
  public List<CommitUpImgBean> allSendImgId(){
    List<CommitUpImgBean> list = new ArrayList<>();
    CommitUpImgBean imgBean = new CommitUpImgBean();
    imgBean.type = 5;
    // The cast holds because wordIds is the ArrayList built in the constructor and is never
    // reassigned. The bean holds that same list, not a copy.
    imgBean.photoList = (ArrayList<Long>) wordIds;
    list.add(imgBean);
    return list;
  }

  @Override
  public void errorUploadImg(int type, String message) {
    mView.hideProgress();
    mView.showMsg("图片上传失败，请重新返回上一个界面进入后再试");
  }

  @Override
  public void error(String msg) {
    mView.hideProgress();
    mView.showMsg("图片上传失败，请重新返回上一个界面进入后再试");
  }
}
