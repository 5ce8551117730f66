/*
 * Shows an electrician's resume. On creation it fetches the resume detail through Retrofit, then
 * fills the personal fields, the daily fee and a vertical list of work experiences. Three edit
 * buttons open editor screens, passing the loaded EssentialInfo, its id or the experience list. An
 * EventBus message of type REFRESH_RESUME_INFO reaching onEvent triggers the same fetch again, so
 * changes made in the editors are reloaded. baseinfo stays null until the first successful
 * response, and the work and salary edit buttons do nothing before then.
 */
package com.obrotro.pscp.electrician.ui.society.resume;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.WorkerExperienceAdapter;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.bean.ElectricianResumeDetailBean;
import com.obrotro.pscp.electrician.bean.EssentialInfo;
import com.obrotro.pscp.electrician.bean.Experiences;
import com.obrotro.pscp.electrician.bean.requestbody.BaseParamRequestBody;
import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.ElectricianService;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

//电工 我的简历页面
public class MyResumeActivity extends BaseActivity {

    @Bind(R.id.leftBarIcon)
    ImageView mLeftBarIcon;
    @Bind(R.id.barTitle)
    TextView mBarTitle;

    @Bind(R.id.toolBar)
    Toolbar mToolBar;

    @Bind(R.id.textName)
    TextView mTextName;
    @Bind(R.id.textSex)
    TextView mTextSex;

    @Bind(R.id.textDiploma)
    TextView mTextDiploma;
    @Bind(R.id.textWorkTime)
    TextView mTextWorkTime;
    @Bind(R.id.textBirthday)
    TextView mTextBirthday;
    @Bind(R.id.textCity)
    TextView mTextCity;
    @Bind(R.id.textPhone)
    TextView mTextPhone;
    @Bind(R.id.textSalary)
    TextView mTextSalary;

    /**
     * On each load this is replaced by the response's list rather than appended to. The adapter
     * and the list handed to the experience editor are therefore the same object.
     */
    private List<Experiences> mWorkExperienceList = new ArrayList<>();
    private WorkerExperienceAdapter mWorkerExperienceAdapter;
    @Bind(R.id.textWorkExperience)
    RecyclerView textWorkExperience;
    private ElectricianService mElectricianService;
    private Call<ElectricianResumeDetailBean> mResumeDetailBeanCall;

    /**
     * Null until setResumeData runs. editWorkExperience and editSalary check it, while
     * editBaseInfo passes it on even when null.
     */
    private EssentialInfo baseinfo = null;

    /**
     * setContentView must come before ButterKnife.bind so the views exist to be found, and bind
     * must come before initTitle, which writes to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_resume);
        ButterKnife.bind(this);
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        mBarTitle.setText("我的简历");

        CommonUtils.loadBackground(mLeftBarIcon, resources.getDrawable(R.drawable.bar_back));
        // Clears the toolbar's own navigation icon so only the custom back icon in leftBarIcon is
        // shown.
        mToolBar.setNavigationIcon(null);
    }

    @OnClick(R.id.baseEdit)
    public void editBaseInfo() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(MyResumeBaseInfoEditActivity.BASE_INFO, baseinfo);
        ActivityUtils.getInstance().showActivityAnima(this, MyResumeBaseInfoEditActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);
    }

    @OnClick(R.id.workEdit)
    public void editWorkExperience() {
        if (baseinfo == null) return;
        Bundle bundle = new Bundle();
        bundle.putInt(MyResumeWorkExperienceActivity.RESUMEID, baseinfo.getId());
        // The whole list goes into the bundle as one Serializable extra, together with the resume
        // id taken from baseinfo.
        bundle.putSerializable(MyResumeWorkExperienceActivity.EXPERIENCE, (Serializable) mWorkExperienceList);
        ActivityUtils.getInstance().showActivityAnima(this, MyResumeWorkExperienceActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);
    }

    @OnClick(R.id.salaryEdit)
    public void editSalary() {
        if (baseinfo == null) return;
        Bundle bundle = new Bundle();
        bundle.putInt(MyResumeSalarySetActivity.RESUMEID, baseinfo.getId());
        ActivityUtils.getInstance().showActivityAnima(this, MyResumeSalarySetActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);
    }

    @Override
    public void initContent() {
        getMyResumeDetail();
    }

    /**
     * Runs on the main thread with priority 80. Any message type other than REFRESH_RESUME_INFO is
     * ignored.
     */
    @Subscribe(priority = 80, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        switch (msg.getType()) {
            case REFRESH_RESUME_INFO:
                getMyResumeDetail();
                break;
        }
    }

