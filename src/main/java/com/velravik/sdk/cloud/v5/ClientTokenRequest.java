package com.velravik.sdk.cloud.v5;

/**
 * Body of the direct client token request: the user token and the client type.
 */
public class ClientTokenRequest {
    public String token;
    public int client_type;

    public ClientTokenRequest(String token, int clientType) {
        this.token = token;
        this.client_type = clientType;
    }
}
