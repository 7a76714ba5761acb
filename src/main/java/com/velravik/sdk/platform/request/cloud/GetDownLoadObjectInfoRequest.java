/*
 * Builds a GetDownLoadObjectInfo request from a list of file object ids, an offset from the
 * object's start and a row count, all stored in Body unchanged.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class GetDownLoadObjectInfoRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<String> file_object_id_list;
        public int offset_from_obj_start;
        public int rows;
    }

    public GetDownLoadObjectInfoRequest(int request_id, List<String> file_object_id_list, int offset_from_obj_start, int rows) {
        super("GetDownLoadObjectInfo", request_id);
        // The list is held by reference, so later changes by the caller show up in the body.
        body.file_object_id_list = file_object_id_list;
        body.offset_from_obj_start = offset_from_obj_start;
        body.rows = rows;
    }
}
