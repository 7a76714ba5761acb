/*
 * Builds an ObjectModify request with a list of FileObject entries and two ints, rows and pts.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.entity.cloud.FileObject;
import java.util.List;

public class ObjectModifyRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<FileObject> file_objects;
        /**
         * pts here is an int, while UserDeviceGetRecordInfoRequest and UserDeviceRecordListRequest
         * use long for their time values.
         */
        public int pts;
        public int rows;
    }

    public ObjectModifyRequest(int dana_id, List<FileObject> file_objects, int rows, int pts) {
        super("ObjectModify", dana_id);
        body.file_objects = file_objects;
        body.rows = rows;
        body.pts = pts;
    }
}
