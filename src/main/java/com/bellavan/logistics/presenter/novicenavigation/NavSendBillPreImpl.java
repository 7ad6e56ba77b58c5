/*
 * Drives the delivery-bill screen, building the goods table from the JSON text of
 * JsonFileUtil.getJson() and grouping store goods by type code. getBillTableData chooses a bill by
 * delivery type, and respondTableInfoData turns it into rows for setTableInfo: a leading row, the
 * goods rows and a totals row. respondStoresData normalises type codes and fills goodsTypes and
 * goodsMap for the view. terseBean and storesBean keep the last loaded data, and
 * getExceptionUpReason reads one of them, so the matching data must be loaded before an exception
 * is raised.
 */
package com.bellavan.logistics.presenter.novicenavigation;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.BillStoresBean;
import com.bellavan.logistics.bean.pickup.BillTerseBean;
import com.bellavan.logistics.bean.pickup.GoodsType;
import com.bellavan.logistics.bean.pickup.QRPayBean;
import com.bellavan.logistics.model.waybill.SendBillModelImpl;
import com.bellavan.logistics.presenter.waybill.ISendBillContact;
import com.bellavan.logistics.widget.json.JsonFileUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class NavSendBillPreImpl extends PresenterManager<ISendBillContact.ISendBillView>
    implements ISendBillContact.ISendBillPresenter {
  /**
   * Table rows in order: a row with goodsId 0, then the goods, then a totals row when the bill has
   * goods.
   */
  private List<ArrivedGoods> goodsList = new ArrayList<>();
  /**
   * Types from the last store data, with blank code and name set to "other" and "其他".
   */
  private List<GoodsType> goodsTypes = new ArrayList<>();
  /**
   * Last bill passed to respondTableInfoData; stays null until then.
   */
  private BillTerseBean terseBean;
  private List<Fragment> fragList = new ArrayList<>();
  /**
   * Goods from the last store data, grouped by typeCode; blank codes are grouped under "other".
   */
  private Map<String, List<ArrivedGoods>> goodsMap = new HashMap<>();
  /**
   * Last store data; stays null until respondStoresData accepts a bean with goods.
   */
  private BillStoresBean storesBean;
  /**
   * Last values given to requestCashPay, kept as the original strings.
   */
  private String cash, payAmount;
  private String exOrderId;
  @Inject
  public NavSendBillPreImpl(SendBillModelImpl staffLoginModel) {
    this.isNeedLogin(false);
  }

  public BillTerseBean getTerseBean() {
    return terseBean;
  }

  public List<ArrivedGoods> getGoodsList() {
    return goodsList;
  }

  public List<GoodsType> getGoodsTypes() {
    return goodsTypes;
  }

  public List<Fragment> getFragList() {
    return fragList;
  }

  public Map<String, List<ArrivedGoods>> getGoodsMap() {
    return goodsMap;
  }
  
  public void getBillStoresData(long orderRelId) {
    
  }
  
  /**
   * Delivery types "1", "2" and "3" pick "arrivedBill", "arrivedBill2" and "arrivedBill3"; for
   * example "2" gives i = 1 and so "arrivedBill2". deliveryGoodsList is passed through unchanged.
   */
  public void getBillTableData(String deliveryType, String deliveryGoodsList) {
    JSONObject jsonObject = JSONObject.parseObject(JsonFileUtil.getJson());
    int i = -1;
    String strModel = "";
    switch (deliveryType) {
      case "1":
        i = 0;
        break;
      case "2":
        i = 1;
        break;
      case "3":
        i = 2;
        break;
    }
    switch (i) {
      case 0:
        strModel = jsonObject.getString("arrivedBill");
        break;
      case 1:
        strModel = jsonObject.getString("arrivedBill2");
        break;
      case 2:
        strModel = jsonObject.getString("arrivedBill3");
        break;
    }
    JSONObject jsonName = JSONObject.parseObject(strModel);
    BillTerseBean bean = JSONObject.parseObject(jsonName.toString(),
        BillTerseBean.class);
    respondTableInfoData(bean,deliveryGoodsList);
  }
  
  /**
   * Pay types map to keys the same way as delivery types, "1" to "userScanQR" up to "3" to
   * "userScanQR3"; a null bean is not passed on.
   */
  public void requestQR(String payType){
    JSONObject jsonObject = JSONObject.parseObject(JsonFileUtil.getJson());
    int i = -1;
    String strModel = "";
    switch (payType) {
      case "1":
        i = 0;
        break;
      case "2":
        i = 1;
        break;
      case "3":
        i = 2;
        break;
    }
    switch (i) {
      case 0:
        strModel = jsonObject.getString("userScanQR");
        break;
      case 1:
        strModel = jsonObject.getString("userScanQR2");
        break;
      case 2:
        strModel = jsonObject.getString("userScanQR3");
        break;
    }
  
    QRPayBean bean = JSONObject.parseObject(JSONObject.parseObject(strModel).toString()
        , QRPayBean.class);
    if (bean != null) {
      respondQRPayDataSuccess(bean);
    }
  }
  
  public void reqRefreshSignState(boolean isSign, long orderRelId) {
    mView.showProgress();
    Map<String, Object> map = new WeakHashMap<>();
    map.put("orderRelId", orderRelId);
  }
  
  public void reqRefreshCheckInfo(long orderRelId) {
    mView.showProgress();
    Map<String, Object> map = new WeakHashMap<>();
    map.put("orderRelId", orderRelId);
  }
  
  public void userSkipPay(long transOrderId, String exOrderId) {
    mView.showProgress();
    Map<String, Object> map = new WeakHashMap<>();
    map.put("orderRelId", transOrderId);
    map.put("uuid", exOrderId);
  }
  
  public void requestCashPay(long storeId, long transOrderId, long terminalId,
      String exOrderId, String cash, String payAmount
  ) {
    isShowDialog(true);
    beforeRequest();
    Map<String, Object> map = new WeakHashMap<>();
    map.put("orderRelId", terminalId);
    map.put("uuid", exOrderId);
    this.cash = cash;
    this.payAmount = payAmount;
    // 元转分
    BigDecimal yuan = new BigDecimal(cash);
    BigDecimal hundred = new BigDecimal(100);
    // BigDecimal turns yuan into fen without float rounding: "12.34" times 100 gives 1234.
    // longValue drops any fraction of a fen, so "0.015" gives 1. A cash string that is not a
    // number makes the BigDecimal constructor throw.
    map.put("payAmount", yuan.multiply(hundred).longValue());
  }
  
  
  /**
   * payOrModel 1 reads terseBean, and any other value reads storesBean. isWaitingPay 50 sets
   * exceptionId 20, and any other value sets 10. If the chosen bean is null, a message is shown
   * and progress is hidden before returning.
   */
  public void getExceptionUpReason(long storeId, int type, long terminalId, String reason,
      int payOrModel) {
    mView.showProgress();
    Map<String, Object> map = new WeakHashMap<>();
    map.put("orderRelId", terminalId);
    map.put("description", reason);
    map.put("transOrderId", storeId);
    if (payOrModel == 1) {
      if (terseBean == null) {
        mView.showMsg("数据异常");
        mView.hideProgress();
        return;
      }
      if (terseBean.isWaitingPay == 50) {
        map.put("exceptionId", 20); //异常类型
      } else {
        map.put("exceptionId", 10);//异常类型
      }
    } else {
      if (storesBean == null) {
        mView.showMsg("数据异常");
        mView.hideProgress();
        return;
      }
      if (storesBean.isWaitingPay == 50) {
        map.put("exceptionId", 20); //异常类型
      } else {
        map.put("exceptionId", 10);//异常类型
      }
    }

  }
  
  
  /**
   * Rebuilds goodsList from scratch on every call, so rows from an earlier bill never remain.
   */
  public void respondTableInfoData(BillTerseBean bean,String deliveryGoodsList) {
    mView.hideProgress();
    if (goodsList.size() > 0) {
      goodsList.clear();
    }
    ArrivedGoods pg;
    terseBean = bean;
    // The goodsId 0 row always comes first, even when the bill has no goods.
    pg = new ArrivedGoods();
    pg.goodsId = 0;
    goodsList.add(pg);
    List<ArrivedGoods> list = null;
    if (deliveryGoodsList != null) {
     list = JSONObject.parseArray(JSONArray.parseArray(deliveryGoodsList).toJSONString(), ArrivedGoods.class);
    }
    if (bean.goodsList != null) {
      int ok = 0;
      int err = 0;
      if (list != null) {
        for (int i = 0; i < bean.goodsList.size(); i++) {
          for (int j = 0; j < list.size(); j++) {
            // Only bill goods found in deliveryGoodsList get a row, using that list's return and
            // delivery amounts. A goodsId repeated in the list adds the row again and counts it
            // again in the totals.
            if (bean.goodsList.get(i).goodsId == list.get(j).goodsId) {
              ArrivedGoods pg1 = bean.goodsList.get(i);
              pg1.returnTotal = list.get(j).returnAmount;
              pg1.deliveryAmount = list.get(j).deliveryAmount;
              err += list.get(j).returnAmount;
              ok += list.get(j).deliveryAmount;
              goodsList.add(pg1);
            }
          }
        }
      } else {
        for (int i = 0; i < bean.goodsList.size(); i++) {
          ArrivedGoods pg1 = bean.goodsList.get(i);
          // Without deliveryGoodsList, the bill's own returnAmount fills returnTotal.
          pg1.returnTotal = pg1.returnAmount;
          err += pg1.returnAmount;
          ok += pg1.deliveryAmount;
          goodsList.add(pg1);
        }
      }
      // Totals row: for delivered amounts of 3 and 5 with returns of 1 and 0, deliveryAmount is 8
      // and returnTotal is 1, while amount comes from bean.totalAmount.
      pg = new ArrivedGoods();
      pg.amount = bean.totalAmount;
      pg.deliveryAmount = ok;
      pg.returnTotal = err;
      goodsList.add(pg);
    }
    mView.setTableInfo(goodsList, bean);
  }
  
  /**
   * A bean without goods shows a message and leaves the earlier store data, types and groups
   * untouched.
   */
  @Override
  public void respondStoresData(BillStoresBean bean) {
    mView.hideProgress();
    if (bean.goodsList == null) {
      mView.showMsg("数据异常");
      return;
    }
    storesBean = bean;
    goodsMap.clear();
    goodsTypes.clear();
    if (bean.typeList != null) {
      for (GoodsType type : bean.typeList) {
        if (TextUtils.isEmpty(type.typeCode)) {
          type.typeCode = "other";
        }
        if (TextUtils.isEmpty(type.typeName)) {
          type.typeName = "其他";
        }
        goodsTypes.add(type);
      }
    }
    List<ArrivedGoods> goodsList = new ArrayList<>();
    for (ArrivedGoods goods : bean.goodsList) {
      // lastAmount starts equal to the delivered amount for each goods.
      goods.lastAmount = goods.deliveryAmount;
      goodsList.add(goods);
    }
    Map<String, String> map = new HashMap<>();
    for (ArrivedGoods goods : goodsList) {
      //重新调整分类
      if (TextUtils.isEmpty(goods.typeCode)) {
        goods.typeCode = "other";
      }
      // The map is used as a set of distinct type codes, so each code gets exactly one group.
      map.put(goods.typeCode, goods.typeCode);
    }
    // Groups come only from goods' codes, so a type with no goods has no entry. HashMap iteration
    // order is not fixed.
    for (String key : map.keySet()) {
      List<ArrivedGoods> tempList = new ArrayList<>();
      for (ArrivedGoods g : goodsList) {
        if (g.typeCode.equals(key)) {
          tempList.add(g);
        }
      }
      goodsMap.put(key, tempList);
    }
    mView.setStoresInfo(bean);
  }
  
  /**
   * errCode is not shown; only errMsg reaches the view.
   */
  @Override
  public void errorCodeRefresh(int errCode, String errMsg) {
    mView.hideProgress();
    mView.showMsg(errMsg);
  }

  @Override
  public void respondRefreshCheckStatus(int status) {
  }

  /**
   * Empty; tables are built by the two-argument respondTableInfoData.
   */
  @Override
  public void respondTableInfoData(BillTerseBean bean) {
  }
  
  /**
   * Only hides progress; the QR bean is not read here.
   */
  public void respondQRPayDataSuccess(QRPayBean qr) {
    mView.hideProgress();

  }
  
  @Override
  public void error(String errMsg) {
    mView.hideProgress();
    mView.showMsg(errMsg);
  }
  
  /**
   * Passes payOrModel back so the view knows which data the exception was raised for.
   */
  @Override
  public void respondExUpInfoSuccess(int payOrModel) {
    mView.hideProgress();
    mView.setExceptionUpSuccess(payOrModel);
  }
  
  @Override
  public void respondSkipPay() {
    mView.hideProgress();
    mView.setUserSkipPaySuccess();
  }
  
  

}
