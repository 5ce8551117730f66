/*
 * Shows a worker's personal centre: name, phone, company, avatar, role badge and an unread-message
 * marker, plus entries that open settings, messages, feedback and two web pages. Every resume and
 * every pull-to-refresh sends a member-centre request through the host activity's Retrofit
 * instance. The callback stops the refresh animation, stores the body in mMemberCenterOutputBean
 * and posts runnableLoadData to the activity handler, which fills the views from that field. The
 * fragment must be attached to a WorkHomeActivity, whose retrofit, mHandler, toolBar and
 * progressDialog it uses, and the bound views are valid only between onCreateView and
 * onDestroyView.
 */
package com.obrotro.pscp.electrician.ui.worker.tab;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrevex.frame.lllibrary.http.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.MemberCenterOutputBean;
import com.obrotro.pscp.electrician.bean.MemberOutputBean;
import com.obrotro.pscp.electrician.bean.requestbody.GetPersonalInfoRequestBody;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.MemberService;
import com.obrotro.pscp.electrician.ui.society.tab.other.FeedbackActivity;
import com.obrotro.pscp.electrician.ui.society.tab.other.MessageActivity;
import com.obrotro.pscp.electrician.ui.society.tab.other.WebActivity;
import com.obrotro.pscp.electrician.ui.society.tab.personal.SocietySettingActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.CircleImageView;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * desc：工人个人中心、在线留言、意见反馈、用户指南、联系我们<br>
 */

