/*
 * Shows the second step of adding a bank card: the phone number, the card type, and a protocol
 * checkbox drawn with an image. The checkbox state is held in the image's tag. choiceProtocol
 * flips the tag between 1 and 0, and btnL reads it. When the phone is filled in and the protocol
 * is accepted, btnL posts a BANKCARD_ADD_CODE event with a serializable BankCardAddStep_2 on the
 * host BankCardAddActivity's event bus.
 */
package com.obrotro.pscp.electrician.ui.society.bankcard;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.BankCardAddStep_2;
import com.obrotro.pscp.electrician.eventbus.EventBusBundleMsg;
import com.obrotro.pscp.electrician.ui.society.wallet.BankCardAddActivity;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.util.ArrayList;

public class BankCardAddFragment_Step_2 extends Fragment {
    @Bind(R.id.bankCardPhone)
    EditText bankCardPhone;
    @Bind(R.id.bankCardType)
    TextView bankCardType;
    @Bind(R.id.choiceProtocol)
    ImageView choiceProtocol;
    @Bind(R.id.bankCardAddTips)
    TextView bankCardAddTips;
    @Bind(R.id.commonBtn)
    TextView commonBtn;
    @Bind(R.id.bankCardName)
    TextView bankCardName;

    private BankCardAddActivity rootAty;
    private View rootView;
    private OptionsPickerView options;
    private ArrayList<String> datas;
    private String cardName;

    /**
     * Returns an empty string instead of null so the label never shows null. The name is read only
     * once, in onActivityCreated, so it must be set before then to appear.
     */
    public String getCardName() {
        return cardName == null ? "" : cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        rootAty = (BankCardAddActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bankcard_step_2, container, false);
        ButterKnife.bind(this, rootView);
        // The picker is created with the view and dismissed in onDestroyView.
        options = new OptionsPickerView(rootAty);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The card type is shown here but cannot be edited.
        bankCardType.setEnabled(false);

        // Tag 1: protocol accepted, tag 0: not accepted
        choiceProtocol.setTag(Integer.valueOf(1));
        // The checked image is drawn to match the starting tag of 1.
        CommonUtils.loadBackground(choiceProtocol, rootAty.resources.getDrawable(R.drawable.choice));

        bankCardAddTips.setText(Html.fromHtml(rootAty.resources.getString(R.string.bankcard_add_tips)));
        commonBtn.setText(rootAty.resources.getString(R.string.bankcard_next));

        // getCardName already maps null to an empty string, so this shows either the set name or
        // nothing.
        bankCardName.setText("" + getCardName());
    }

    @OnClick(R.id.choiceProtocol)
    void choiceProtocol(){
        InputMethodManager imm = (InputMethodManager) rootAty.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()){
            imm.hideSoftInputFromWindow(bankCardPhone.getWindowToken(), 0);
        }

        // The tag is compared as text, so an Integer or a String tag of 0 or 1 both match. Any
        // other tag leaves both the state and the image unchanged.
        if ("0".equals(String.valueOf(choiceProtocol.getTag()))){
            choiceProtocol.setTag(Integer.valueOf(1));
            CommonUtils.loadBackground(choiceProtocol, rootAty.resources.getDrawable(R.drawable.choice));
        }else if ("1".equals(String.valueOf(choiceProtocol.getTag()))){
            choiceProtocol.setTag(Integer.valueOf(0));
            CommonUtils.loadBackground(choiceProtocol, rootAty.resources.getDrawable(R.drawable.un_choice));
        }
    }

    @OnClick(R.id.btnL)
    void btnL(){
        // Only the phone and the protocol are checked; the card type is sent as shown, even when
        // it is empty.
        if (TextUtils.isEmpty(bankCardPhone.getText())){
            ToastUtils.showShortToast(rootAty, rootAty.resources.getString(R.string.bankcard_phone_hint));
        }else if ("0".equals(String.valueOf(choiceProtocol.getTag()))){
            ToastUtils.showShortToast(rootAty, rootAty.resources.getString(R.string.bankcard_choice_protocol));
        }else{
            BankCardAddStep_2 step_2 = new BankCardAddStep_2();
            step_2.setBankPhone(bankCardPhone.getText().toString());
            step_2.setBankType(bankCardType.getText().toString());

            Bundle bundle = new Bundle();
            bundle.putSerializable("step2", step_2);
            // The fragment only posts the step data; it sends no request itself.
            rootAty.eventBus.post(new EventBusBundleMsg(EventBusBundleMsg.EventBusType.BANKCARD_ADD_CODE, bundle));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The picker is dismissed before the views are unbound.
        if (options != null){
            options.dismiss();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment keeps no reference to the activity.
        rootAty = null;
    }
}