    /**
     * Creates a fresh service and call on every load and stores the call in mResumeDetailBeanCall,
     * which the callback's getCall returns. The field must therefore be set before enqueue.
     */
    private void getMyResumeDetail() {
        BaseParamRequestBody paramRequestBody = new BaseParamRequestBody(this);
        mElectricianService = retrofit.create(ElectricianService.class);
        mResumeDetailBeanCall = mElectricianService.doElectricianResumeDetail(paramRequestBody);
        ResumeRetrofitCallback callback = new ResumeRetrofitCallback();
        callback.build();
        mResumeDetailBeanCall.enqueue(callback);
    }

    /**
     * Supplies the RetrofitCallback base with the toolbar, the current call, this activity and the
     * activity's progressDialog. A success hands the response body to setResumeData, and a failure
     * shows the message as a short toast.
     */
    private class ResumeRetrofitCallback extends RetrofitCallback<ElectricianResumeDetailBean> {

        @Override
        public void onSuccessRequest(Response<ElectricianResumeDetailBean> response) {
            setResumeData(response.body());
        }

        @Override
        public void onFailRequest(String message) {
            ToastUtils.showShortToast(MyResumeActivity.this, message);
        }

        @Override
        public View getViewParent() {
            return mToolBar;
        }

        @Override
        public Call<ElectricianResumeDetailBean> getCall() {
            return mResumeDetailBeanCall;
        }

        @Override
        public Activity getActivity() {
            return MyResumeActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    private void setResumeData(ElectricianResumeDetailBean databody) {
        // The synopsis arrives at the top level of the response but is copied into EssentialInfo.
        // That way the base-info editor receives it along with the other fields.
        baseinfo = databody.getEssentialInfo();
        baseinfo.setSynopsis(databody.getSynopsis());
        String diplom = "其他";
        // Maps the education code to its label. For example, 3 gives "大专", and any code outside
        // 0–4 keeps the preset "其他".
        switch (baseinfo.getDiploma()) {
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
            default:
                break;
        }

        String sex = "未知";
        // Same pattern for sex: 1 gives "男", 2 gives "女", and 0 or any other code stays "未知".
        switch (baseinfo.getSex()) {
            case 0:
                sex = "未知";
                break;
            case 1:
                sex = "男";
                break;
            case 2:
                sex = "女";
                break;
            default:
                break;
        }
        // Concatenating onto "" turns each value into text. A null value is shown as the text
        // "null".
        mTextName.setText("" + baseinfo.getUserName());
        mTextBirthday.setText("" + baseinfo.getBirthYear());
        mTextCity.setText("" + baseinfo.getCity());
        mTextDiploma.setText("" + diplom);
        // For example, 5 working years shows as "5年".
        mTextWorkTime.setText(baseinfo.getWorkingYears() + "年");
        mTextPhone.setText("" + baseinfo.getContactTel());
        mTextSex.setText("" + sex);

        // Each load builds a new layout manager and adapter instead of notifying the old adapter.
        // A refresh therefore replaces the whole list display.
        mWorkExperienceList = databody.getExperiences();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        textWorkExperience.setLayoutManager(layoutManager);
        mWorkerExperienceAdapter = new WorkerExperienceAdapter(this, mWorkExperienceList);
        mWorkerExperienceAdapter.openLoadAnimation();
        textWorkExperience.setAdapter(mWorkerExperienceAdapter);

        // For example, an expected fee of 200 shows as "200元/天".
        mTextSalary.setText(databody.getExpectedFee() + "元/天");
    }

    @OnClick(R.id.leftBarL)
    void leftBarIconClick() {
        ActivityUtils.getInstance().closeSelf(this);
    }

    @Override
    protected void onDestroy() {
        // Unbinding after super.onDestroy nulls the view fields that were set in onCreate.
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
