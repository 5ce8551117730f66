/*
 * Lets the user edit a resume's basic information and save it to the server. initTitle reads an
 * EssentialInfo from the intent, fills the labels, builds the diploma and work-year pickers and
 * attaches the synopsis length watcher. The fields diplom, workTime and city start from that info.
 * They are then overwritten by the picker callbacks and by city-selection messages that arrive
 * through EventBus. doSubmit reads them when save is pressed and sends an update request through
 * Retrofit. On success an EventBus refresh message is posted and the screen closes.
 */
package com.obrotro.pscp.electrician.ui.society.resume;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.CityInfoBean;
import com.obrotro.pscp.electrician.bean.EssentialInfo;
import com.obrotro.pscp.electrician.bean.requestbody.ElectricianResumeInfoUpdateRequest;
import com.obrotro.pscp.electrician.eventbus.EventBusBundleMsg;
import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.ElectricianService;
import com.obrotro.pscp.electrician.ui.society.tab.other.SelectCityActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class MyResumeBaseInfoEditActivity extends BaseActivity {
    /**
     * Intent extra key under which the caller must pass a serializable EssentialInfo; without it
     * the labels stay empty.
     */
    public static final String BASE_INFO = "baseinfo";
    @Bind(R.id.leftBarIcon)
    ImageView mLeftBarIcon;
    @Bind(R.id.barTitle)
    TextView mBarTitle;
    @Bind(R.id.rightBarText)
    TextView mRightBarText;
    @Bind(R.id.tv_left_num)
    TextView tv_left_num;
    @Bind(R.id.toolBar)
    Toolbar mToolBar;
    @Bind(R.id.userName)
    TextView mUserName;
    @Bind(R.id.userSex)
    TextView mUserSex;
    @Bind(R.id.userBirth)
    TextView mUserBirth;
    @Bind(R.id.userDiplom)
    TextView mUserDiplom;
    @Bind(R.id.userWorkingTime)
    TextView mUserWorkingTime;
    @Bind(R.id.userCity)
    TextView mUserCity;
    @Bind(R.id.userPhone)
    TextView mUserPhone;
    @Bind(R.id.userSynopsis)
    EditText userSynopsis;
    /**
     * Holds the intent's resume data; doSubmit reads its id, so saving relies on this having been
     * supplied.
     */
    private EssentialInfo baseInfo = null;
    private ArrayList<String> DiplomValue = new ArrayList<String>();
    private ArrayList<String> WorkTimeValue = new ArrayList<String>();
    /**
     * Numeric codes sent on save: diplom is the index into DiplomValue, and workTime is a year
     * count from 0 to 10.
     */
    private int diplom = 0, workTime = 0;
    private OptionsPickerView pickViewDiplom;
    private OptionsPickerView pickViewWorkTime;
    private String city;
    private String phone;
    private ElectricianService mElectricianService;
    private Call<BaseBean> mUpdateCall;
    /**
     * Maximum synopsis length, used both for truncation and for the "n/100" counter.
     */
    private static final int MAX_NUM = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_resume_base_info_edit);
        // Views must be bound before initTitle, which writes to them immediately.
        ButterKnife.bind(this);

        initContent();
        initTitle();
    }

    /**
     * Left empty; all setup happens in initTitle.
     */
    @Override
    public void initContent() {

    }

    @Override
    public void initTitle() {
        mBarTitle.setText("基本信息");
        CommonUtils.loadBackground(mLeftBarIcon, resources.getDrawable(R.drawable.bar_back));
        mToolBar.setNavigationIcon(null);
        mRightBarText.setVisibility(View.VISIBLE);
        mRightBarText.setText("保存");

        baseInfo = (EssentialInfo) getIntent().getSerializableExtra(BASE_INFO);
        // The counter starts at zero and is overwritten by setDefaultData when the existing
        // synopsis is non-empty.
        tv_left_num.setText("0/" + MAX_NUM);
        if (baseInfo != null) {
            setDefaultData(baseInfo);
        }
        initPickValue();
        // The watcher is attached only after setDefaultData has filled the synopsis, so that
        // setText does not fire it; this is why setDefaultData updates the counter itself.
        userSynopsis.addTextChangedListener(watcher);
    }

    /**
     * Keeps the synopsis at no more than MAX_NUM characters and updates the counter after each
     * change; the other two callbacks only log.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            if (s.length() > MAX_NUM) {
                ToastUtils.showLongToast(MyResumeBaseInfoEditActivity.this, "输入字数已超出");
                // Deleting from inside afterTextChanged runs this callback again with length
                // exactly 100, which takes the else branch. For example, pasting text that makes
                // 120 characters removes characters 100 to 119 and shows "100/100".
                s.delete(MAX_NUM, s.length());
                tv_left_num.setText(MAX_NUM + "/" + MAX_NUM);
            }else{
                tv_left_num.setText(s.length() + "/" + MAX_NUM);
            }
        }
    };


    /**
     * Fills both option lists and builds the two pickers; it appends to the lists, so it must run
     * only once per activity.
     */
    private void initPickValue() {
        DiplomValue.add("其他");
        DiplomValue.add("初中");
        DiplomValue.add("高中");
        DiplomValue.add("大专");
        DiplomValue.add("本科");

        pickViewDiplom = new OptionsPickerView<String>(this);
        pickViewDiplom.setPicker(DiplomValue);
        pickViewDiplom.setTitle("最高学历");
        pickViewDiplom.setCyclic(false);//不设置循环
        //监听确定选择按钮
        pickViewDiplom.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The picker's first-column index is stored directly as the diploma code, matching
                // the 0–4 order used in setDefaultData.
                String value = DiplomValue.get(options1);
                diplom = options1;
                mUserDiplom.setText("" + value);
            }
        });

        WorkTimeValue.add("应届毕业生");
        WorkTimeValue.add("1");
        WorkTimeValue.add("2");
        WorkTimeValue.add("3");
        WorkTimeValue.add("4");
        WorkTimeValue.add("5");
        WorkTimeValue.add("6");
        WorkTimeValue.add("7");
        WorkTimeValue.add("8");
        WorkTimeValue.add("9");
        WorkTimeValue.add("10");
        WorkTimeValue.add("10年以上");
        pickViewWorkTime = new OptionsPickerView<String>(this);
        pickViewWorkTime.setPicker(WorkTimeValue);
        pickViewWorkTime.setTitle("工作年限");
        pickViewWorkTime.setCyclic(false);//不设置循环
        //监听确定选择按钮
        pickViewWorkTime.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Index maps to years: index 0 gives 0, index 11 gives 10, and any other index
                // equals its own label. For example, index 5 ("5") gives workTime 5, shown as
                // "5年".
                if (options1 == 0) {//应届毕业生
                    workTime = 0;
                } else if (options1 == 11) {//10年以上
                    workTime = 10;
                } else {
                    workTime = options1;
                }
                mUserWorkingTime.setText(workTime + "年");
            }
        });
    }

    /**
     * Converts the numeric diploma and sex codes to labels, copies the city, work years and
     * diploma into the fields doSubmit sends, and fills every label and the synopsis.
     */
    private void setDefaultData(EssentialInfo baseInfo) {

        String diplom;
        switch (baseInfo.getDiploma()) {
            case 0:
                diplom = "其他";
                break;
            case 1:
                diplom = "初中";
                break;
            case 2:
                diplom = "高中";
                break;
            case 3:
                diplom = "大专";
                break;
            case 4:
                diplom = "本科";
                break;
            // A code outside 0–4 shows the index-3 label, while this.diplom below keeps the raw
            // code.
            default:
                diplom = "大专";
                break;
        }

        String sex = "未知";
        switch (baseInfo.getSex()) {
            case 0:
                sex = "未知";
                break;
            case 1:
                sex = "男";
                break;
            case 2:
                sex = "女";
                break;
        }

        city = baseInfo.getCity();
        this.workTime = baseInfo.getWorkingYears();
        this.diplom = baseInfo.getDiploma();
        mUserName.setText("姓名：" + baseInfo.getUserName());
        mUserBirth.setText("出生年份：" + String.valueOf(baseInfo.getBirthYear()));
        mUserCity.setText("" + baseInfo.getCity());
        mUserDiplom.setText("" + diplom);
        mUserSex.setText("性别：" + sex);
        mUserPhone.setText("联系电话：" + String.valueOf(baseInfo.getContactTel()));
        mUserWorkingTime.setText(String.valueOf(baseInfo.getWorkingYears()) + "年");

        // A null synopsis becomes an empty string so setText gets a non-null value.
        userSynopsis.setText(baseInfo.getSynopsis() == null ? "" : baseInfo.getSynopsis());
        if (!TextUtils.isEmpty(baseInfo.getSynopsis())) {
            if (baseInfo.getSynopsis().length() > 0) {
                // Places the cursor at the end of the loaded text and sets the counter, for
                // example "42/100" for a 42-character synopsis.
                userSynopsis.setSelection(baseInfo.getSynopsis().length());
                tv_left_num.setText(baseInfo.getSynopsis().length() + "/" + MAX_NUM);
            }
        }
    }

    @OnClick(R.id.rightBarL)
    void rightBarL() {
        doSubmit();
    }

    @OnClick(R.id.userDiplom)
    void userDiplom() {
        pickViewDiplom.show();
    }

    @OnClick(R.id.userWorkingTime)
    void userWorkingTime() {
        pickViewWorkTime.show();
    }


    @OnClick(R.id.leftBarL)
    void leftBarIconClick() {
        ActivityUtils.getInstance().closeSelf(this);
    }

    /**
     * Opens the city picker screen and tags the request with FROM_RESUME_BASE_INFO; the chosen
     * city returns through onEvent, not as an activity result.
     */
    @OnClick(R.id.userCity)
    void userCity() {
        Bundle bundle = new Bundle();
        bundle.putInt(SelectCityActivity.TYPE, SelectCityActivity.FROM_RESUME_BASE_INFO);
        ActivityUtils.getInstance().showActivityAnima(this, SelectCityActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);
    }

    /**
     * Receives bundle messages on the main thread with priority 80; only CITY_SELECT_DATA is
     * handled, and any other type is ignored.
     */
    @Subscribe(priority = 80, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBundleMsg msg) {
        switch (msg.getType()) {
            case CITY_SELECT_DATA:
                // Expects a serializable CityInfoBean under the "city" key. Its name becomes the
                // city that doSubmit sends.
                CityInfoBean cityInfoBean = (CityInfoBean) msg.getBundle().getSerializable("city");
                city = cityInfoBean.getName();
                mUserCity.setText("" + city);
                break;
        }
    }

    /**
     * Checks the labels in a fixed order and shows a toast for the first empty one; nothing is
     * sent unless all pass.
     */
    private void doSubmit() {
        if (TextUtils.isEmpty(mUserName.getText().toString())) {
            ToastUtils.showShortToast(this, "请输入姓名");
        } else if (TextUtils.isEmpty(mUserSex.getText().toString())) {
            ToastUtils.showShortToast(this, "请输入性别");
        } else if (TextUtils.isEmpty(mUserDiplom.getText().toString())) {
            ToastUtils.showShortToast(this, "请输入最高学历");
        } else if (TextUtils.isEmpty(mUserWorkingTime.getText().toString())) {
            ToastUtils.showShortToast(this, "请输入工作年限");
        } else if (TextUtils.isEmpty(mUserBirth.getText().toString())) {
            ToastUtils.showShortToast(this, "请输入出生日期");
        } else if (TextUtils.isEmpty(mUserCity.getText().toString())) {
            ToastUtils.showShortToast(this, "请输入城市");
        } else if (TextUtils.isEmpty(mUserPhone.getText().toString())) {
            ToastUtils.showShortToast(this, "请输入联系方式");
        } else {

            // The values sent come from the fields, not from the label text. Name, sex, birth and
            // phone are only validated here and are not included in the request.
            int diploma = diplom;
            int resumeId = baseInfo.getId();
            int jobYears = workTime;
            String synopsis = userSynopsis.getText().toString();
            final ElectricianResumeInfoUpdateRequest request = new ElectricianResumeInfoUpdateRequest(this, resumeId, diploma, jobYears, city, synopsis);

            // retrofit, eventBus, progressDialog and resources are inherited from BaseActivity.
            mElectricianService = retrofit.create(ElectricianService.class);
            mUpdateCall = mElectricianService.doElectricianResumeInfoUpdate(request);
            UpdateRetrofitCallback callback = new UpdateRetrofitCallback();
            // build() is called before enqueue, and the call is stored in mUpdateCall first
            // because getCall returns that field.
            callback.build();
            mUpdateCall.enqueue(callback);
        }
    }

    /**
     * Handles the update response. On success it shows a toast, posts REFRESH_RESUME_INFO and
     * closes the activity; on failure it only shows the message. The remaining overrides give
     * RetrofitCallback the views, call, activity and dialog it needs.
     */
    private class UpdateRetrofitCallback extends RetrofitCallback<BaseBean> {

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            ToastUtils.showShortToast(MyResumeBaseInfoEditActivity.this, "修改成功");
            eventBus.post(new EventBusMsg(EventBusMsg.EventBusType.REFRESH_RESUME_INFO));
            ActivityUtils.getInstance().closeSelf(MyResumeBaseInfoEditActivity.this);
        }

        @Override
        public void onFailRequest(String message) {
            ToastUtils.showShortToast(MyResumeBaseInfoEditActivity.this, "" + message);
        }

        /**
         * The toolbar is handed to RetrofitCallback as its parent view.
         */
        @Override
        public View getViewParent() {
            return mToolBar;
        }

        @Override
        public Call<BaseBean> getCall() {
            return mUpdateCall;
        }

        @Override
        public Activity getActivity() {
            return MyResumeBaseInfoEditActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the superclass teardown.
        ButterKnife.unbind(this);
    }
}
