/*
 * Carries the view points returned for a device query as a list of Body entries, each holding one
 * point's coordinates, image, display name and two identifiers. getRelateRequestClass pairs this
 * response with GetDeviceVisitPointRequest.
 */
package com.velravik.sdk.platform.response.iotdevice;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.iotdevice.GetDeviceVisitPointRequest;

import java.util.List;

public class GetDeviceVisitPointResponse extends BaseResponse {

    public List<Body> body;


    @Override
    public Class<GetDeviceVisitPointRequest> getRelateRequestClass() {
        return GetDeviceVisitPointRequest.class;
    }

    public class Body {
        /**
         * 视图点坐标，用于移动时的跟踪
         */
        public int[] position;
        /**
         * 视图点形象描述
         */
        public String image_url;
        /**
         * 方面理解的视图点名称
         */
        public String name;
        /**
         * 人性化的视图点编号
         */
        public String point_id;
        /**
         * 真正在移动平台上使用的视图点编号
         */
        public int point_int_id;
    }

}
