/*
 * Volley string request with a 15-second timeout and no retries, tagged so it can be found or
 * cancelled by tag.
 */
package com.obrotro.pscp.electrician.net;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * <p>
 * <b>类描述</b>： Volley 请求方式，向服务器请求普通文本格式的数据；
 * </p>
 */
public class KJNormObjectRequest extends StringRequest {

	public final static String TAG = "DNVooley";

	public KJNormObjectRequest(int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, String tag) {
		super(method, url, listener, errorListener);
		
		setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
		
		setTag(tag);
	}


	/**
	 * Uses StringRequest's GET constructor and always tags the request with TAG instead of a
	 * caller's tag.
	 */
	public KJNormObjectRequest(String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(url, listener, errorListener);
		
		setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
		
		setTag(TAG);
	}

}
