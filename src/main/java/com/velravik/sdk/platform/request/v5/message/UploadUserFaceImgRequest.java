/*
 * Builds an HQfrsImportFaceImage request carrying a base64 face picture, its image type and a
 * fixed version string.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;

/**
 * <p>
 * Upload of face picture
 *
 */
public class UploadUserFaceImgRequest extends V5BaseRequest {

    public Body body = new Body();

    public UploadUserFaceImgRequest(String base64, int imageType) {
        // imageType is passed as the base request's second argument and is also stored in the body
        // as image_type.
        super("HQfrsImportFaceImage",imageType);
        body.image_base64 = base64;
        body.image_type = imageType;
        body.version = "100096";
    }



    /**
     * Always returns true; the base64 text is not checked.
     */
    @Override
    public boolean verifyParameters() {
        return true;
    }

    public class Body {
        String image_base64;
        int image_type;



        String version;


    }
}
