/*
 * Builds a UserHasThirdAccount request under a terminal id, with a list of integer type codes in
 * its body; the list reference is stored without copying.
 */
package com.velravik.sdk.platform.request.v5.thirdlogin;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class UserHasThirdAccountRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<Integer> type_list;
    }

    public UserHasThirdAccountRequest(int terminal, List<Integer> type_list) {
        super("UserHasThirdAccount", terminal);
        body.type_list = type_list;
    }
}
