/*
 * Serializable holder for a payment client token and customer id, kept in a nested body object.
 * Gson fills it from a reply, and the setters can also build it by hand. Getters return null while
 * body is absent; setters create body on first use.
 */
package com.velravik.sdk.cloud.v5;

import java.io.Serializable;

public class ClientTokenResponse implements Serializable {
    private static final long serialVersionUID = 0;
    /**
     * Gson can fill this from the reply, but no method here exposes it.
     */
    private int code;
    private Body body;

    public String clientToken() {
        if (body != null) {
            return body.client_token;
        }
        return null;
    }

    public String customerId() {
        if (body != null) {
            return body.customer_id;
        }
        return null;
    }

    public void setClientToken(String clientToken) {
        if (body ==null){
            body = new Body();
        }
        body.client_token = clientToken;
    }
    public void setCustomerId(String customerId) {
        if (body ==null){
            body = new Body();
        }
        body.customer_id = customerId;
    }

    /**
     * Field names match the reply's JSON keys, since Gson maps by field name.
     */
    class Body implements Serializable {
        String client_token;
        String customer_id;
    }
}
