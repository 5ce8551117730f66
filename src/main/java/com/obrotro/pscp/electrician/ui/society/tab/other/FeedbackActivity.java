/*
 * Screen where the user types feedback text and sends it to the server. onCreate inflates the
 * layout, binds the views, then sets the title, back icon and button text. onSubmit rejects empty
 * text with a toast; otherwise it builds a request body, creates the MessageService from the
 * inherited retrofit instance and enqueues the call. FeedBackRetrofitCallback shows the result and
 * closes the screen on success, while the back area closes it without sending anything.
 */
package com.obrotro.pscp.electrician.ui.society.tab.other;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.requestbody.FeedBackRequestBody;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.MessageService;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
* @Description:    意见反馈
*/
public class FeedbackActivity extends BaseActivity {

    @Bind(R.id.leftBarL)
    RelativeLayout mLeftBarL;
    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.barTitle)
    TextView mBarTitle;
    @Bind(R.id.toolBar)
    Toolbar mToolBar;
    @Bind(R.id.feedbackContentEt)
    EditText mFeedbackContentEt;
    @Bind(R.id.commonBtn)
    TextView mCommonBtn;
    @Bind(R.id.btnL)
    RelativeLayout mBtnL;


    private MessageService mMessageService;

    /**
     * Holds the call from the latest submission; the callback's getCall returns it, so it is
     * assigned before enqueue.
     */
    private Call<BaseBean> mBeanCall;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must follow setContentView so the ids resolve, and must precede initTitle, which
        // uses the bound views.
        ButterKnife.bind(this);
        initContent();
        initTitle();
    }


    @Override
    public void initTitle() {
        mBarTitle.setText(CommonUtils.obtainString(resources, R.string.feedback_title));
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.bar_back));
        // Removes the toolbar's own navigation icon so that only the custom leftBarIcon acts as
        // the back control.
        mToolBar.setNavigationIcon(null);
        mCommonBtn.setText(CommonUtils.obtainString(resources, R.string.feedback_commit));
    }

    @Override
    public void initContent() {

    }

    @OnClick(R.id.btnL)
    public void onSubmit() {
       String content =  mFeedbackContentEt.getText().toString();
        // Only a zero-length string is rejected; text made only of spaces passes this check and is
        // sent.
        if((TextUtils.isEmpty(content))){
            ToastUtils.showShortToast(this, resources.getString(R.string.feedback_hint));
        }else{
            FeedBackRequestBody feedBackRequestBody = new FeedBackRequestBody(this,content);
            // A new service proxy and call are created on each submission, replacing mBeanCall
            // every time.
            mMessageService = retrofit.create(MessageService.class);
            mBeanCall = mMessageService.doFeedBacks(feedBackRequestBody);
            FeedBackRetrofitCallback feedBackRetrofitCallback = new FeedBackRetrofitCallback();
            feedBackRetrofitCallback.build();
            mBeanCall.enqueue(feedBackRetrofitCallback);

        }

    }


    @OnClick(R.id.leftBarL)
    void leftBarIconClick() {
        ActivityUtils.getInstance().closeSelf(this);
    }


    /**
     * Connects the Retrofit call to this screen: the getters supply RetrofitCallback with the
     * activity, the toolbar as anchor view, the current call and the progress dialog, and the two
     * request hooks show the outcome.
     */
    private class FeedBackRetrofitCallback extends RetrofitCallback<BaseBean> {

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            // The toast uses the activity as context and is shown before the screen closes.
            ToastUtils.showShortToast(FeedbackActivity.this,  "提交成功");
            ActivityUtils.getInstance().closeSelf(FeedbackActivity.this);
        }

        @Override
        public void onFailRequest(String message) {
            // On failure the screen stays open with the text kept, so the user can submit again.
            ToastUtils.showShortToast(FeedbackActivity.this, message);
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
            return FeedbackActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the binder's unbind after the base class has
        // finished its own teardown.
        ButterKnife.unbind(this);
    }
}
