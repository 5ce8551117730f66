/*
 * Shows the first step of adding a bank card: account holder, card number, bank and branch.
 * Tapping the bank row opens an options picker. The picker is filled from a bank list that is
 * fetched through WalletService and cached in datas, and choosing an entry fills the bank text and
 * bankId. The next button checks the four fields in order, then posts a BANKCARD_ADD_NEXT event
 * carrying a serializable BankCardAddStep_1 on the host's event bus. The fragment uses the host
 * BankCardAddActivity's retrofit, eventBus, resources, toolBar and progressDialog between onAttach
 * and onDetach.
 */
package com.obrotro.pscp.electrician.ui.society.bankcard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.BankBean;
import com.obrotro.pscp.electrician.bean.BankCardAddStep_1;
import com.obrotro.pscp.electrician.bean.BankOutputBean;
import com.obrotro.pscp.electrician.bean.requestbody.BaseParamRequestBody;
import com.obrotro.pscp.electrician.eventbus.EventBusBundleMsg;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.WalletService;
import com.obrotro.pscp.electrician.ui.society.wallet.BankCardAddActivity;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class BankCardAddFragment_Step_1 extends Fragment {
    @Bind(R.id.bankCardAccount)
    EditText bankCardAccount;
    @Bind(R.id.bankCard)
    EditText bankCard;
    @Bind(R.id.bank)
    TextView bank;
    @Bind(R.id.bankBranch)
    EditText bankBranch;
    @Bind(R.id.commonBtn)
    TextView commonBtn;

    /**
     * Kept in a field so the callback's getCall returns the same request that loadData enqueued.
     */
    private Call<BankOutputBean> mBankCardOutputBeanCall;
    private WalletService mWalletService;
    private BankCardAddActivity rootAty;
    private View rootView;
    private OptionsPickerView options;
    /**
     * Cache of banks from the last successful load. loadData sets it to null while a request is
     * pending, and it is replaced only when a response holds at least one bank.
     */
    private ArrayList<BankBean> datas = new ArrayList<>();
    /**
     * Set together with the bank text in the picker listener, so whenever bank shows a name this
     * holds the id of that same entry.
     */
    private Integer bankId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not a BankCardAddActivity.
        rootAty = (BankCardAddActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bankcard_step_1, container, false);
        ButterKnife.bind(this, rootView);
        // One picker is created per view and reused by setBankInfo each time it opens.
        options = new OptionsPickerView(rootAty);

        // The account holder is prefilled only when both the center info and its member info are
        // present; otherwise the field starts empty.
        if (CConfigure.getCenterInfo() != null && CConfigure.getCenterInfo().simpleMemberInfo != null){
            bankCardAccount.setText("" + CConfigure.getCenterInfo().simpleMemberInfo.getUserName());
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bank field cannot be typed into, so its text comes only from the picker and always
        // has a matching bankId.
        bank.setEnabled(false);
        commonBtn.setText("下一步");
    }

    @OnClick(R.id.bankL)
    void bankCardTypeL(){
        InputMethodManager imm = (InputMethodManager) rootAty.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden first so it does not cover the picker.
        if (imm.isActive()){
            imm.hideSoftInputFromWindow(bankCardAccount.getWindowToken(), 0);
        }

        // A cached list with entries opens the picker at once. Otherwise the list is fetched, and
        // the picker opens later from the success callback.
        if (datas != null && datas.size() > 0){
            setBankInfo(datas);
        }else{
            loadData();
        }
    }

    @OnClick(R.id.btnL)
    void btnL(){
        InputMethodManager imm = (InputMethodManager) rootAty.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()){
            imm.hideSoftInputFromWindow(bankCardAccount.getWindowToken(), 0);
        }

        // The checks run in field order and only the first empty field is reported. For example,
        // with a bank chosen but the branch empty, only the branch hint appears.
        if (TextUtils.isEmpty(bankCardAccount.getText())){
            ToastUtils.showShortToast(rootAty, rootAty.resources.getString(R.string.bankcard_account_hint));
        }else if (TextUtils.isEmpty(bankCard.getText())){
            ToastUtils.showShortToast(rootAty, rootAty.resources.getString(R.string.bankcard_card_hint));
        }else if (TextUtils.isEmpty(bank.getText())){
            ToastUtils.showShortToast(rootAty, rootAty.resources.getString(R.string.bank_hint));
        } else if (TextUtils.isEmpty(bankBranch.getText())){
            ToastUtils.showShortToast(rootAty, rootAty.resources.getString(R.string.bank_branch_hint));
        }else{
            BankCardAddStep_1 step_1 = new BankCardAddStep_1();
            step_1.setUserName(bankCardAccount.getText().toString());
            step_1.setBankName(bank.getText().toString());
            step_1.setBankId(bankId);
            // Only the card number is trimmed; the other values are passed on as typed.
            step_1.setBankAccount(bankCard.getText().toString().trim());
            step_1.setBankBrunchName(bankBranch.getText().toString());

            Bundle bundle = new Bundle();
            bundle.putSerializable("step1", step_1);
            // The fragment only posts the step data; it does not change screens itself.
            rootAty.eventBus.post(new EventBusBundleMsg(EventBusBundleMsg.EventBusType.BANKCARD_ADD_NEXT, bundle));
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // A picker that is still showing is dismissed so it does not outlive the views it writes
        // to, and then the bound views are cleared.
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



    private void loadData(){
        // loadData runs only when the cache is null or empty. Setting it to null means each bank
        // click made before the response arrives starts another request.
        if (datas != null){
            datas.clear();
            datas = null;
        }

        BaseParamRequestBody bankcardListRequestBody = new BaseParamRequestBody(rootAty);

        mWalletService = rootAty.retrofit.create(WalletService.class);
        mBankCardOutputBeanCall = mWalletService.doObtainBanks(bankcardListRequestBody);

        BankcardListRetrofitCallback callback = new BankcardListRetrofitCallback();
        callback.build();
        mBankCardOutputBeanCall.enqueue(callback);
    }

    private void setBankInfo(final ArrayList<BankBean> datas){
        if (options != null){
            // The name list is rebuilt from the given list each time, so picker row i always
            // matches datas.get(i).
            final ArrayList<String> bankNameList = new ArrayList<>();
            for (BankBean bank : datas){
                bankNameList.add(bank.getName());
            }
            options.setPicker(bankNameList);
            options.setCyclic(false);
            // Preselects the bank already shown. For example, if bank shows the third name,
            // indexOf gives 2 and the picker opens on that row.
            if (!TextUtils.isEmpty(bank.getText())){
                options.setSelectOptions(bankNameList.indexOf(bank.getText().toString()));
            }
            options.setCancelable(true);
            options.setTitle(rootAty.resources.getString(R.string.choice_bankcard_type));
            // The listener indexes the same list the names were built from, so options1 picks the
            // matching bank and id.
            options.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    bank.setText(datas.get(options1).getName());
                    bankId = datas.get(options1).getId();
                }
            });

            // Dismissing before show makes a picker that is already open appear again with the new
            // list.
            if (options.isShowing()){
                options.dismiss();
            }
            options.show();
        }
    }

    private class BankcardListRetrofitCallback extends RetrofitCallback<BankOutputBean>{

        @Override
        public void onSuccessRequest(Response<BankOutputBean> response) {
            // A null or empty bank list leaves datas null and opens no picker, so the next bank
            // click requests the list again.
            if (response.body().banks != null && response.body().banks.size() > 0){
                datas = response.body().banks;
                setBankInfo(datas);
            }
        }

        @Override
        public void onFailRequest(String message) {
            // Joining with an empty string makes a null message display as the text null rather
            // than passing null.
            ToastUtils.showShortToast(rootAty, "" + message);
        }

        @Override
        public View getViewParent() {
            // These getters give RetrofitCallback the host's views and dialog. They all read
            // rootAty, so they only work while the fragment is attached.
            return rootAty.toolBar;
        }

        @Override
        public Call<BankOutputBean> getCall() {
            return mBankCardOutputBeanCall;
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
}
