/*
 * Lets the user edit a saved bank card record and submit it. processData parses the JSON passed in
 * the bankInfo extra into mInfoBean and shows its fields. It then prepares one shared input dialog
 * and a two-level province and city picker built from JsonFileUtil's city data. Each row click
 * reconfigures that dialog or opens the picker, and confirming writes the new value into both
 * mInfoBean and its TextView. Commit sends mInfoBean's fields through the injected presenter,
 * which reports back through the view callbacks; on updateSuccess the edited bean goes back to the
 * caller as JSON in the updateInfo extra.
 */
package com.bellavan.logistics.view.person.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bellavan.baseutillib.tools.system.ScreenUtils;
import com.bellavan.baseutillib.widget.picker.PickerView;
import com.bellavan.baseutillib.widget.picker.domian.CityModel;
import com.bellavan.baseutillib.widget.picker.domian.ListBean;
import com.bellavan.baseutillib.widget.picker.domian.ProvinceModel;
import com.bellavan.baseutillib.widget.picker.entity.PickerData;
import com.bellavan.baseutillib.widget.picker.listener.OnPickerClickListener;
import com.bellavan.baseutillib.widget.pickerview.OptionsPickerView;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.wallet.BankInfoBean;
import com.bellavan.logistics.presenter.person.wallet.BankCarInfoPresenter;
import com.bellavan.logistics.presenter.person.wallet.IBankCarInfoContact;
import com.bellavan.logistics.widget.dialog.InputInfoDailog;
import com.bellavan.logistics.widget.json.JsonFileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 描述:银行卡信息修改
 */
