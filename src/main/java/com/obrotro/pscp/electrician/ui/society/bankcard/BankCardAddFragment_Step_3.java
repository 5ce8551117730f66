/*
 * Drives the final step of adding a bank card. It shows which phone number the SMS code goes to,
 * and starts a 60-second resend countdown when a code is requested. It then hands the entered code
 * to the host activity through that activity's event bus. The host must be a BankCardAddActivity,
 * whose resources and eventBus fields are read throughout. setPhone should be called before
 * onActivityCreated so the prompt carries the number. Views exist from onCreateView until
 * onDestroyView, where the timer is cancelled before unbinding.
 */
package com.obrotro.pscp.electrician.ui.society.bankcard;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.obrotro.pscp.electrician.bean.MessageCodeType;
import com.obrotro.pscp.electrician.eventbus.EventBusBundleMsg;
import com.obrotro.pscp.electrician.ui.society.wallet.BankCardAddActivity;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.CleanableEditView;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

public class BankCardAddFragment_Step_3 extends Fragment {

    @Bind(R.id.obtainVerificationCode)
    TextView obtainVerificationCode;
    @Bind(R.id.commonBtn)
    TextView commonBtn;
    @Bind(R.id.verificationCode)
    CleanableEditView verificationCode;
    @Bind(R.id.phoneAlert)
    TextView phoneAlert;

    private BankCardAddActivity rootAty;
    private View rootView;
    private CountDownTimer countDownTimer;
    private String phone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        rootAty = (BankCardAddActivity) getActivity();
    }

    public String getPhone() {
        // Returns empty rather than null so the prompt text never reads "null".
        return this.phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bankcard_step_3, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both views are bound by now, and rootAty was set in onAttach, which precedes this
        // callback.
        commonBtn.setText(rootAty.resources.getString(R.string.bankcard_next));
        phoneAlert.setText("本次操作需要手机号 " + getPhone() + " 的短信验证，请输入收到的验证码");
    }

    @OnClick(R.id.obtainVerificationCode)
    void obtainVerificationCode() {

        // Counts down 60000 ms in 1000 ms ticks; for example, a tick with 42000 ms left shows "42"
        // followed by the resend text. The button is made unclickable on each tick and clickable
        // again only in onFinish, so another code cannot be requested until the minute passes.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                obtainVerificationCode.setClickable(false);
                String txt = (millisUntilFinished / 1000) + CommonUtils.obtainString(rootAty.resources, R.string.resend);
                obtainVerificationCode.setText(txt);
            }

            @Override
            public void onFinish() {
                obtainVerificationCode.setText(CommonUtils.obtainString(rootAty.resources, R.string.verificationcode_btn));
                obtainVerificationCode.setClickable(true);
            }
        }.start();
        // The receiver of BUNDLE_OBTAIN_MSG reads "type"; this step sends BING_BANK_CODE. Session info is
        // cleared before the request is posted.
        Bundle bundle = new Bundle();
        bundle.putInt("type", MessageCodeType.BING_BANK_CODE);
        CConfigure.cleanSessionInfo(rootAty);
        rootAty.eventBus.post(new EventBusBundleMsg(EventBusBundleMsg.EventBusType.BUNDLE_OBTAIN_MSG, bundle));
    }

    @OnClick(R.id.btnL)
    public void submit() {
        // An empty code only shows a toast and nothing is posted, so the activity never receives a
        // blank submission.
        if (TextUtils.isEmpty(verificationCode.getText().toString())) {
            ToastUtils.showShortToast(rootAty,"请输入手机验证码");
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("msgcode",verificationCode.getText().toString());
            rootAty.eventBus.post(new EventBusBundleMsg(EventBusBundleMsg.EventBusType.BANKCARD_ADD_COMMIT, bundle));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is null when no code was ever requested. Cancelling stops later onTick and
        // onFinish calls, which would otherwise touch obtainVerificationCode after unbind has set
        // it to null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment holds no activity reference once detached; any callback using
        // rootAty after this point would throw.
        rootAty = null;
    }
}
