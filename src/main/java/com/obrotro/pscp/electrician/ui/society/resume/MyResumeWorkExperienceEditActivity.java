/*
 * Edits or adds one work-experience entry of an electrician's résumé. onCreate binds the views,
 * then initTitle reads the mode, the résumé id and an optional Experiences from the launching
 * intent, and initContent copies that entry into the form; initContent must run second because it
 * reads mExperiences. start and end open a year/month pop-up and keep the start date no later than
 * the end date. updateExperience checks that all four fields are filled and sends an add or an
 * update, and onDel sends a delete. Both requests share mBeanCall and, on success, post a résumé
 * refresh event and move to MyResumeActivity.
 */
package com.obrotro.pscp.electrician.ui.society.resume;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.Experiences;
import com.obrotro.pscp.electrician.bean.requestbody.ElectricianDelWorkExperienceRequest;
import com.obrotro.pscp.electrician.bean.requestbody.ElectricianUpdateWorkExperienceRequest;
import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.ElectricianService;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.CleanableEditView;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;
import com.obrotro.pscp.electrician.widget.worktime.WorkTimePop;

import retrofit2.Call;
import retrofit2.Response;

public class MyResumeWorkExperienceEditActivity extends BaseActivity {


    /**
     * Intent extra key for the Serializable Experiences being edited. When the caller passes none,
     * getSerializableExtra gives null and the form starts blank.
     */
    public static String EXPERIENCE = "experience";
    // 操作类型
    public static final String TYPE = "op_type";
    // 编辑
    public static final int TYPE_UPDATE = 0;
    // 新增
    public static final int TYPE_ADD = 1;
    //操作类型 默认为修改
    private int type = 0;
    /**
     * Résumé the entry belongs to; it is sent with both the save request and the delete request.
     */
    private int resumeId;
    /**
     * Server id of the entry, copied from mExperiences. It stays 0 when no entry was passed, and
     * it is the id that onDel deletes.
     */
    private int experienceId;
    //开始时间 例如 1997-11
    private String startTime,endTime,companyName,workContent;

