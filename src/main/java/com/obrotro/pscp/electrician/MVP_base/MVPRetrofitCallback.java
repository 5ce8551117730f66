/*
 * Base Retrofit callback that routes each server reply by the resultCode in its BaseBean body.
 * Code 200 goes to the subclass's onSuccessRequest, and codes 495, 497, 498 and 499 raise a
 * forced-logout dialog. Code 10001 goes to the two-argument onFailRequest, 600 opens a permission
 * alert, and any other code is toasted and passed to the one-argument onFailRequest. Transport
 * failures toast a network error and call the one-argument onFailRequest. On both the response and
 * failure paths, the call is cancelled in a finally block.
 */
package com.obrotro.pscp.electrician.MVP_base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.socks.library.KLog;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;
import com.obrotro.pscp.electrician.widget.message.XMessage;
import com.obrotro.pscp.electrician.widget.worktime.XCallbackListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MVPRetrofitCallback<T extends BaseBean> implements Callback<T> {

    /**
     * Used for toasts and dialogs; accountError casts it to Activity, so account-error replies
     * need an Activity context.
     */
    private Context mContext;
    private boolean LoadingShow = true;

    public MVPRetrofitCallback(Context context, String progressMsg) {
        mContext = context;
    }

    public MVPRetrofitCallback(Context context, boolean loadingShow) {
        mContext = context;
        LoadingShow = loadingShow;
    }

    public MVPRetrofitCallback(Context context) {
        this(context, "");
        mContext = context;
    }

    /**
     * Called only when the body's resultCode is 200; it runs inside the try block, so an exception
     * it throws is logged by KLog rather than reaching Retrofit.
     */
    public abstract void onSuccessRequest(Response<T> response);

    /**
     * Default no-op; receives the message for null bodies, unclassified result codes and network
     * failures.
     */
    public void onFailRequest(String error) {
    }

    /**
     * Default no-op; receives the server's message together with resultCode, and is reached only
     * for code 10001.
     */
    public void onFailRequest(String msg, int resultCode) {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            if (response.body() != null) {
                int resultCode = response.body().getResultCode();
                if (200 == resultCode) {
                    onSuccessRequest(response);
                } else if ((495 == resultCode ||
                        497 == resultCode ||
                        498 == resultCode ||
                        499 == resultCode)) {
                    accountError(resultCode);
                } else if (10001 == resultCode) {
                    //这里是服务器返回错误
                    if (response.body() != null) {
                        onFailRequest(response.body().getResultMessage(), resultCode);
                    }
                } else if (600 == resultCode) {  //无操作权限
                    if (response.body() != null) {
                        requestPermission(response.body().getResultMessage());
                    } else {
                        requestPermission("无操作权限！");
                    }
                } else {
                    // Any other code, for example 500, is shown as a long toast with the server's
                    // message and then passed to onFailRequest.
                    String error = "服务器请求失败，数据异常";
                    //这里是服务器返回错误
                    if (response.body() != null) {
                        error = response.body().getResultMessage();
                    }
                    showErrorMessage(error);
                    onFailRequest(error);
                    KLog.d("接口请求失败--------> " + response.body().getResultMessage());
                }
            } else {
                // A missing body gets the generic failure text but no toast.
                onFailRequest("服务器请求失败，数据异常");
                KLog.d("接口请求失败 ------>  response.body()=null");
            }
        } catch (Exception e) {
            KLog.e(e);
        } finally {
            // Runs after every branch, including a caught exception, so the call is cancelled once
            // the reply is handled.
            hideProgress();
            cancelCall(call);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            hideProgress();
            String error = "网络异常，获取数据失败";
            showErrorMessage(error);
            cancelCall(call);
            onFailRequest(error);
            KLog.e("" + t.getMessage());
            System.out.print("error:" + t.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            hideProgress();
            cancelCall(call);
        }
    }

    private void hideProgress() {
    }

    private void cancelCall(Call<T> call) {
        if (call != null)
            call.cancel();
    }

    /**
     * 显示错误消息
     */
    private void showErrorMessage(String resultMessage) {
        ToastUtils.showLongToast(mContext, resultMessage);
    }

    /**
     * 账号异常(ResultCode)处理(登录超时，异地登录)
     */
    private void accountError(int resultCode) {
        String accountError = "";
        if (495 == resultCode) {
            accountError = "你的账号未登录，请登录";
        } else if (497 == resultCode) {
            accountError = "您的账号有异常，请重新登录。";
        } else if (498 == resultCode) {
            accountError = "您的账号登录超时，请重新登录。";
        } else if (499 == resultCode) {
            accountError = "您的账号异地登陆，请重新登录。";
        } else {
            accountError = "登录异常，请重新登录";
        }
        // When the dialog's callback fires, local login data is cleared first, then the login
        // screen starts as a new cleared task and the current Activity is closed, so saved
        // credentials are gone before LoginActivity appears.
        XMessage.msg(mContext, accountError, new XCallbackListener() {
            @Override
            protected void callback(Object... args) {
                //清除本地数据
                CConfigure.cleanLocalData((Activity) mContext);
                //清空后台服务存储数据
                CConfigure.saveLoginfo((Activity) mContext, "", "");
                //跳转到登录界面
                Intent intent = new Intent((Activity) mContext, LoginActivity.class);
                //这句代码是将其他启用的Activity 遮盖
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ((Activity) mContext).startActivity(intent);
                ActivityUtils.getInstance().closeSelf((Activity) mContext);
            }
        });
    }

    /**
     * 无操作权限
     */
    private void requestPermission(String requestMsg) {
        // Uses the frame library's pop-up alert rather than this package's XMessage, so no logout
        // follows.
        com.evrevex.frame.lllibrary.widget.pop.XMessage.alert(mContext, requestMsg);
    }

}
