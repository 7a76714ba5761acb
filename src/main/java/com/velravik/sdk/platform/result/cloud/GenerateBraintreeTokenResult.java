/*
 * Wraps GenerateBraintreeTokenResponse; the constructor calls createBy, which copies the body's
 * token and customer_id into fields that callers read through getBraintreeToken and getCustomerId.
 */
package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.GenerateBraintreeTokenResponse;

public class GenerateBraintreeTokenResult extends PlatformApiResult<GenerateBraintreeTokenResponse> {

    String customer_id;
    String braintreeToken;

    public GenerateBraintreeTokenResult(GenerateBraintreeTokenResponse generateBraintreeTokenResponse) {
        super(generateBraintreeTokenResponse);
        createBy(generateBraintreeTokenResponse);
    }

    public String getBraintreeToken(){
        return braintreeToken;
    }

    public String getCustomerId(){
        return customer_id;
    }

    @Override
    public void createBy(GenerateBraintreeTokenResponse response) {
        // On a null response both fields stay null.
        if(response!=null){
            GenerateBraintreeTokenResponse.Body body = response.body;
            // The body's token field is stored under the name braintreeToken.
            braintreeToken = body.token;
            customer_id = body.customer_id;
        }

    }
}