public class WorkPersonalFragment extends Fragment {
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.personalIogo)
    CircleImageView personalIogo;// 头像
    @Bind(R.id.msgTag)
    TextView msgTag;// 消息标志

    @Bind(R.id.personalBg)
    ImageView personalBg;// 背景
    @Bind(R.id.safetyWorkName)
    TextView safetyWorkName;// 工人姓名
    @Bind(R.id.safetyWorkPhone)
    TextView safetyWorkPhone;// 工人电话
    @Bind(R.id.safetyWorkCompany)
    TextView safetyWorkCompany;// 所属公司
    @Bind(R.id.safetyWorkTagIcon)
    ImageView safetyWorkTagIcon;// 角色标志
    private WorkHomeActivity rootAty;

    private MemberService mMemberService;
    private Call<BaseBean> mUpdateCall;
    private Call<MemberCenterOutputBean> mMemberCenterOutputBeanCall;
    private Call<MemberOutputBean> mMemberOutputBeanCall;
    private MemberCenterOutputBean mMemberCenterOutputBean;

    private View rootView;// 根view
    private MemberOutputBean userInfo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the fragment is hosted by any other activity type; every later
        // request and navigation goes through rootAty.
        rootAty = (WorkHomeActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached here because the container adds it itself. ButterKnife.bind
        // must run before any @Bind field is read.
        this.rootView = inflater.inflate(R.layout.fragment_personal, container, false);
        ButterKnife.bind(this, rootView);
        return this.rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so mRefreshLayout is already bound. Only pull-down is
        // enabled, and each pull reloads the data.
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);// 是否在列表不满一页时候开启上拉加载功能
        mRefreshLayout.setEnableRefresh(true);// 是否允许下拉刷新
        mRefreshLayout.setEnableLoadmore(false);// 是否允许上拉加载
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPersonalInfo();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the data after the user returns from a screen opened
        // below. Each load replaces mMemberCenterOutputBeanCall, so getCall returns the latest
        // call.
        getPersonalInfo();
    }

    /**
     * Each click handler opens an activity from rootAty with zoom-in/zoom-out animations. The ids
     * are tied to these methods in the view binder.
     */
    @OnClick(R.id.personalUserLogoL)
    void personalUserLogoL() {
        //--点击头像
        ActivityUtils.getInstance().showActivityAnima(rootAty, SocietySettingActivity.class, R.anim.zoomin, R.anim.zoomout);
    }

    @OnClick(R.id.workpersonalUseMsgL)
    void personalUseMsgL() {
        //--在线留言
        ActivityUtils.getInstance().showActivityAnima(rootAty, MessageActivity.class, R.anim.zoomin, R.anim.zoomout);
    }

    @OnClick(R.id.personalUseFeedbackL)
    void personalUseFeedbackL() {
        //--意见反馈
        ActivityUtils.getInstance().showActivityAnima(rootAty, FeedbackActivity.class, R.anim.zoomin, R.anim.zoomout);
    }

    @OnClick(R.id.personalUseGuideL)
    void personalUseGuideL() {
        //--用户指南
        Bundle bundle = new Bundle();
        // The guide page gets its title and AppConfig URL with version display off.
        bundle.putString(WebActivity.TITLE, "用户指南");
        bundle.putBoolean(WebActivity.VERSION_SHOW, false);
        bundle.putString(WebActivity.URL, AppConfig.H5_USER_GUIDE);
        ActivityUtils.getInstance().showActivityAnima(rootAty, WebActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);
    }

    @OnClick(R.id.personalContanctUsL)
    void personalContanctUsL() {
        //--联系我们
        Bundle bundle = new Bundle();
        // The contact page differs only in its title and URL and in turning version display on.
        bundle.putBoolean(WebActivity.VERSION_SHOW, true);
        bundle.putString(WebActivity.TITLE, "联系我们");
        bundle.putString(WebActivity.URL, AppConfig.H5_CONTACT_US);
        ActivityUtils.getInstance().showActivityAnima(rootAty, WebActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);
    }


    //--------------给个人中心主页设置数据----------------------------
    /**
     * 设置工人的个人中心数据
     */
    Runnable runnableLoadData = new Runnable() {
        @Override
        public void run() {
            // Returns without touching the views when the body is null or lacks simpleMemberInfo,
            // so the screen keeps whatever it last showed.
            if (mMemberCenterOutputBean == null || mMemberCenterOutputBean.simpleMemberInfo == null)
                return;
            // A count of 1 or more shows the marker, and 0 hides it, so the marker clears once the
            // count returns to 0.
            if (mMemberCenterOutputBean.getMessageNum() > 0) {// 消息未读提醒
                msgTag.setVisibility(View.VISIBLE);
            } else {
                msgTag.setVisibility(View.GONE);
            }
            // The role badge, background and avatar border are set on every successful load,
            // whatever the data holds.
            safetyWorkTagIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadLocal(getActivity(), R.drawable.ic_role_worker, safetyWorkTagIcon);
            // 设置背景
            ImageLoader.loadLocal(getActivity(), R.drawable.personal_bg, personalBg);
            // 头像边框
            personalIogo.setBorderColorResource(R.color.activity_bg);
            personalIogo.setBorderWidth(5);
            // 简单资料set
            safetyWorkCompany.setText("" + mMemberCenterOutputBean.simpleMemberInfo.getCompanyName());
            safetyWorkName.setText("" + mMemberCenterOutputBean.simpleMemberInfo.getUserName());
            // The mobile is turned into a string before CommonUtils formats it in its phone
            // display mode.
            safetyWorkPhone.setText(CommonUtils.formatCon(mMemberCenterOutputBean.simpleMemberInfo.getMobile() + "", CommonUtils.ShowType.SHOW_PHONE));
            // 头像
            if (!TextUtils.isEmpty(mMemberCenterOutputBean.simpleMemberInfo.getTxImg())) {
                ImageLoader.load(false, getActivity(), AppConfig.getImgUrl(mMemberCenterOutputBean.simpleMemberInfo.getTxImg(), false), personalIogo);
            }
        }
    };

    /**
     * 获取个人中心数据，返回的数据模型是MemberCenterOutputBean
     */
    private void getPersonalInfo() {
        // 会员个人中心 -->请求对象
        GetPersonalInfoRequestBody getPersonalInfoRequestBody = new GetPersonalInfoRequestBody(rootAty);
        // A fresh service proxy is created from the activity's Retrofit instance on each load.
        mMemberService = rootAty.retrofit.create(MemberService.class);
        mMemberCenterOutputBeanCall = mMemberService.doObtainMemberCenter(getPersonalInfoRequestBody);
        // 会员个人中心 -->请求回调
        GetPersonalInfoRetrofitCallback personalInfoRetrofitCallback = new GetPersonalInfoRetrofitCallback();
        personalInfoRetrofitCallback.build();
        // enqueue returns at once; the result comes back through the callback, which reaches the
        // fragment's fields and rootAty.
        mMemberCenterOutputBeanCall.enqueue(personalInfoRetrofitCallback);
    }

    /**
     * Inner class, so it can read the fragment's call and views. Its four getters hand the host's
     * toolbar, the current call, the activity and the progress dialog to RetrofitCallback.
     */
    private class GetPersonalInfoRetrofitCallback extends RetrofitCallback<MemberCenterOutputBean> {
        @Override
        public void onSuccessRequest(Response<MemberCenterOutputBean> response) {
            // 结束下拉刷新
            mRefreshLayout.resetNoMoreData();// 恢复上拉状态
            // The success and failure paths both end the refresh, so a pull-to-refresh stops
            // spinning whichever way the request ends.
            mRefreshLayout.finishRefresh();
            mMemberCenterOutputBean = response.body();
            // The body is saved through CConfigure before the views are updated from it.
            CConfigure.saveCenterInfo(mMemberCenterOutputBean);
            // Posting to the activity handler defers the view update, and it lets onDestroyView
            // cancel an update that has not yet run.
            rootAty.mHandler.post(runnableLoadData);
        }

        @Override
        public void onFailRequest(String message) {
            // 结束下拉刷新
            mRefreshLayout.resetNoMoreData();// 恢复上拉状态
            mRefreshLayout.finishRefresh();
            // On failure the message is shown as a short toast, and mMemberCenterOutputBean keeps
            // the last loaded data.
            ToastUtils.showShortToast(rootAty, message);
        }

        @Override
        public View getViewParent() {
            return rootAty.toolBar;
        }

        @Override
        public Call<MemberCenterOutputBean> getCall() {
            return mMemberCenterOutputBeanCall;
        }

        @Override
        public Activity getActivity() {
            return rootAty;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return rootAty.progressDialog;
        }
    }

    //--------------生命周期----------------------------

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pending runnableLoadData is removed before unbinding so it cannot run against cleared
        // view fields.
        if (rootAty.mHandler != null)
            rootAty.mHandler.removeCallbacks(runnableLoadData);
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // rootAty is valid only from onAttach until here.
        rootAty = null;
    }
}
