/*
 * Builds a UserOrderCloudCheck request from a device, a TradeStatus and a set of transaction
 * strings, including a sign value, all copied into Body.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.cloud.TradeStatus;

public class UserOrderCloudCheckRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String country;
        public String device;
        public int order_status;
        public String payment_type;
        public String pk_id;
        public String sign;
        public String trans_amount;
        public String trans_currency;
        public String trans_date;
        public String trans_id;
    }

    /**
     * Every parameter except order_status is a String, amounts and dates included, so nothing is
     * parsed or formatted here. With nine String parameters, the argument order must match the
     * signature exactly.
     */
    public UserOrderCloudCheckRequest(int request_id, String device, TradeStatus order_status, String pk_id, String trans_id, String country, String payment_type, String trans_date, String trans_currency, String trans_amount, String sign) {
        super("UserOrderCloudCheck", request_id);
        body.device = device;
        // A null TradeStatus becomes 0; otherwise getValue() supplies the order_status code.
        body.order_status = order_status == null ? 0 : order_status.getValue();
        body.pk_id = pk_id;
        body.trans_id = trans_id;
        body.country = country;
        body.payment_type = payment_type;
        body.trans_date = trans_date;
        body.trans_currency = trans_currency;
        body.trans_amount = trans_amount;
        body.sign = sign;
    }
}
