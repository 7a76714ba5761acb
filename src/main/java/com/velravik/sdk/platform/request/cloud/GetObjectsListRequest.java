/*
 * Builds a GetObjectsList request for one device. The two enum arguments become int codes, while
 * the device id, sort key, row count and first row number are copied as given.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.cloud.FileObjectReqType;
import com.velravik.sdk.platform.constant.cloud.FileObjectSortMethod;

public class GetObjectsListRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
        public int file_object_req_type;
        public int first_row_number;
        public int rows;
        public String sort_key;
        public int sort_method;
    }

    /**
     * Argument order differs from field order: rows comes before first_row_number, so the trailing
     * values (20, 40) set rows=20 and first_row_number=40.
     */
    public GetObjectsListRequest(int dana_id, String device_id, FileObjectReqType file_object_req_type, FileObjectSortMethod sort_method, String sort_key, int rows, int first_row_number) {
        super("GetObjectsList", dana_id);
        body.device_id = device_id;
        // A null request type or sort method is sent as 0; otherwise getValue() provides the code.
        body.file_object_req_type = file_object_req_type == null ? 0 : file_object_req_type.getValue();
        body.sort_method = sort_method == null ? 0 : sort_method.getValue();
        body.sort_key = sort_key;
        body.rows = rows;
        body.first_row_number = first_row_number;
    }
}
