package com.velravik.sdk.platform.request.v5.userinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class UserInfosRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public Object arg2;
        public List<String> user_names;
    }

    public UserInfosRequest(int terminal, List<String> user_names, Object arg2) {
        super("UserInfos", terminal);
        body.user_names = user_names;
        body.arg2 = arg2;
    }
}
