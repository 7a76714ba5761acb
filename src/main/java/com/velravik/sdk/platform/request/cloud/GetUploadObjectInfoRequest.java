/*
 * Builds a GetUploadObjectInfo request from FileObject entries plus a position and a length, all
 * stored in Body as given.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.entity.cloud.FileObject;
import java.util.List;

public class GetUploadObjectInfoRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<FileObject> file_objects;
        public int length;
        public int position;
    }

    /**
     * position comes before length in the arguments, while Body declares length first; both are
     * int, so a swapped call still compiles.
     */
    public GetUploadObjectInfoRequest(int dana_id, List<FileObject> file_objects, int position, int length) {
        super("GetUploadObjectInfo", dana_id);
        body.file_objects = file_objects;
        body.position = position;
        body.length = length;
    }
}
