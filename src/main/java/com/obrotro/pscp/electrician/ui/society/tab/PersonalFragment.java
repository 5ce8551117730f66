/*
 * Shows a member's profile page inside SocityHomeActivity and sends taps on its rows to other
 * screens. ButterKnife binds the views in onCreateView, and onActivityCreated hides two rows and
 * sets up pull-to-refresh. Both onResume and a pull call getPersonalInfo, which sends a
 * member-centre request through the host's Retrofit instance. On success the callback stores and
 * saves the response, then posts runnableLoadData to the host's handler to repaint the badges,
 * name, phone and avatar. The host reference lives from onAttach to onDetach, and onDestroyView
 * cancels a pending repaint before unbinding.
 */
package com.obrotro.pscp.electrician.ui.society.tab;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrevex.frame.lllibrary.http.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.MemberCenterOutputBean;
import com.obrotro.pscp.electrician.bean.MemberOutputBean;
import com.obrotro.pscp.electrician.bean.requestbody.GetPersonalInfoRequestBody;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.MemberService;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.society.resume.MyResumeActivity;
import com.obrotro.pscp.electrician.ui.society.tab.other.FeedbackActivity;
import com.obrotro.pscp.electrician.ui.society.tab.other.MessageActivity;
import com.obrotro.pscp.electrician.ui.society.tab.other.WebActivity;
import com.obrotro.pscp.electrician.ui.society.tab.personal.SocietyAuthActivity;
import com.obrotro.pscp.electrician.ui.society.tab.personal.SocietySettingActivity;
import com.obrotro.pscp.electrician.ui.society.wallet.WalletActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.CircleImageView;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

public class PersonalFragment extends Fragment {
    public static final String MESSAGE_TYPE = "message_type";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_ACTIVE = "active";

