/*
 * Supplies the pickup or delivery completion screen with its totals. getPickUpAllData shows
 * progress, reads the JSON text from JsonFileUtil, goes down to the "statistics" object under
 * "pickUpComplete" and binds it to a POrSAllCalculate. It then passes that bean to
 * respondPickUpAllData, which hides progress and gives it to the view. error follows the same
 * hide-then-show path for failures. Every method calls mView, so a view must be attached first.
 */
package com.bellavan.logistics.presenter.novicenavigation;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.pickup.POrSAllCalculate;
import com.bellavan.logistics.model.waybill.POrSCompleteModelImpl;
import com.bellavan.logistics.presenter.waybill.IPOrSCompleteContact;
import com.bellavan.logistics.widget.json.JsonFileUtil;

import javax.inject.Inject;

public class NavPOrSCompletePreImpl extends PresenterManager<IPOrSCompleteContact.IPOrSCompleteView> implements IPOrSCompleteContact.IPOrSCompletePresenter {


    /**
     * Set by injection but not read by any method shown here.
     */
    private POrSCompleteModelImpl model;

    @Inject
    public NavPOrSCompletePreImpl(POrSCompleteModelImpl model) {
        this.model = model;
    }

    @Override
    public void error(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }

    @Override
    public void respondPickUpAllData(POrSAllCalculate bean) {
        mView.hideProgress();
        mView.setPickUpAllData(bean);
    }

    public void getPickUpAllData(long id) {
        mView.showProgress();
        // Statistics are read from the bundled sample JSON instead of the server
        String json = JsonFileUtil.getJson();
        JSONObject jsonObject = JSONObject.parseObject(json);
        // Each getString returns the nested object as text, which is parsed again before the next
        // lookup. If either key is missing, the chain fails at the following step.
        String content = jsonObject.getString("pickUpComplete");
        JSONObject jsonObject1 = JSONObject.parseObject(content);
        String statistics = jsonObject1.getString("statistics");
        JSONObject jsonObject2 = JSONObject.parseObject(statistics);
        // The statistics object is written back to a string so fastjson can bind it to
        // POrSAllCalculate by field name.
        String jsonData = jsonObject2.toJSONString();
        POrSAllCalculate bean = JSONObject.parseObject(jsonData,POrSAllCalculate.class);
        respondPickUpAllData(bean);
    }
}
