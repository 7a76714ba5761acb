/*
 * Builds a GetRegionCodes request whose body holds a language code taken from the Language enum.
 */
package com.velravik.sdk.platform.request.v5.client;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.countrycode.Language;

public class GetRegionCodesRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int language;
    }

    public GetRegionCodesRequest(int type, Language language) {
        super("GetRegionCodes", type);
        // A null language gives 0; otherwise the result of getValue() is stored.
        body.language = language == null ? 0 : language.getValue();
    }
}
