/*
 * Builds an ObjectDel request carrying a list of file object ids. The list is kept by reference,
 * so caller changes made afterwards appear in the body.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class ObjectDelRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<String> file_object_id_list;
    }

    public ObjectDelRequest(int dana_id, List<String> file_object_id_list) {
        super("ObjectDel", dana_id);
        body.file_object_id_list = file_object_id_list;
    }
}
