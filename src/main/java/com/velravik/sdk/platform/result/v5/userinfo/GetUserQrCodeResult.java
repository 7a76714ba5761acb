/*
 * Takes the QR code string from the response body and keeps it for getQrcode and toString.
 */
package com.velravik.sdk.platform.result.v5.userinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.userinfo.GetUserQrCodeResponse;

public class GetUserQrCodeResult extends PlatformApiResult<GetUserQrCodeResponse> {

    String qrcode;

    public GetUserQrCodeResult(GetUserQrCodeResponse response) {
        super(response);
        createBy(response);
    }

    public String getQrcode() {
        return qrcode;
    }

    @Override
    public String toString() {
        // Example: a qrcode of abc prints as GetUserQrCodeResult{, qrcode='abc'}, because the
        // empty string adds nothing before the comma.
        return "GetUserQrCodeResult{" +
                "" +
                ", qrcode='" + qrcode + '\'' +
                '}';
    }

    @Override
    public void createBy(GetUserQrCodeResponse response) {
        qrcode =  response.body.qr_code;
    }
}
