/*
 * Builds an ObjectAdd request holding one FileObject plus type, path and server strings.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.entity.cloud.FileObject;

public class ObjectAddRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public FileObject file_object;
        public String path;
        public String server;
        public String type;
    }

    /**
     * Arguments arrive as type, path, server; all three are Strings, so another order compiles but
     * fills the wrong fields.
     */
    public ObjectAddRequest(int dana_id, FileObject file_object, String type, String path, String server) {
        super("ObjectAdd", dana_id);
        body.file_object = file_object;
        body.type = type;
        body.path = path;
        body.server = server;
    }
}
