/*
 * Response listing stored objects. Each entry has an id, an object_name and a cloud_object_name,
 * an int size, type, flag and create_time, and a pre_dir_id; getRelateRequestClass ties it to
 * GetObjectsListRequest.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetObjectsListRequest;
import java.util.List;

public class GetObjectsListResponse extends BaseResponse {
    public List<Body> body;

    public class Body {
        public String cloud_object_name;
        public int create_time;
        public int flag;
        public String id;
        public String object_name;
        public int object_size;
        public int object_type;
        public String pre_dir_id;
    }

    @Override
    public Class<GetObjectsListRequest> getRelateRequestClass() {
        return GetObjectsListRequest.class;
    }
}