    /**
     * Entry handed in by the caller; null means there is nothing to prefill.
     */
    private Experiences mExperiences;
    //图标
    @Bind(R.id.leftBarIcon)
    ImageView mLeftBarIcon;
    //标题
    @Bind(R.id.barTitle)
    TextView mBarTitle;
    //保存
    @Bind(R.id.rightBarText)
    TextView mRightBarText;
    /**
     * Touch area around the save text; its click triggers onUpdate.
     */
    @Bind(R.id.rightBarL)
    RelativeLayout mRightBarL;
    //toolbar
    @Bind(R.id.toolBar)
    Toolbar mToolBar;
    //公司名称
    @Bind(R.id.companyName)
    CleanableEditView mCompanyName;
    //开始时间
    @Bind(R.id.startTime)
    CleanableEditView mStartTime;
    //结束时间
    @Bind(R.id.endTime)
    CleanableEditView mEndTime;
    //工作内容
    @Bind(R.id.content)
    CleanableEditView mContent;
    //删除
    @Bind(R.id.commonBtn)
    TextView mCommonBtn;
    /**
     * Container of the delete button. It is shown only in update mode, and its click triggers
     * onDel.
     */
    @Bind(R.id.btnL)
    RelativeLayout mBtnL;
    /**
     * Created anew from the inherited retrofit instance for each request.
     */
    private ElectricianService mElectricianService;
    /**
     * Holds whichever request was sent last. Both callbacks return it from getCall, so a save and
     * a delete share this one slot.
     */
    private Call<BaseBean> mBeanCall;
    //开始时间已选择
    private String[] startTimeSelected = {"0", "0"};
    //结束时间已选择
    private String[] endTimeSelected = {"0", "0"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_resume_work_experience_edit);
        // Binding must come before initTitle, which writes to the bound views.
        ButterKnife.bind(this);
        initTitle();
        // Runs after initTitle because it reads the mExperiences set there.
        initContent();
    }

    @Override
    public void initTitle() {
        // getExtras() returns null when the intent carries no extras, so callers must always put
        // at least one extra. A missing TYPE key reads as 0, which is TYPE_UPDATE.
        type = getIntent().getExtras().getInt(TYPE);
        resumeId = getIntent().getExtras().getInt(MyResumeWorkExperienceActivity.RESUMEID);
        mExperiences = (Experiences) getIntent().getSerializableExtra(EXPERIENCE);
        mBarTitle.setText("公司名称");
        mRightBarText.setVisibility(View.VISIBLE);
        mRightBarText.setText("保存");
        CommonUtils.loadBackground(mLeftBarIcon, resources.getDrawable(R.drawable.bar_back));
        // Removes the toolbar's own navigation icon, so only the custom back icon in leftBarIcon
        // is shown.
        mToolBar.setNavigationIcon(null);
        //新增则隐藏删除
        if (type == TYPE_UPDATE) {
            // Delete is offered only in update mode, because an added entry has no experienceId
            // yet.
            mBtnL.setVisibility(View.VISIBLE);
            mCommonBtn.setText("删除");
        } else {
            mBtnL.setVisibility(View.GONE);
        }
    }

    @Override
    public void initContent() {
        if (mExperiences != null){
            mCompanyName.setText(""+mExperiences.getCompanyName());
            mStartTime.setText(""+mExperiences.getStartTime());
            mEndTime.setText(""+mExperiences.getEndTime());
            mContent.setText(""+mExperiences.getWorkContent());

            // The members are seeded from the entry, so a save without edits resends the original
            // values. startTimeSelected and endTimeSelected are not seeded, so the ordering checks
            // treat a side as unset until a date is picked in the pop-up.
            experienceId = mExperiences.getId();
            startTime = mExperiences.getStartTime();
            endTime = mExperiences.getEndTime();
            companyName = mExperiences.getCompanyName();
            workContent = mExperiences.getWorkContent();
        }
    }

    @OnClick(R.id.leftBarL)
    void leftBarIconClick() {
        // Closes this screen without saving.
        ActivityUtils.getInstance().closeSelf(this);
    }

    /**
     * 开始日期选择
     */
    @OnClick(R.id.startTime)
    void start() {
        // The pop-up calls onSelected with the chosen year in item[0] and the month in item[1],
        // both as decimal strings that are parsed with parseInt.
        WorkTimePop start = new WorkTimePop(this, "开始时间", new WorkTimePop.onItemClickListener() {

            @Override
            public void onSelected(String... item) {
                //开始时间可以随意更改，假如结束时间已更改，那么就需要拿结束时间与开始时间比较。保证开始时间小于结束时间
                if (endTimeSelected[0].equals("0") && endTimeSelected[1].equals("0")) {
                    // The end is still at the "0","0" sentinel, so any start is accepted. A month
                    // below 10 is zero-padded: year 2015 with month 3 gives 2015-03, and month 11
                    // gives 2015-11.
                    startTimeSelected[0] = item[0];
                    startTimeSelected[1] = item[1];
                    //判断如果月份小于10显示01-09之间
                    if (Integer.parseInt(startTimeSelected[1]) < 10)
                        startTime = startTimeSelected[0] + "-0" + startTimeSelected[1];
                    else
                        startTime = startTimeSelected[0] + "-" + startTimeSelected[1];
                    mStartTime.setText("" + startTime);
                } else {
                    //开始年份大于结束年份
                    if (Integer.parseInt(item[0]) > Integer.parseInt(endTimeSelected[0])) {
                        // Example: with end 2016-05 already picked, start year 2017 is rejected
                        // and the previous start is kept.
                        ToastUtils.showLongToast(MyResumeWorkExperienceEditActivity.this, "开始时间必须小于结束时间");
                        //结束时间与开始时间年份相等，比较月份
                    } else if (Integer.parseInt(item[0]) == Integer.parseInt(endTimeSelected[0])) {
                        // Same year as the end: start month 6 against end month 5 is rejected,
                        // while month 5 is accepted. Equal start and end months are therefore
                        // allowed.
                        if (Integer.parseInt(item[1]) > Integer.parseInt(endTimeSelected[1])) {
                            //开始时间的月份大于结束时间的月份
                            ToastUtils.showLongToast(MyResumeWorkExperienceEditActivity.this, "开始时间必须小于结束时间");
                        } else {
                            startTimeSelected[0] = item[0];
                            startTimeSelected[1] = item[1];
                            if (Integer.parseInt(startTimeSelected[1]) < 10)
                                startTime = startTimeSelected[0] + "-0" + startTimeSelected[1];
                            else
                                startTime = startTimeSelected[0] + "-" + startTimeSelected[1];
                            mStartTime.setText("" + startTime);
                        }
                        //开始年份小于结束年份
                    } else {
                        // The start year is earlier than the end year, so any month is accepted.
                        startTimeSelected[0] = item[0];
                        startTimeSelected[1] = item[1];
                        if (Integer.parseInt(startTimeSelected[1]) < 10)
                            startTime = startTimeSelected[0] + "-0" + startTimeSelected[1];
                        else
                            startTime = startTimeSelected[0] + "-" + startTimeSelected[1];
                        mStartTime.setText("" + startTime);
                    }
                }
            }
        });
        start.show();
    }

    /**
     * 结束日期选择
     */
    @OnClick(R.id.endTime)
    void end() {
        // Mirrors start, but compares the new end with the start picked earlier.
        WorkTimePop end = new WorkTimePop(this, "结束时间", new WorkTimePop.onItemClickListener() {

            @Override
            public void onSelected(String... item) {
                //结束时间可以随意更改，假如开始时间已更改，那么就需要拿开始时间与结束时间比较。保证结束时间大于开始时间
                if (startTimeSelected[0].equals("0") && startTimeSelected[1].equals("0")) {
                    // The start is still unset, so any end is accepted and formatted with the same
                    // zero-padding.
                    endTimeSelected[0] = item[0];
                    endTimeSelected[1] = item[1];
                    if (Integer.parseInt(endTimeSelected[1]) < 10)
                        endTime = endTimeSelected[0] + "-0" + endTimeSelected[1];
                    else
                        endTime = endTimeSelected[0] + "-" + endTimeSelected[1];
                    mEndTime.setText("" + endTime);
                } else {
                    if (Integer.parseInt(startTimeSelected[0]) > Integer.parseInt(item[0])) {
                        //开始时间的年份大于结束时间的年份
                        ToastUtils.showLongToast(MyResumeWorkExperienceEditActivity.this, "结束时间必须大于开始时间");
                    } else if (Integer.parseInt(startTimeSelected[0]) == Integer.parseInt(item[0])) {
                        // Same year as the start: end month 4 against start month 5 is rejected,
                        // while month 5 is accepted.
                        if (Integer.parseInt(startTimeSelected[1]) > Integer.parseInt(item[1])) {
                            //开始时间的月份大于结束时间的月份
                            ToastUtils.showLongToast(MyResumeWorkExperienceEditActivity.this, "结束时间必须大于开始时间");
                        } else {
                            endTimeSelected[0] = item[0];
                            endTimeSelected[1] = item[1];
                            if (Integer.parseInt(endTimeSelected[1]) < 10)
                                endTime = endTimeSelected[0] + "-0" + endTimeSelected[1];
                            else
                                endTime = endTimeSelected[0] + "-" + endTimeSelected[1];
                            mEndTime.setText("" + endTime);
                        }
                        //结束时间大于开始时间
                    } else {
                        // The end year is later than the start year, so any month is accepted.
                        endTimeSelected[0] = item[0];
                        endTimeSelected[1] = item[1];
                        if (Integer.parseInt(endTimeSelected[1]) < 10)
                            endTime = endTimeSelected[0] + "-0" + endTimeSelected[1];
                        else
                            endTime = endTimeSelected[0] + "-" + endTimeSelected[1];
                        mEndTime.setText("" + endTime);
                    }
                }
            }
        });
        end.show();
    }

    /**
     * 修改
     */
    @OnClick(R.id.rightBarL)
    public void onUpdate() {
        updateExperience();
    }


    /**
     * 工作经历修改接口
     */
    private void updateExperience() {
        // Checks run in field order (company, start, end, content) and stop at the first empty
        // field with a prompt. At most one toast appears per tap, and no request is sent until all
        // four fields are filled.
        if (TextUtils.isEmpty(mCompanyName.getText().toString())){
            ToastUtils.showShortToast(this,"请输入公司");
        }else {
            // Each field's text is copied into its member as its check passes, so the request
            // carries what is on screen rather than only what the picker set.
            companyName = mCompanyName.getText().toString();

            if (TextUtils.isEmpty(mStartTime.getText().toString())){
                ToastUtils.showShortToast(this,"请输入开始时间");
            }else {
                startTime = mStartTime.getText().toString();

                if (TextUtils.isEmpty(mEndTime.getText().toString())){
                    ToastUtils.showShortToast(this,"请输入结束时间");
                }else {
                    endTime = mEndTime.getText().toString();

                    if (TextUtils.isEmpty(mContent.getText().toString())){
                        ToastUtils.showShortToast(this,"请输入工作经历");
                    }else {
                        workContent = mContent.getText().toString();
                        //修改
                        ElectricianUpdateWorkExperienceRequest updateExperienceRequest;
                        //新增
                        if (type == TYPE_ADD)
                            updateExperienceRequest = new ElectricianUpdateWorkExperienceRequest(this, resumeId,null,
                                    startTime, endTime, companyName, workContent);
                        else
                            updateExperienceRequest = new ElectricianUpdateWorkExperienceRequest(this, resumeId,experienceId,
                                    startTime, endTime, companyName, workContent);
                            // Both modes use the same update endpoint; only the entry id differs,
                            // null for an add and experienceId for an edit.
                            mElectricianService = retrofit.create(ElectricianService.class);
                            mBeanCall = mElectricianService.doElectricianUpdateWorkExperience(updateExperienceRequest);
                            UpdateReusmeRetrofitCallback retrofitCallback = new UpdateReusmeRetrofitCallback();
                            // The callback is built before the call is enqueued, the same order
                            // that onDel uses.
                            retrofitCallback.build();
                            // enqueue is asynchronous, so the result arrives in the callback and
                            // the screen is not closed here.
                            mBeanCall.enqueue(retrofitCallback);
                    }
                }


            }




        }
    }


    /**
     * Handles the save response. On success it toasts, posts REFRESH_RESUME_INFO so subscribers
     * can refresh the résumé, and moves to MyResumeActivity. On failure it only shows the message
     * and leaves the form as it is.
     */
    private class UpdateReusmeRetrofitCallback extends RetrofitCallback<BaseBean> {
        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            ToastUtils.showShortToast(MyResumeWorkExperienceEditActivity.this, "保存成功");
            eventBus.post(new EventBusMsg(EventBusMsg.EventBusType.REFRESH_RESUME_INFO));
            ActivityUtils.getInstance().skipActivity(MyResumeWorkExperienceEditActivity.this, MyResumeActivity.class);
        }

        @Override
        public void onFailRequest(String msg) {
            ToastUtils.showShortToast(MyResumeWorkExperienceEditActivity.this, "" + msg);
        }

        /**
         * These hooks give the base callback the toolbar, the current call, this activity and the
         * inherited progress dialog.
         */
        @Override
        public View getViewParent() {
            return mToolBar;
        }

        @Override
        public Call<BaseBean> getCall() {
            return mBeanCall;
        }

        @Override
        public Activity getActivity() {
            return MyResumeWorkExperienceEditActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }




    /**
     * 删除
     */
    @OnClick(R.id.btnL)
    public void onDel() {
        // experienceId is 0 unless an entry was passed in; the button that calls this is visible
        // only in update mode.
        ElectricianDelWorkExperienceRequest delWorkExperienceRequest = new ElectricianDelWorkExperienceRequest(this, resumeId, experienceId);
        mElectricianService = retrofit.create(ElectricianService.class);
        mBeanCall = mElectricianService.doElectricianDelWorkExperience(delWorkExperienceRequest);
        DelResumeRetrofitCallback retrofitCallback = new DelResumeRetrofitCallback();
        retrofitCallback.build();
        mBeanCall.enqueue(retrofitCallback);
    }

    /**
     * Handles the delete response the same way as the save callback, with a delete success
     * message.
     */
    private class DelResumeRetrofitCallback extends RetrofitCallback<BaseBean> {
        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            ToastUtils.showShortToast(MyResumeWorkExperienceEditActivity.this, "删除成功");
            eventBus.post(new EventBusMsg(EventBusMsg.EventBusType.REFRESH_RESUME_INFO));
            ActivityUtils.getInstance().skipActivity(MyResumeWorkExperienceEditActivity.this, MyResumeActivity.class);
        }

        @Override
        public void onFailRequest(String msg) {
            ToastUtils.showShortToast(MyResumeWorkExperienceEditActivity.this, "" + msg);
        }

        @Override
        public View getViewParent() {
            return mToolBar;
        }

        @Override
        public Call<BaseBean> getCall() {
            return mBeanCall;
        }

        @Override
        public Activity getActivity() {
            return MyResumeWorkExperienceEditActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the superclass teardown has run.
        ButterKnife.unbind(this);
    }

}
