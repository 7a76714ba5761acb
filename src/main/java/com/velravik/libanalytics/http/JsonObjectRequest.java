package com.velravik.libanalytics.http;

import android.text.TextUtils;

import com.velravik.libanalytics.http.net.core.NetworkResponse;
import com.velravik.libanalytics.http.net.core.ParseError;
import com.velravik.libanalytics.http.net.core.Response;
import com.velravik.libanalytics.http.net.core.Tools.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request for retrieving a {@link JSONObject} response body at a given URL, allowing for an
 * optional JSON string to be passed in as part of the request body.
 */
public class JsonObjectRequest extends JsonRequest {

    /**
     * Creates a new request.
     *
     * @param method        the HTTP method to use
     * @param url           URL to fetch the JSON at
     * @param jsonRequest   A JSON string to post with the request. Null is
     *                      allowed and indicates no parameters will be posted along with request.
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors
     */
    public JsonObjectRequest(int method, String url, String jsonRequest,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener,
                errorListener);
    }

    /**
     * Constructor which uses method 0 if <code>jsonRequest</code> is <code>null</code>,
     * or method 1 if a non-null JSON request body is provided.
     *
     * @param url           URL to fetch the JSON at
     * @param jsonRequest   A JSON string to post with the request. Null is allowed and
     *                      indicates no parameters will be posted along with request.
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors.
     */
    public JsonObjectRequest(String url, String jsonRequest, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
        this(jsonRequest == null ? 0 : 1, url, jsonRequest, listener,
                errorListener);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response headers. An unsupported charset name throws
            // UnsupportedEncodingException and ends as a ParseError.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));

            // 无内容响应时返回统一的空消息:
            // {"code":0,"code_msg":"","body":{}}
            if (response.statusCode == 200 && TextUtils.isEmpty(jsonString)) {
                jsonString = "{\n" +
                        "  \"code\": 0,\n" +
                        "  \"code_msg\": \"\",\n" +
                        "  \"body\": {\n" +
                        "  }\n" +
                        "}\n";
            }

            // The body must be a JSON object; a top-level array or plain value also throws
            // JSONException. The cache entry is built from the response headers.
            return Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
