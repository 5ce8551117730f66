/*
 * Wraps Volley: callers set listeners, merge request parameters with addParams, then call a POST
 * or GET method that builds the request and hands it to VolleyUtil's queue. When application,
 * mContext and mHandler are all set, the POST methods first check connectivity. If offline, they
 * send NO_NET to mHandler instead of sending the request.
 */
package com.obrotro.pscp.electrician.net;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.obrotro.pscp.electrician.base.BaseApplication;
import com.obrotro.pscp.electrician.eventbus.EventbusMsgCode;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpUtils {
	private BaseApplication application;
	
	/** 用于检查网络状态的上下文 */
	private Context mContext;
	
	/**
	 * Built by addParams and sent as the body of every POST; stays null until addParams runs.
	 */
	private JSONObject param;
	private Response.Listener<JSONObject> listener;
	private Response.ErrorListener errorListener;
	private Response.Listener<String> strListener;
	private Handler mHandler;
	
	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}
	
	public void setApplication(BaseApplication application) {
		this.application = application;
	}
	
	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	/**
	 * Basic parameters go in first, so an external key with the same name overwrites the basic
	 * value. The JSON body is a snapshot taken now, so later changes to the map are not sent.
	 */
	public void addParams(Context context, Map<String, Object> externalParam) {

		Map<String, Object> maps = new HashMap<String, Object>();
		maps.putAll(CommonUtils.obtainBasicParams(context));
		maps.putAll(externalParam);

		param = new JSONObject(maps);

	}

	public void setListener(Response.Listener<JSONObject> listener) {
		this.listener = listener;
	}

	public void setErrorListener(Response.ErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	public void setStrListener(Response.Listener<String> strListener) {
		this.strListener = strListener;
	}

	/** Post请求 */
	public void doVolleyPostByJson(Context context, Activity aty, String url) {

		// Only this POST variant and doVolleyGet refuse to send without both listeners;
		// doVolleyPostByJsonByTag does not check them.
		if (listener == null || errorListener == null) {
			ToastUtils.showMomentToast(aty,context,"请求格式不正确，请检查代码");
			return;
		}

		// If any of the three is missing, the connectivity check is skipped and the request is
		// queued directly.
		if (application == null || mContext == null || mHandler == null) {
			KJJsonObjectRequest jsonRequest = new KJJsonObjectRequest(Method.POST, url, param, listener,
					errorListener);
			VolleyUtil.addRequest(jsonRequest);
			
			return;
		}

		boolean isNetworkAvailable = BaseApplication.checkNet(mContext);

		// When offline, neither listener is called; the caller learns of it only through the
		// handler message.
		if (!isNetworkAvailable) {
			// 网络不可用，发送空消息到注册的mHandler，提示用户
			mHandler.sendEmptyMessage(EventbusMsgCode.NO_NET);
		} else {
			KJJsonObjectRequest jsonRequest = new KJJsonObjectRequest(Method.POST, url, param, listener,
					errorListener);
			VolleyUtil.addRequest(jsonRequest);
		}
	}

	/** Post tag请求 */
	public void doVolleyPostByJsonByTag(final Context context, String url, String tag) {

		if (application == null || mContext == null || mHandler == null) {
			KJJsonObjectRequest jsonRequest = new KJJsonObjectRequest(Method.POST, url, param, listener,
					errorListener, tag);
			VolleyUtil.addRequest(jsonRequest);
			return;
		}
		boolean isNetworkAvailable = BaseApplication.checkNet(mContext);
		if (!isNetworkAvailable) {
			// 网络不可用，做相应提示
			mHandler.sendEmptyMessage(EventbusMsgCode.NO_NET);
		} else {
            KJJsonObjectRequest jsonRequest = new KJJsonObjectRequest(Method.POST, url, param, listener,
					errorListener, tag);
			VolleyUtil.addRequest(jsonRequest);
		}
	}
	
	/** Get 请求 */
	public void doVolleyGet(Context context, Activity aty, String url,String tag) {
		if (strListener == null || errorListener == null) {
			
			ToastUtils.showMomentToast(aty,context,"请求格式不正确，请检查代码");
			
			return;
		}

		// The GET ignores param and skips the network check; the reply arrives as a String through
		// strListener.
		KJNormObjectRequest kjObjectRequest = new KJNormObjectRequest(Method.GET, url, strListener, errorListener,tag);

		VolleyUtil.addRequest(kjObjectRequest);

	}

	
}
