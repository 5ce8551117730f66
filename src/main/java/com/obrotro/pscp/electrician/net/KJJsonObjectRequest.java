/*
 * Volley JSON request preset with a timeout and a tag.
 */
package com.obrotro.pscp.electrician.net;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * <p>
 * <b>类描述</b>： Volley 请求方式，以 JSON 提交参数并接收 JSON 格式的数据；
 * </p>
 */
public class KJJsonObjectRequest extends JsonObjectRequest {

	public KJJsonObjectRequest(int method, String url, JSONObject jsonRequest,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String tag) {
		super(method, url, jsonRequest, listener, errorListener);

		// 15000 ms timeout, 0 retries and a backoff multiplier of 1.0, so a slow request fails
		// once after 15 s and is not sent again.
		setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));

		setTag(tag);
	}

	public KJJsonObjectRequest(int method, String url, JSONObject jsonRequest,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		// Falls back to KJNormObjectRequest.TAG, so requests made without a tag share it and can
		// be cancelled together by that tag.
		this(method, url, jsonRequest, listener, errorListener, KJNormObjectRequest.TAG);
	}

}
