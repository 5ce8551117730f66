/*
 * Variant of the shared Retrofit callback that takes a tag in build and passes it back to
 * onSuccessRequest, so one subclass can tell which request succeeded. build shows the subclass's
 * progress dialog, and end both cancels the call and dismisses that dialog. Result codes are
 * handled as in the base callback, except that 600 has no branch of its own and reaches
 * onFailRequest with the server message.
 */
package com.obrotro.pscp.electrician.retrofit;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.KLogUtils;
import com.obrotro.pscp.electrician.widget.AlertPopWin;
import com.obrotro.pscp.electrician.widget.ProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <Pre>
 * Rest请求接口对象封装，统一处理Retrofit请求返回结果
 * <Pre/>
 */
public abstract class RetrofitCallbackTest<T extends BaseBean> implements Callback<T> {

    /**
     * Set by build and read when a success arrives. A later build call replaces it, so a response
     * is matched to the most recent tag.
     */
    private String tag;

    public void build(String tag) {
        this.tag = tag;
        try {
            if (getActivity() != null) {
                // getProgressDialog is called again for show, so the subclass should return the
                // same dialog each time.
                if (getProgressDialog() != null) {
                    getProgressDialog().show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancel and dismiss share one try block, so an exception from cancel skips the dismiss.
     */
    private void end() {
        try {
            if (getCall() != null) {
                getCall().cancel();
            }
            if (getProgressDialog() != null) {
                getProgressDialog().dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            if (response.body() != null) {
                int resultCode = response.body().getResultCode();
                if (200 == resultCode) {
                    onSuccessRequest(tag, response);
                } else if (resultCode == 495 || resultCode == 497 || resultCode == 498 || resultCode == 499) {
                    String message = "";
                    AlertPopWin alertPopWin = new AlertPopWin(getActivity(), getActivity());
                    if (495 == resultCode) {
                        message = "你的账号未登录，请登录";
                    }
                    if (497 == resultCode) {
                        message = "您的账号有异常，请重新登陆。";
                    }
                    if (498 == resultCode) {
                        message = "您的账号登录超时，请重新登陆。";
                    }
                    if (499 == resultCode) {
                        message = "您的账号异地登陆，请重新登陆。";
                    }
                    alertPopWin.showUi("登陆提示", message);
                    alertPopWin.showAtLocation(getViewParent(), Gravity.CENTER, 0, 0);
                    alertPopWin.setOnSureListener(new AlertPopWin.OnSureListener() {
                        @Override
                        public void onSure() {
                            ActivityUtils.getInstance().skipActivity(getActivity(), LoginActivity.class);
                        }
                    });
                } else {
                    onFailRequest(response.body().getResultMessage());
                    KLogUtils.d("接口请求失败--------> " + response.body().getResultMessage());
                }
            } else {
                // Unlike the base callback, a null body passes the log text itself to
                // onFailRequest.
                onFailRequest("接口请求失败 ------>  response.body()=null");
                KLogUtils.d("接口请求失败 ------>  response.body()=null");
            }
            // end runs here only on the normal path; the catch below just prints the error.
            end();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            // The dialog is dismissed before the subclass is told of the failure.
            end();
            // Appending an empty string turns a null message into the text "null" instead of
            // passing null.
            onFailRequest(t.getMessage() + "");
            KLogUtils.d("error: " + t.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void onSuccessRequest(String tag, Response<T> response);

    public abstract void onFailRequest(String msg);

    public abstract Call<T> getCall();

    public abstract ProgressDialog getProgressDialog();

    public abstract Activity getActivity();

    public abstract View getViewParent();

}