public class BankCardInfoFixActivity extends BaseActivity implements IBankCarInfoContact.IBankCarInfoView, OptionsPickerView.OnOptionsSelectListener {
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.rl_account_name)
    RelativeLayout rlAccountName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.iv_tow)
    ImageView ivTow;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.rl_account_city)
    RelativeLayout rlAccountCity;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.rl_account_bank)
    RelativeLayout rlAccountBank;
    @BindView(R.id.tv_branch_bank)
    TextView tvBranchBank;
    @BindView(R.id.iv_five)
    ImageView ivFive;
    @BindView(R.id.rl_branch_bank)
    RelativeLayout rlBranchBank;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Raw JSON from the bankInfo extra. While it stays null, no dialog, picker or bean is set up,
     * and commit does nothing.
     */
    private String bankInfo;
    /**
     * One dialog instance shared by all four text rows. Each opener sets its title, hint, input
     * type, length argument and confirm listener again before showing it.
     */
    private InputInfoDailog alertDialog;
    //侧滑效果省市区联动
    private PickerView pickerView;
    /**
     * 所有省
     */
    protected List<ListBean> mProvinceDatas;
    protected String mCurrentProviceName;//当前省的名称
    protected String mCurrentCityName;//当前市的名称

    /**
     * key - 省 value - 市s
     */
    protected Map<String, List<ListBean>> mCitisDatasMap = new HashMap<String, List<ListBean>>();
    /**
     * key - 市 values - 区s
     */
    protected Map<String, List<ListBean>> mDistrictDatasMap = new HashMap<String, List<ListBean>>();

    /**
     * key - 区 values - 邮编
     */
    protected Map<String, String> mZipcodeDatasMap = new HashMap<String, String>();


    protected String mCurrentDistrictName = "";
    protected String mCurrentZipCode = "";
    /**
     * options1Items and options2Items are parallel lists: options2Items.get(i) holds the city
     * names of the province at options1Items.get(i).
     */
    private ArrayList<String> options1Items = new ArrayList<>();//省

    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * The record being edited. It is changed in place by every dialog and picker confirmation,
     * sent field by field on commit, and returned as JSON on success.
     */
    private BankInfoBean mInfoBean;

    OptionsPickerView pvOptions;

    @Inject
    BankCarInfoPresenter presenter;

    @Override
    public void initInjector() {
        // Fills presenter through the activity component; the attachView call in addOnListener
        // needs this done first.
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bank_info_fix);
        setShownTitle("银行卡信息修改");
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
    }

    @Override
    protected void addOnListener() {
        presenter.attachView(this);
    }

    @Override
    protected void processData() {
        bankInfo = getIntent().getStringExtra("bankInfo");
        // Everything below is set up only when the extra is present. initCityData must run before
        // initOther, because initOther ends in openPickViewSelect, which reads mProvinceDatas and
        // mCitisDatasMap.
        if (bankInfo != null) {
            mInfoBean = JSON.parseObject(bankInfo, BankInfoBean.class);
            // If parsing yields null, the rows stay blank while the dialog and picker are still
            // built.
            if (mInfoBean != null) {
                tvAccountName.setText(mInfoBean.accountName);
                tvAccount.setText(mInfoBean.accountNumber);
                // Shown as province, dash, city: province A and city B give A-B. Java string
                // concatenation prints a missing value as null.
                tvCity.setText(mInfoBean.bankProvince + "-" + mInfoBean.bankCity);
                tvBank.setText(mInfoBean.bankName);
                tvBranchBank.setText(mInfoBean.bankAddress);
            }
            //初始化dialog
            initDialog();
            //获取城市数据
            initCityData();
            //初始化地址选择器
            initOther();
        }

    }


    @OnClick({R.id.rl_account_name, R.id.rl_account, R.id.rl_account_city, R.id.rl_account_bank, R.id.rl_branch_bank, R.id.tv_cancle, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_account_name:
                dialogInputName();
                break;
            case R.id.rl_account:
                dialogInputAccount();
                break;
            case R.id.rl_account_city:
                // pickerView exists only after processData has built it from a present bankInfo
                // extra.
                if (pickerView != null) {
                    pickerView.show(rlAccountCity);
                }
                break;
            case R.id.rl_account_bank:
                dialogInputBankName();
                break;
            case R.id.rl_branch_bank:
                dialogInputBankBranchName();
                break;
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_commit:
                // Without the extra there is no bean to send. The call passes the bean's current
                // values, including those the user did not touch, plus its id.
                if (bankInfo == null) {
                    return;
                }
                presenter.updateBankInfo(mInfoBean.accountName, mInfoBean.accountNumber, mInfoBean.bankAddress, mInfoBean.bankCity
                        , mInfoBean.bankName, mInfoBean.bankProvince, mInfoBean.id);
                break;
        }
    }

    /**
     * 初始化自定义dialog
     */
    public void initDialog() {
        alertDialog = new InputInfoDailog(this);

        alertDialog.builder();
        alertDialog.setDialogOnTouchClose(false);
        alertDialog.setOnBackKeyClose(false);
        // Cancel runs no code of its own, so leaving this way changes neither mInfoBean nor the
        // rows.
        alertDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 弹出填写账号的dialog
     */
    public void dialogInputAccount() {

        if (alertDialog != null) {
            // Numeric-only input with the length argument 19. The current row text is trimmed and
            // pre-filled, so the user edits the value rather than retyping it.
            alertDialog.setEditTextNum(19);
            alertDialog.setEditTextInputType(InputType.TYPE_CLASS_NUMBER);
            alertDialog.setTitle("填写账号");
            alertDialog.setMinLinesNum(1);
            alertDialog.setEditText(tvAccount.getText().toString().trim());
            alertDialog.setEditTextHint("请填写账号");
            alertDialog.setPositiveButton("确定", new InputInfoDailog.onSelectedListenter() {
                @Override
                public void selectedPosition(String str) {
                    // Confirming writes the bean first and the row second, so commit sends what
                    // the row shows.
                    mInfoBean.accountNumber = str;
                    tvAccount.setText(str);
                }
            });
            alertDialog.show();
        }

    }

    /**
     * 弹出填写户名的dialog
     */
    public void dialogInputName() {
        if (alertDialog != null) {
            // Same pattern as the account dialog but with plain text and 10. Because the dialog is
            // shared, every property is set again here rather than relying on what the last opener
            // left.
            alertDialog.setEditTextNum(10);
            alertDialog.setEditTextInputType(InputType.TYPE_CLASS_TEXT);
            alertDialog.setTitle("填写户名");
            alertDialog.setMinLinesNum(1);
            alertDialog.setEditText(tvAccountName.getText().toString().trim());
            alertDialog.setEditTextHint("请填写户名");
            alertDialog.setPositiveButton("确定", new InputInfoDailog.onSelectedListenter() {
                @Override
                public void selectedPosition(String str) {
                    mInfoBean.accountName = str;
                    tvAccountName.setText(str);
                }
            });
            alertDialog.show();
        }

    }

    /**
     * 弹出填写开户行的dialog
     */
    public void dialogInputBankName() {

        if (alertDialog != null) {
            alertDialog.setTitle("填写开户行");
            alertDialog.setEditTextHint("请填写开户行");
            // Bank name and branch use longer length arguments, 50 and 100, and two minimum lines.
            alertDialog.setEditTextNum(50);
            alertDialog.setMinLinesNum(2);
            alertDialog.setEditText(tvBank.getText().toString().trim());
            alertDialog.setEditTextInputType(InputType.TYPE_CLASS_TEXT);
            alertDialog.setPositiveButton("确定", new InputInfoDailog.onSelectedListenter() {
                @Override
                public void selectedPosition(String str) {
                    mInfoBean.bankName = str;
                    tvBank.setText(str);
                }
            });
            alertDialog.show();
        }

    }

    /**
     * 弹出填写开户支行的dialog
     */
    public void dialogInputBankBranchName() {
        if (alertDialog != null) {
            alertDialog.setTitle("填写开户支行");
            alertDialog.setEditTextHint("请填写开户支行");
            alertDialog.setEditTextNum(100);
            alertDialog.setMinLinesNum(2);
            alertDialog.setEditText(tvBranchBank.getText().toString().trim());
            alertDialog.setEditTextInputType(InputType.TYPE_CLASS_TEXT);
            alertDialog.setPositiveButton("确定", new InputInfoDailog.onSelectedListenter() {
                @Override
                public void selectedPosition(String str) {
                    mInfoBean.bankAddress = str;
                    tvBranchBank.setText(str);
                }
            });
            alertDialog.show();
        }

    }

    /**
     * 解析城市数据，生成省列表及省对应的市列表
     */
    public void initCityData() {
        getAssets();
        try {
            List<ProvinceModel> provinceList = null;
            // The JSON is parsed, re-serialised and parsed again into ProvinceModel objects. A
            // failure before mProvinceDatas is created leaves it null, so the picker then gets no
            // province list.
            String jsonStr = JsonFileUtil.getCityData();
            JSONArray jsonArray = JSON.parseArray(jsonStr);
            String jsonStr1 = jsonArray.toJSONString();
            provinceList = JSON.parseArray(jsonStr1,
                    ProvinceModel.class);
            int size = provinceList.size();
            mProvinceDatas = new ArrayList<ListBean>();
            for (int i = 0; i < size; i++) {
                ListBean listBean = new ListBean();
                listBean.name = provinceList.get(i).getName();
                mProvinceDatas.add(listBean);
                List<CityModel> cityList = provinceList.get(i).getDistricts();
                int citySize = cityList.size();
                List<ListBean> listBeans = new ArrayList<>();
                for (int j = 0; j < citySize; j++) {
                    ListBean qxBean = new ListBean();
                    qxBean.name = cityList.get(j).getName();
                    listBeans.add(qxBean);
                    ArrayList<ListBean> districts = new ArrayList<ListBean>();
                    // Each city gets an empty district list keyed by its name, so a city name
                    // shared by two provinces maps to one entry.
                    mDistrictDatasMap.put(listBeans.get(j).name, districts);
                }
                // Keyed by the same province name stored in mProvinceDatas; a repeated province
                // name keeps only the last city list.
                mCitisDatasMap.put(provinceList.get(i).getName(), listBeans);
            }
        } catch (Throwable e) {
            // Any Throwable, including errors, is only printed. The lists and maps keep whatever
            // was added before the failure.
            e.printStackTrace();
        }
    }

    /**
     * 自定义弹出层
     */
    public void openPickViewSelect() {
        // 创建地址选择器实体类
        PickerData pickerData = new PickerData();
        // Only two levels carry data, the province names and their cities; the district and
        // fourth-level maps passed are empty.
        pickerData.setFirstDatas(mProvinceDatas);
        pickerData.setSecondDatas(mCitisDatasMap);
        pickerData.setThirdDatas(new HashMap<String, List<ListBean>>());
        pickerData.setFourthDatas(new HashMap<String, List<ListBean>>());
        // Four fifths of ScreenUtils.getHeight, multiplied before the integer division: 1920 gives
        // 7680 / 5 = 1536.
        pickerData.setHeight(ScreenUtils.getHeight(this) * 4 / 5);
        pickerView = new PickerView(this, pickerData);
        pickerView.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void OnPickerClick(PickerData data) {

            }

            @Override
            public void OnPickerConfirmClick(PickerData data) {
                // Both a province and a city must be chosen. When either is missing, a toast is
                // shown and dismiss is not reached, so the picker stays open.
                if (TextUtils.isEmpty(data.getFirstText())) {
                    ToastUtil("请选择省");
                    return;
                }
                if (TextUtils.isEmpty(data.getSecondText())) {
                    ToastUtil("请选择市");
                    return;
                }
                String strPick = data.getFirstText() + "-" + data.getSecondText();
                tvCity.setText(strPick);
                // The bean gets the two names separately while the row shows them joined, as in
                // A-B.
                mInfoBean.bankCity = data.getSecondText();
                mInfoBean.bankProvince = data.getFirstText();
                pickerView.dismiss();
            }
        });
    }

    public void initOther() {
        // Reads and parses the same city JSON again with no try, so a parse failure here
        // propagates out of processData.
        String jsonStr = JsonFileUtil.getCityData();
        JSONArray jsonArray = JSON.parseArray(jsonStr);
        String jsonStr1 = jsonArray.toJSONString();
        List<ProvinceModel> provinceList = JSON.parseArray(jsonStr1,
                ProvinceModel.class);

        int size = provinceList.size();
        // Each call appends, so the option lists would grow if this ran more than once.
        for (int i = 0; i < size; i++) {
            options1Items.add(provinceList.get(i).getName());
            ArrayList<String> cityArrayList = new ArrayList<>();
            List<CityModel> cityList = provinceList.get(i).getDistricts();
            int citySize = cityList.size();
            for (int j = 0; j < citySize; j++) {
                cityArrayList.add(cityList.get(j).getName());
            }
            options2Items.add(cityArrayList);
        }
        // Builds pickerView last, after initCityData has filled the data it reads.
        openPickViewSelect();
    }


    /**
     * Builds an OptionsPickerView over the parallel option lists, starting at the first province
     * and its first city; a selection writes the chosen province and city names, joined by a dash,
     * to tvCity.
     */
    private void ShowPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String strPick = options1Items.get(options1)
                        + "-" + options2Items.get(options1)
                        .get(options2);
                tvCity.setText(strPick);
                mInfoBean.bankCity = options1Items.get(options1);
                mInfoBean.bankProvince = options2Items.get(options1)
                        .get(options2);
            }
        }).setTitleText("选择地址")
                .build();
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.setSelectOptions(0, 0);
        pvOptions.show();
    }

    /**
     * Required by OptionsPickerView.OnOptionsSelectListener but empty; ShowPickerView handles
     * selections in its own listener.
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {

    }

    /**
     * 修改成功
     */
    @Override
    public void updateSuccess() {
        ToastUtil("信息修改成功");
        Intent intent = new Intent();
        // Hands the edited bean back as JSON under updateInfo with RESULT_OK before closing.
        intent.putExtra("updateInfo",JSON.toJSONString(mInfoBean));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The presenter drives these callbacks, and they map directly onto the base activity's loading
     * dialog and toast helpers.
     */
    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }
}
