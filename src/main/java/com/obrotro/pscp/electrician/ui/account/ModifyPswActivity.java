/*
 * Runs the change-password screen. submit trims the three inputs and checks them in order. When
 * they pass, it sends doModifyPsw through Retrofit with a ModifyRetrofitCallback. Success clears
 * the stored local data and restarts at LoginActivity in a fresh task, so the user signs in again.
 * Failure shows a toast. onDestroy cancels any request still pending.
 */
package com.obrotro.pscp.electrician.ui.account;

import android.app.Activity;
import android.content.Intent;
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
import com.obrotro.pscp.electrician.bean.requestbody.ModifyPswRequestBody;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.CommonService;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.CleanableEditView;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

public class ModifyPswActivity extends BaseActivity {
    @Bind(R.id.leftBarIcon)
    ImageView         mLeftBarIcon;
    @Bind(R.id.barTitle)
    TextView          mBarTitle;
    @Bind(R.id.rightBarIcon)
    ImageView         mRightBarIcon;
    @Bind(R.id.toolBar)
    Toolbar           mToolBar;
    @Bind(R.id.userOldPsw)
    CleanableEditView mUserOldPsw;
    @Bind(R.id.userNewPsw)
    CleanableEditView mUserNewPsw;
    @Bind(R.id.userNewConfirmPsw)
    CleanableEditView mUserNewConfirmPsw;
    @Bind(R.id.submitBtn)
    RelativeLayout    mSubmitBtn;
    private CommonService      mCommonService;
    /**
     * Kept so that onDestroy can cancel it and getCall can return it; each submit replaces it.
     */
    private Call<BaseBean> mModifyPswCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_psw);
        ButterKnife.bind(this);

        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        mToolBar.setTitle("");//首先清空toolbar上的标题
        mBarTitle.setText(CommonUtils.obtainString(resources, R.string.persnal_modify_psw));
        CommonUtils.loadBackground(mLeftBarIcon, resources.getDrawable(R.drawable.bar_back));
        mRightBarIcon.setVisibility(View.GONE);
        // Removing the navigation icon leaves the custom leftBarIcon layout as the only back
        // control.
        mToolBar.setNavigationIcon(null);
    }

    @Override
    public void initContent() {

    }

    @OnClick(R.id.leftBarL)
    void leftBarIconClick() {
        ActivityUtils.getInstance().closeSelf(this);
    }

    @OnClick(R.id.submitBtn)
    void submit() {
        // Trimming happens before both the empty checks and the comparison. Input made only of
        // spaces therefore counts as empty, and "abc " confirmed as "abc" matches.
        String oldPsw = mUserOldPsw.getText().toString().trim();
        String newPsw = mUserNewPsw.getText().toString().trim();
        String newConfirmPsw = mUserNewConfirmPsw.getText().toString().trim();
        // Only the first failing check shows a toast, in this order: empty old password, empty new
        // password, empty confirmation, then a mismatch.
        if (TextUtils.isEmpty(oldPsw)) {
            ToastUtils.showShortToast(this, "请输入旧密码");
        } else if (TextUtils.isEmpty(newPsw)) {
            ToastUtils.showShortToast(this, "请输入新密码");
        } else if (TextUtils.isEmpty(newConfirmPsw)) {
            ToastUtils.showShortToast(this, "请再次输入新密码");
        } else if (!newConfirmPsw.equals(newPsw)) {
            ToastUtils.showShortToast(this, "两次密码输入不一致");
        } else {
            // Only the old and new passwords are sent; the confirmation serves the local equality
            // check alone.
            ModifyPswRequestBody modifyPswRequestBody = new ModifyPswRequestBody(this, oldPsw, newPsw);
            mCommonService = retrofit.create(CommonService.class);
            mModifyPswCall = mCommonService.doModifyPsw(modifyPswRequestBody);
            ModifyRetrofitCallback modifyRetrofitCallback = new ModifyRetrofitCallback();
            modifyRetrofitCallback.build();
            mModifyPswCall.enqueue(modifyRetrofitCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // The null check covers a screen that is closed before any submit.
        if (mModifyPswCall != null) {
            mModifyPswCall.cancel();
        }
    }

    /**
     * Supplies RetrofitCallback with this screen's success and failure handlers, along with its
     * call, activity, toolbar and progress dialog.
     */
    private class ModifyRetrofitCallback extends RetrofitCallback<BaseBean> {

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            ToastUtils.showShortToast(ModifyPswActivity.this, "密码修改成功");
            // Local data is cleared before LoginActivity starts. NEW_TASK combined with CLEAR_TASK
            // empties the current task, so back cannot return to the earlier screens.
            CConfigure.cleanLocalData(ModifyPswActivity.this);
            Intent intent = new Intent(ModifyPswActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        @Override
        public void onFailRequest(String message) {
            // TextUtils.isEmpty is true for null as well as for an empty string, so a missing
            // message falls back to the generic failure toast.
            if (TextUtils.isEmpty(message)) {
                ToastUtils.showShortToast(ModifyPswActivity.this, "密码修改失败");
            } else {
                ToastUtils.showShortToast(ModifyPswActivity.this, message + "");
            }
        }

        /**
         * The toolbar is the view RetrofitCallback receives from getViewParent.
         */
        @Override
        public View getViewParent() {
            return mToolBar;
        }

        @Override
        public Call<BaseBean> getCall() {
            return mModifyPswCall;
        }

        @Override
        public Activity getActivity() {
            return ModifyPswActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }
}