    /**
     * Set in onAttach and cleared in onDetach. getPersonalInfo, the click handlers and the
     * callback all read it, so they may only run while the fragment is attached.
     */
    private SocityHomeActivity rootAty;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.personalIogo)
    CircleImageView personalIogo;
    @Bind(R.id.safetyWorkName)
    TextView safetyWorkName;
    @Bind(R.id.safetyWorkTagIcon)
    ImageView safetyWorkTagIcon;
    @Bind(R.id.personalUseMsgImg)
    ImageView personalUseMsgImg;
    @Bind(R.id.safetyWorkPhone)
    TextView safetyWorkPhone;
    @Bind(R.id.msgTag)
    TextView msgTag;
    @Bind(R.id.personalBg)
    ImageView personalBg;
    @Bind(R.id.personalUseAuthImg)
    ImageView personalUseAuthImg;
    @Bind(R.id.safetyWorkStatue)
    ImageView safetyWorkStatue;
    @Bind(R.id.workpersonalUseMsgL)
    RelativeLayout workpersonalUseMsgL;
    @Bind(R.id.personalUseSkillL)
    RelativeLayout personalUseSkillL;

    private View rootView;
    private MemberService mMemberService;
    /**
     * Holds the latest member-centre call. Each fetch replaces it, and the callback's getCall
     * returns whatever is stored here at the moment it is asked.
     */
    private Call<MemberCenterOutputBean> mMemberCenterOutputBeanCall;
    /**
     * Written by the success callback and read by runnableLoadData on the handler. It is null when
     * Retrofit delivers no body, and the runnable checks for that.
     */
    private MemberCenterOutputBean mMemberCenterOutputBean;
    private Call<MemberOutputBean> mMemberOutputBeanCall;

    private String type = TYPE_MESSAGE;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast uses getActivity() rather than the context argument and throws
        // ClassCastException if the host is any other activity type.
        rootAty = ((SocityHomeActivity) getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_society_personal, container, false);
        // Binding must follow inflation and come before onActivityCreated, which uses the bound
        // fields. The matching unbind is in onDestroyView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The skill row and the work-message row are hidden before the first load, and nothing in
        // this class makes them visible again.
        initContent();
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRefreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is on. A pull re-runs the same fetch that onResume performs, and
        // the callback ends the refresh animation on both success and failure.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPersonalInfo();
            }
        });
    }

    private void initContent() {
        personalUseSkillL.setVisibility(View.GONE);
        workpersonalUseMsgL.setVisibility(View.GONE);
    }

    @OnClick(R.id.personalUserLogoL)
    void personalUserLogoL() {
        // Each handler below opens one screen through ActivityUtils, starting from rootAty and
        // using the same zoom-in/zoom-out animation pair.
        ActivityUtils.getInstance().showActivityAnima(rootAty, SocietySettingActivity.class, R.anim.zoomin, R.anim.zoomout);
    }

    @OnClick(R.id.personalWalletL)
    void personalWalletL() {   //钱包
        ActivityUtils.getInstance().showActivityAnima(rootAty, WalletActivity.class, R.anim.zoomin, R.anim.zoomout);
    }

    @OnClick(R.id.personalUseMsgL)
    void personalUseMsgL() {   //消息
        ActivityUtils.getInstance().showActivityAnima(rootAty, MessageActivity.class, R.anim.zoomin, R.anim.zoomout);
    }

    @OnClick(R.id.personalUseAuthL)
    void personalUseAuthL() {   //认证
        // The auth and skill handlers send identical extras: an empty "data" string and
        // ENTER_PERSONAL as the "type".
        Bundle bundle = new Bundle();
        bundle.putString("data", "");
        bundle.putInt("type", SocietyAuthActivity.ENTER_PERSONAL);
        ActivityUtils.getInstance().showActivityAnima(rootAty, SocietyAuthActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);
    }

    @OnClick(R.id.personalUseSkillL)
    void personalUseSkillL() {   //技能
        Bundle bundle = new Bundle();
        bundle.putString("data", "");
        bundle.putInt("type", SocietyAuthActivity.ENTER_PERSONAL);
        ActivityUtils.getInstance().showActivityAnima(rootAty, SocietyAuthActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);
    }

    @OnClick(R.id.personalUseResumeL)
    void personalUseResumeL() {   //简历
        ActivityUtils.getInstance().showActivityAnima(rootAty, MyResumeActivity.class, R.anim.zoomin, R.anim.zoomout);
    }

    @OnClick(R.id.personalUseFeedbackL)
    void personalUseFeedbackL() {   //反馈
        ActivityUtils.getInstance().showActivityAnima(rootAty, FeedbackActivity.class, R.anim.zoomin, R.anim.zoomout);
    }

    @OnClick(R.id.personalUseGuideL)
    void personalUseGuideL() {   //使用指南
        Bundle bundle = new Bundle();
        // The guide and contact handlers both open WebActivity with a fixed title and an AppConfig
        // page. They differ only in VERSION_SHOW, which is false here and true for contact.
        bundle.putString(WebActivity.TITLE, "用户指南");
        bundle.putString(WebActivity.URL, AppConfig.H5_USER_GUIDE);
        bundle.putBoolean(WebActivity.VERSION_SHOW, false);
        ActivityUtils.getInstance().showActivityAnima(rootAty, WebActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);
    }

    @OnClick(R.id.personalContanctUsL)
    void personalContanctUsL() {   //联系我们
        Bundle bundle = new Bundle();
        bundle.putString(WebActivity.TITLE, "联系我们");
        bundle.putBoolean(WebActivity.VERSION_SHOW, true);
        bundle.putString(WebActivity.URL, AppConfig.H5_CONTACT_US);
        ActivityUtils.getInstance().showActivityAnima(rootAty, WebActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume reloads the profile each time the page comes back to the front, for
        // example after the auth screen closes.
        getPersonalInfo();
    }

    private void getPersonalInfo() {
        // A new service and a new call are built on every fetch. Two quick refreshes therefore run
        // two requests, and mMemberCenterOutputBeanCall keeps only the later one.
        GetPersonalInfoRequestBody getPersonalInfoRequestBody = new GetPersonalInfoRequestBody(rootAty);
        mMemberService = rootAty.retrofit.create(MemberService.class);
        mMemberCenterOutputBeanCall = mMemberService.doObtainMemberCenter(getPersonalInfoRequestBody);
        GetPersonalInfoRetrofitCallback getPersonalInfoRetrofitCallback = new GetPersonalInfoRetrofitCallback();
        // build() runs before enqueue, so whatever it prepares is in place before any response can
        // arrive.
        getPersonalInfoRetrofitCallback.build();
        mMemberCenterOutputBeanCall.enqueue(getPersonalInfoRetrofitCallback);
    }

    private class GetPersonalInfoRetrofitCallback extends RetrofitCallback<MemberCenterOutputBean> {

        @Override
        public void onSuccessRequest(Response<MemberCenterOutputBean> response) {
            // The refresh animation is stopped on both outcomes, so a pull never stays stuck in
            // the refreshing state.
            mRefreshLayout.resetNoMoreData();
            mRefreshLayout.finishRefresh();
            mMemberCenterOutputBean = response.body();
            // The body is saved through CConfigure before any view changes. The repaint is posted
            // to the host handler so that onDestroyView can remove it if the view goes away first.
            CConfigure.saveCenterInfo(mMemberCenterOutputBean);
            rootAty.mHandler.post(runnableLoadData);
        }

        @Override
        public void onFailRequest(String message) {
            mRefreshLayout.resetNoMoreData();
            mRefreshLayout.finishRefresh();
            ToastUtils.showShortToast(rootAty, message);
        }

        /**
         * These overrides give the base RetrofitCallback the host's header view, the current call,
         * the host activity and the host's progress dialog.
         */
        @Override
        public View getViewParent() {
            return rootAty.mHeadCustomeView;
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

    /**
     * Repaints the profile from mMemberCenterOutputBean. If the bean is null, no view changes.
     */
    Runnable runnableLoadData = new Runnable() {
        @Override
        public void run() {
            if (mMemberCenterOutputBean != null) {
                // Any positive message count selects the unread icon; zero or a negative count
                // selects the plain one.
                if (mMemberCenterOutputBean.getMessageNum() > 0) {
                    personalUseMsgImg.setBackgroundResource(R.drawable.persnal_msg_unread);
                } else {
                    personalUseMsgImg.setBackgroundResource(R.drawable.persnal_msg);
                }
                if (mMemberCenterOutputBean.simpleMemberInfo != null) {
                    // The auth status picks the role icon, the status badge and the auth-row icon.
                    // Status 2 shows ic_role_society with the success images. Status 1 shows
                    // ic_role_pu with the in-progress images. Status 0 shows ic_role_pu with the
                    // ic_electric_un badge but the in-progress auth icon. Status -1 shows the
                    // failure images. Any other value leaves all three views as the previous load
                    // set them.
                    if (mMemberCenterOutputBean.simpleMemberInfo.getElectricianAuthStatus() == 2) {
                        safetyWorkTagIcon.setVisibility(View.VISIBLE);
                        safetyWorkStatue.setVisibility(View.VISIBLE);
                        ImageLoader.loadLocal(rootAty, R.drawable.ic_role_society, safetyWorkTagIcon);
                        safetyWorkStatue.setBackgroundResource(R.drawable.ic_electric_success);
                        personalUseAuthImg.setBackgroundResource(R.drawable.ic_verity);
                    } else if (mMemberCenterOutputBean.simpleMemberInfo.getElectricianAuthStatus() == 1) {
                        ImageLoader.loadLocal(rootAty, R.drawable.ic_role_pu, safetyWorkTagIcon);
                        safetyWorkTagIcon.setVisibility(View.VISIBLE);
                        safetyWorkStatue.setVisibility(View.VISIBLE);
                        safetyWorkStatue.setBackgroundResource(R.drawable.ic_electric_ing);
                        personalUseAuthImg.setBackgroundResource(R.drawable.ic_verity_ing);
                    } else if (mMemberCenterOutputBean.simpleMemberInfo.getElectricianAuthStatus() == 0) {
                        safetyWorkTagIcon.setVisibility(View.VISIBLE);
                        ImageLoader.loadLocal(rootAty, R.drawable.ic_role_pu, safetyWorkTagIcon);
                        safetyWorkStatue.setVisibility(View.VISIBLE);
                        safetyWorkStatue.setBackgroundResource(R.drawable.ic_electric_un);
                        personalUseAuthImg.setBackgroundResource(R.drawable.ic_verity_ing);
                    } else if (mMemberCenterOutputBean.simpleMemberInfo.getElectricianAuthStatus() == -1) {
                        safetyWorkTagIcon.setVisibility(View.VISIBLE);
                        ImageLoader.loadLocal(rootAty, R.drawable.ic_role_pu, safetyWorkTagIcon);
                        safetyWorkStatue.setVisibility(View.VISIBLE);
                        safetyWorkStatue.setBackgroundResource(R.drawable.ic_electric_failure);
                        personalUseAuthImg.setBackgroundResource(R.drawable.ic_verity_failure);
                    }
                } else {
                    // Without member info, both badges are hidden, and the name, phone and avatar
                    // below are also left unchanged.
                    safetyWorkTagIcon.setVisibility(View.GONE);
                    safetyWorkStatue.setVisibility(View.GONE);
                }


                if (mMemberCenterOutputBean.simpleMemberInfo != null) {
                    // The user name is shown only at status 2. Every other status, including
                    // unknown values, gets a fixed placeholder text.
                    if (mMemberCenterOutputBean.simpleMemberInfo.getElectricianAuthStatus() != 2) {
                        safetyWorkName.setText("未命名");
                    } else {
                        // Appending "" turns a null name into the text "null" instead of throwing.
                        // The mobile number below is converted the same way before formatCon
                        // formats it for display.
                        safetyWorkName.setText(mMemberCenterOutputBean.simpleMemberInfo.getUserName() + "");
                    }
                    safetyWorkPhone.setText(CommonUtils.formatCon(mMemberCenterOutputBean.simpleMemberInfo.getMobile() + "", CommonUtils.ShowType.SHOW_PHONE));
                }

                // The avatar loads only when the image path is non-empty, so an empty path keeps
                // whatever picture was already shown.
                if (mMemberCenterOutputBean.simpleMemberInfo != null
                        && !TextUtils.isEmpty(mMemberCenterOutputBean.simpleMemberInfo.getTxImg())) {
                    ImageLoader.load(false,getActivity(), AppConfig.getImgUrl(mMemberCenterOutputBean.simpleMemberInfo.getTxImg(), false), personalIogo);
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending repaint is removed before unbinding so it cannot run against views that
        // unbind has just set to null.
        if (rootAty.mHandler != null) {
            rootAty.mHandler.removeCallbacks(runnableLoadData);
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Any code that reaches rootAty after this point, such as a late callback, finds it null.
        rootAty = null;
    }
}
