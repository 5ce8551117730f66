/*
 * Shows the login form inside AccountActivity and hands every action to the host instead of
 * calling the network itself. Forget-password and register clicks post EventBusMsg events on
 * rootAty.eventBus. A valid login posts an EventBusBundleMsg that carries the name and password.
 * rootAty is set in onAttach and cleared in onDetach, so the click handlers rely on the fragment
 * being attached.
 */
package com.obrotro.pscp.electrician.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.eventbus.EventBusBundleMsg;
import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.CircleImageView;
import com.obrotro.pscp.electrician.widget.CleanableEditView;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

public class LoginFragment extends Fragment {

    @Bind(R.id.login_logo)
    CircleImageView     login_logo;
    @Bind(R.id.userName)
    CleanableEditView   userName;
    @Bind(R.id.userPsw)
    CleanableEditView   userPsw;
    @Bind(R.id.forgetPswT)
    TextView            forgetPswT;
    private AccountActivity rootAty;
    private View      rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if any activity other than AccountActivity hosts this
        // fragment.
        rootAty = (AccountActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Binding against rootView resolves ids inside this fragment's layout
        // only.
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Styling runs here because the views were bound in onCreateView, which always precedes
        // onActivityCreated.
        login_logo.setBorderColorResource(android.R.color.white);
        login_logo.setBorderWidth(3);
    }

    @OnClick(R.id.forgetPswT)
    void forgetPsw() {
        rootAty.eventBus.post(new EventBusMsg(EventBusMsg.EventBusType.ACCOUNT_TO_FORGET));
    }

    @OnClick(R.id.loginL)
    void login() {
        if (TextUtils.isEmpty(userName.getText())) {
            ToastUtils.showShortToast(rootAty, CommonUtils.obtainString(rootAty.resources, R.string.info_no_phone));
        } else if (TextUtils.isEmpty(userPsw.getText())) {
            ToastUtils.showShortToast(rootAty, CommonUtils.obtainString(rootAty.resources, R.string.info_no_psw));
        } else {
            // The credentials travel under the keys loginName and passwd, and any handler of
            // BUNDLE_LOGIN has to read the same keys.
            Bundle bundle = new Bundle();
            bundle.putString("loginName", userName.getText().toString());
            bundle.putString("passwd", userPsw.getText().toString());
            rootAty.eventBus.post(new EventBusBundleMsg(EventBusBundleMsg.EventBusType.BUNDLE_LOGIN, bundle));
        }
    }

    @OnClick(R.id.registerL)
    void register() {
        rootAty.eventBus.post(new EventBusMsg(EventBusMsg.EventBusType.ACCOUNT_TO_REGISTER));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding in onDestroyView rather than onDestroy follows the view's lifetime, since a
        // fragment can outlive its view and inflate a new one.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        rootAty = null;
    }

}
