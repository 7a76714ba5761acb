/*
 * Base for JSON requests. The queue sends the UTF-8 bytes of the body string with a JSON content
 * type, a subclass parses the answer into a JSONObject, and deliverResponse passes it to the
 * listener on the main thread.
 */
package com.velravik.libanalytics.http;

import com.velravik.libanalytics.http.net.core.Request;
import com.velravik.libanalytics.http.net.core.Response;

import org.json.JSONObject;

import java.nio.charset.Charset;

/**
 * A request whose body is a JSON text (UTF-8) and whose answer is a JSON object handed to the
 * listener.
 */
public abstract class JsonRequest extends Request<JSONObject> {

    private static final String PROTOCOL_CONTENT_TYPE = "application/json; charset=utf-8";

    private final Response.Listener<JSONObject> listener;
    private final String requestBody;

    public JsonRequest(int method, String url, String requestBody, Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.requestBody = requestBody;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // A null listener is allowed; the parsed result is then dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        // A null body gives null, so the network layer sends neither a body nor a Content-Type.
        return requestBody == null ? null : requestBody.getBytes(Charset.forName("UTF-8"));
    }
}
