/*
 * Sends a GET or POST with name-value parameters through a new Apache HttpClient and hands back
 * the response body. requestEntity picks the request by method code: 1 for GET with the parameters
 * in the query string, 2 for POST with them as a form body, both encoded in GB18030. openStream
 * wraps it and returns the entity's content stream. Any status other than 200 yields null.
 */
package com.miridor.folkprescription.storage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * HTTP请求辅助类
 */
public class HttpHelper {

	public static InputStream openStream(String url,
			ArrayList<BasicNameValuePair> params, int method) throws IOException {
		HttpEntity entity = requestEntity(url, params, method);
		return entity != null ? entity.getContent() : null;
	}

	public static HttpEntity requestEntity(String url,
			ArrayList<BasicNameValuePair> params, int method) throws IOException {
		HttpEntity result = null;
		HttpClient httpClient = new DefaultHttpClient();
		HttpParams hp = httpClient.getParams();
		
		// 设置连接超时和读取数据（请求）超时的时间，以毫秒为单位  
	    HttpConnectionParams.setConnectionTimeout(hp, 30000);  
	    // Both limits are 30000 ms: 30 seconds to connect and 30 seconds of silence while reading.
	    HttpConnectionParams.setSoTimeout(hp, 30000); 
		HttpUriRequest request = null;
		if (method == 1) {
			// GET方式
			StringBuilder tribUrl = new StringBuilder(url);
			if ((params != null) && (!params.isEmpty())) {
				tribUrl.append('?');
				for (BasicNameValuePair param : params) {
					tribUrl.append(param.getName()).append('=').append(URLEncoder.encode(param.getValue(), "GB18030")).append('&');
				}
				// Drops the trailing '&': parameters a=1 and b="x y" turn url into url?a=1&b=x+y.
				tribUrl.deleteCharAt(tribUrl.length() - 1);
			}
			 request = new HttpGet(tribUrl.toString());
		} else if (method == 2) {
			// POST方式
			request = new HttpPost(url);
			if ((params != null) && (!params.isEmpty())) {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(params, "GB18030"));
			}
		}

		HttpResponse response = httpClient.execute(request);
		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			result = response.getEntity();
		}
		return result;
	}
}
