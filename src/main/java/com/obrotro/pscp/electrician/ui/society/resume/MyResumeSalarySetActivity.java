/*
 * Lets the user enter an expected salary for one resume and saves it to the server. onCreate binds
 * the views, and initTitle reads the resume id from the intent and turns the toolbar's right text
 * into a save button. Tapping save calls doSubmit, which checks the input and sends the request
 * without waiting for the reply. On success the callback shows a toast, posts REFRESH_RESUME_INFO
 * on the event bus, and closes the screen. On failure it shows the error text and leaves the
 * screen open, so the user can try again.
 */
package com.obrotro.pscp.electrician.ui.society.resume;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.requestbody.ElectricianResumeSetFeeRequest;
import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.ElectricianService;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.CleanableEditView;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @Title: MyResumeSalarySetActivity.java
 * @Package com.obrotro.pscp.electrician.ui.society.resume
 * @Description: 简历 期望薪资设置
 */

public class MyResumeSalarySetActivity extends BaseActivity {

    /**
     * 头部
     */
    @Bind(R.id.leftBarIcon)
    ImageView mLeftBarIcon;
    @Bind(R.id.barTitle)
    TextView mBarTitle;
    @Bind(R.id.rightBarText)
    TextView mRightBarText;
    @Bind(R.id.toolBar)
    Toolbar mToolBar;

    @Bind(R.id.userSalary)
    CleanableEditView mUserSalary;

    private ElectricianService mElectricianService;
    /**
     * Kept in a field so SetSalaryRetrofitCallback.getCall can return the same call that doSubmit
     * enqueued.
     */
    private Call<BaseBean> mUpdateCall;

    /**
     * This key must be in the starting intent's extras. initTitle calls getExtras() directly, and
     * if the key is absent getInt returns 0.
     */
    public static final String RESUMEID = "resume_id";

    private int resumeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_resume_salary_set);
        // Binding must come before initContent and initTitle, because initTitle writes to the
        // bound toolbar views.
        ButterKnife.bind(this);
        initContent();
        initTitle();
    }

    @Override
    public void initTitle() {
        resumeId = getIntent().getExtras().getInt(RESUMEID);

        mBarTitle.setText("期望薪资");
        CommonUtils.loadBackground(mLeftBarIcon, resources.getDrawable(R.drawable.bar_back));
        // Clears the Toolbar's own navigation icon. Going back is handled by the leftBarL click
        // area, which calls leftBarIconClick.
        mToolBar.setNavigationIcon(null);
        mRightBarText.setVisibility(View.VISIBLE);
        mRightBarText.setText("保存");
    }

    @Override
    public void initContent() {

    }

    /**
     * 关闭当前界面
     */
    @OnClick(R.id.leftBarL)
    void leftBarIconClick() {
        ActivityUtils.getInstance().closeSelf(this);
    }

    @OnClick(R.id.rightBarL)
    void rightBarL() {
        doSubmit();
    }

    private void doSubmit() {
        // Only emptiness is checked and the text is sent unparsed. A null or zero-length string
        // stops here, but an input of only spaces is non-empty and is submitted.
        String salary = mUserSalary.getText().toString();
        if(TextUtils.isEmpty(salary)) {
            ToastUtils.showShortToast(this, "请输入期望薪水");
        } else {
            ElectricianResumeSetFeeRequest electricianResumeSetFeeRequest
                    = new ElectricianResumeSetFeeRequest(this, resumeId, salary);
            // The service comes from the inherited retrofit instance and is created again on each
            // submit.
            mElectricianService = retrofit.create(ElectricianService.class);
            mUpdateCall = mElectricianService.doElectricianResumeSetFee(electricianResumeSetFeeRequest);
            SetSalaryRetrofitCallback setSalaryRetrofitCallback = new SetSalaryRetrofitCallback();
            setSalaryRetrofitCallback.build();
            // The call runs asynchronously. The result arrives in SetSalaryRetrofitCallback, and
            // doSubmit returns at once.
            mUpdateCall.enqueue(setSalaryRetrofitCallback);
        }
    }

    /**
     * Besides the success and failure handlers, it gives RetrofitCallback the toolbar as a view
     * parent, the stored call, this activity and the inherited progress dialog.
     */
    private class SetSalaryRetrofitCallback extends RetrofitCallback<BaseBean> {

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            ToastUtils.showShortToast(MyResumeSalarySetActivity.this, "修改成功");
            // The event is posted before this screen closes, so screens listening for
            // REFRESH_RESUME_INFO can reload the saved salary.
            eventBus.post(new EventBusMsg(EventBusMsg.EventBusType.REFRESH_RESUME_INFO));
            ActivityUtils.getInstance().closeSelf(MyResumeSalarySetActivity.this);
        }

        @Override
        public void onFailRequest(String error) {
            // Concatenating with "" makes a null error show as the text "null" instead of passing
            // null to the toast.
            ToastUtils.showShortToast(MyResumeSalarySetActivity.this, "" + error);
        }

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
            return MyResumeSalarySetActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class's onDestroy and clears the five bound view fields through the
        // generated binder.
        ButterKnife.unbind(this);
    }
}
