/*
 * Drives a return-confirmation screen: it loads the return waybill's goods into goodsBeanList,
 * lets the user adjust each item's actual return quantity and mark items as checked, then submits
 * the nonzero quantities to get QR data. Requests go through the injected models with this
 * presenter as the callback. Each respond or error method hides the progress shown by
 * beforeRequest or showProgress and forwards the result to mView. goodsBeanList is the one list
 * the view's adapter is notified about, so plus, minus, edit, check and sort all change its items
 * in place and then call an adapter notify method. The account presenter role is used here only to
 * request driver info.
 */
package com.bellavan.logistics.presenter.returngoods;

import android.os.Handler;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.person.DriverInfo;
import com.bellavan.logistics.bean.person.MyAccount;
import com.bellavan.logistics.bean.returnofgoods.QRReturnCommit;
import com.bellavan.logistics.bean.returnofgoods.QrReturnBean;
import com.bellavan.logistics.bean.returnofgoods.RefreshReturnOrderState;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;
import com.bellavan.logistics.model.person.MyAccountModelImpl;
import com.bellavan.logistics.model.returngoods.SureReturnNumModelImpl;
import com.bellavan.logistics.presenter.person.IMyAccountContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class SureReturnNumPreImpl extends PresenterManager<ISureReturnNumContact.ISureReturnNumView> implements ISureReturnNumContact.ISureReturnNumPresenter, IMyAccountContact.IMyAccountPresenter {
  
  private SureReturnNumModelImpl model;
  /**
   * Created once in the constructor and afterwards only cleared and refilled, so the reference
   * returned by getGoodsBeanList stays valid for an adapter across reloads.
   */
  private List<ReturnOfGoodsBean> goodsBeanList;
  private MyAccountModelImpl mMyAccountModel;
  
  @Inject
  public SureReturnNumPreImpl(SureReturnNumModelImpl model, MyAccountModelImpl myAccountModel) {
    this.model = model;
    mMyAccountModel = myAccountModel;
    goodsBeanList = new ArrayList<>();
  }
  
  public List<ReturnOfGoodsBean> getGoodsBeanList() {
    return goodsBeanList;
  }
  
  public void getReturnNum(long returnCode) {
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    params.put("returnWaybillId", returnCode);
    beforeRequest();
    model.reqSureReturnData(params, this);
  }
  
  public void getQrData(long returnCode) {
    // An empty result means every item's actual quantity is zero, so the request is refused with a
    // message and no progress is shown.
    if (getQrCommit().size() == 0) {
      mView.showMsg("请选择商品并确认实退数量");
      return;
    }
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    params.put("returnWaybillId", returnCode);
    params.put("returnWaybillToConfirmDetailParams", getQrCommit());
    beforeRequest();
    model.reqQRData(params, this);
  }
  
  public void refreshReturnGoodsState(long orderNum) {
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    params.put("returnWaybillId", orderNum);
    beforeRequest();
    model.reqRefreshReturnState(params, this);
  }
  
  public void getNoSupplierTakeup(long returnCode) {
    
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    params.put("returnWaybillId", returnCode);
    beforeRequest();
    model.reqReturnOrderExce(params, this);
  }
  
  /**
   * Maps each item with a nonzero actualReturnNum to a commit entry carrying its goods id, detail
   * id and quantity; items with actual quantities 2, 0 and 5 yield two entries, for 2 and 5.
   */
  public List<QRReturnCommit> getQrCommit() {
    List<QRReturnCommit> list = new ArrayList<>();
    for (ReturnOfGoodsBean goodsBean : goodsBeanList) {
      if (goodsBean.actualReturnNum != 0) {
        QRReturnCommit commit = new QRReturnCommit();
        commit.goodsId = goodsBean.goodsId;
        commit.returnWaybillDetailId = goodsBean.returnWaybillDetailId;
        commit.toConfirmReturnNum = goodsBean.actualReturnNum;
        list.add(commit);
      }
    }
    return list;
  }
  
  /**
   * Keeps items whose actual quantity differs from the expected returnNum: returnNum 4 with actual
   * 3 is included, 4 with 4 is not.
   */
  public List<ReturnOfGoodsBean> getSelectGoods() {
    List<ReturnOfGoodsBean> datas = new ArrayList<>();
    for (ReturnOfGoodsBean beanTemp : goodsBeanList) {
      if (!(beanTemp.returnNum == beanTemp.actualReturnNum)) {
        datas.add(beanTemp);
      }
    }
    return datas;
  }
  
  @Override
  public void error(String msg) {
    mView.showMsg(msg);
    mView.hideProgress();
  }
  
  @Override
  public void respondSureReturnNumList(List<ReturnOfGoodsBean> goodsBeans) {
    mView.hideProgress();
    // Cleared and refilled rather than replaced, keeping the list reference the view holds.
    if (goodsBeanList.size() > 0) {
      goodsBeanList.clear();
    }
    if (goodsBeans != null) {
      goodsBeanList.addAll(goodsBeans);
      for (ReturnOfGoodsBean goodsBean : goodsBeanList) {
        // Each item starts with its actual quantity equal to the expected quantity, so the user
        // only changes items that differ.
        goodsBean.actualReturnNum = goodsBean.returnNum;
      }
    }
    mView.adapterNotify();
  }
  
  @Override
  public void respondQRInfo(QrReturnBean qrReturnBean) {
    mView.hideProgress();
    mView.showLineQRDialog(qrReturnBean);
  }
  
  @Override
  public void respondUpExceSuccess() {
    mView.hideProgress();
    mView.setCommitExceptionSuccess();
  }
  
  @Override
  public void respondRefreshState(RefreshReturnOrderState refreshReturnOrderState) {
    mView.hideProgress();
    if (refreshReturnOrderState != null) {
      mView.setRefreshState(refreshReturnOrderState);
    } else {
      mView.showMsg("后台返回数据异常");
    }
  }
  
  public void goodsPlus(int position) {
    ReturnOfGoodsBean goodsBean = goodsBeanList.get(position);
    // canPlus is recomputed by judgeIsCanPlusOrMinus after each step, so an item not yet stepped
    // keeps whatever flag the bean arrived with.
    if (!goodsBean.canPlus) {
      mView.showMsg("已达到剩余应退上限");
      return;
    }
    goodsBean.actualReturnNum += 1;
    judgeIsCanPlusOrMinus(goodsBean);
    mView.adapterNotify();
  }
  
  /**
   * Recomputes both step flags from the quantity: with returnNum 3, actual 3 gives canPlus false
   * and canMinus true, and actual 0 gives canPlus true and canMinus false.
   */
  private void judgeIsCanPlusOrMinus(ReturnOfGoodsBean goodsBean) {
    int returnNum = goodsBean.returnNum;
    if (goodsBean.actualReturnNum >= returnNum) {
      goodsBean.canPlus = false;
    } else {
      goodsBean.canPlus = true;
    }
    if (goodsBean.actualReturnNum <= 0) {
      goodsBean.canMinus = false;
    } else {
      goodsBean.canMinus = true;
    }
  }
  
  public void editItem(int position) {
    ReturnOfGoodsBean goodsBean = goodsBeanList.get(position);
    goodsBean.isModifying = true;
    goodsBean.isCollate = false;
    goodsBean.isShowFix = false;
    mView.adapterNotify();
    isJudgeCheck();
  }
  
  public void checkItem(int position) {
    final ReturnOfGoodsBean goodsBean = goodsBeanList.get(position);
    goodsBean.isModifying = false;
    goodsBean.isShowFix = true;
    mView.adapterCheckToBlueNotify(false);
    
    // new Handler() posts to the looper of the calling thread, so this must run on a thread with a
    // looper, normally the main thread; after 300 ms the checked flag flips and the all-checked
    // state is evaluated again.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // Toggles rather than sets, so checking an item that is already checked unchecks it.
        if (goodsBean.isCollate) {
          goodsBean.isCollate = false;
        } else {
          goodsBean.isCollate = true;
        }
        mView.adapterCheckToEditNotify(true);
        isJudgeCheck();
      }
    }, 300);
  }
  
  /**
   * Moves checked items to the end, sorted by goodsId ascending, while unchecked items keep their
   * current relative order; the list 9 checked, 7, 4 checked, 2 becomes 7, 2, 4, 9.
   */
  public void sortItem() {
    List<ReturnOfGoodsBean> nomalList = new ArrayList<>();
    List<ReturnOfGoodsBean> sortList = new ArrayList<>();
    for (ReturnOfGoodsBean goodsBean : goodsBeanList) {
      if (goodsBean.isCollate) {
        //已核对商品
        sortList.add(goodsBean);
      } else {
        //未核对商品
        nomalList.add(goodsBean);
      }
    }
    //升序
    Collections.sort(sortList, new Comparator<ReturnOfGoodsBean>() {
      @Override
      public int compare(ReturnOfGoodsBean o1, ReturnOfGoodsBean o2) {
        return o1.goodsId > o2.goodsId ? 1 : (o1.goodsId < o2.goodsId ? -1 : 0);
      }
    });
    goodsBeanList.clear();
    goodsBeanList.addAll(nomalList);
    goodsBeanList.addAll(goodsBeanList.size(), sortList);
    mView.adapterNotify();
  }
  
  public void goodsMinus(int position) {
    ReturnOfGoodsBean goodsBean = goodsBeanList.get(position);
    if (!goodsBean.canMinus) {
      return;
    }
    if (goodsBean.actualReturnNum == 0) {
      return;
    }
    goodsBean.actualReturnNum -= 1;
    judgeIsCanPlusOrMinus(goodsBean);
    mView.adapterNotify();
  }
  
  /**
   * Reports completion only when every item is checked; an empty list also counts as finished,
   * since zero checked items equals zero items.
   */
  public void isJudgeCheck() {
    List<ReturnOfGoodsBean> sortList = new ArrayList<>();
    for (ReturnOfGoodsBean goodsBean : goodsBeanList) {
      if (goodsBean.isCollate) {
        sortList.add(goodsBean);
      }
    }
    if (sortList.size() == goodsBeanList.size()) {
      mView.setListCheckFinish(goodsBeanList);
    } else {
      mView.setListNoCheckFinish();
    }
  }
  
  @Override
  public void resMyAccount(MyAccount myAccount) {
  
  }
  
  public void getDriveType() {
    // Shows progress itself instead of calling beforeRequest; resDirver or error hides it again.
    mView.showProgress();
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    mMyAccountModel.reqDriverInfo(params, this);
  }
  
  @Override
  public void getDriverInfoQiyu(String json) {
  }
  
  @Override
  public void resDirver(DriverInfo driverInfo) {
    mView.hideProgress();
    mView.getDiverOk(driverInfo);
  }
  
}
