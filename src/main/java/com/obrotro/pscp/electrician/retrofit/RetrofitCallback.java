/*
 * Base Retrofit callback that maps a BaseBean response to an outcome by its resultCode. 200 calls
 * onSuccessRequest; 495, 497, 498 and 499 show a login alert whose confirm button goes to
 * LoginActivity; 600 shows a no-permission message; any other code, or a null body, calls
 * onFailRequest. Subclasses supply the call, activity, progress dialog, parent view and the two
 * result hooks. After every response or failure, end cancels the call.
 */
package com.obrotro.pscp.electrician.retrofit;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.evrevex.frame.lllibrary.widget.pop.XMessage;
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
public abstract class RetrofitCallback<T extends BaseBean> implements Callback<T> {

    /**
     * Calls getProgressDialog only when getActivity is non-null and does not use the result.
     * Errors are printed, not thrown.
     */
    public void build(){
        try {
            if (getActivity() != null) {
                getProgressDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the subclass's call. Any exception is printed, so cleanup never throws out of a
     * callback.
     */
    private void end() {
        try {
            if (getCall() != null) {
                getCall().cancel();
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

                    onSuccessRequest(response);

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
                    // The popup is filled in and shown on getViewParent, and only then given its
                    // confirm listener.
                    alertPopWin.showUi("登陆提示", message);
                    alertPopWin.showAtLocation(getViewParent(), Gravity.CENTER, 0, 0);
                    alertPopWin.setOnSureListener(new AlertPopWin.OnSureListener() {
                        @Override
                        public void onSure() {
                            ActivityUtils.getInstance().skipActivity(getActivity(), LoginActivity.class);
                        }
                    });
                } else if (resultCode == 600) {
                    // Code 600 shows only the alert message; onFailRequest is not called.
                    XMessage.alert(getActivity(), "无操作权限！");
                } else {
                    if (response.body() != null) {
                        onFailRequest(response.body().getResultMessage());
                    } else {
                        onFailRequest("服务器请求失败，数据异常");
                    }
                    KLogUtils.d("接口请求失败--------> " + response.body().getResultMessage());
                }
            } else {
                // A null body is treated as a data error and reported with a fixed message.
                onFailRequest("服务器请求失败，数据异常");
                KLogUtils.d("接口请求失败 ------>  response.body()=null");
            }
            end();
        } catch (Exception e) {
            end();
            e.printStackTrace();
        } finally {
            end();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            // Every transport failure reaches the subclass as the same network-error message; the
            // throwable's text is only logged.
            onFailRequest("网络异常");
            KLogUtils.d("error: " + t.getMessage());
        } catch (Exception e) {
            end();
            e.printStackTrace();
        } finally {
            end();
        }
    }

    public abstract void onSuccessRequest(Response<T> response);

    public abstract void onFailRequest(String msg);

    public abstract Call<T> getCall();

    public abstract ProgressDialog getProgressDialog();

    public abstract Activity getActivity();

    public abstract View getViewParent();

}
