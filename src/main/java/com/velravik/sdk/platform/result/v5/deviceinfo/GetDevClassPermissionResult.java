/*
 * Maps each product type named by a class code in the response to the share permissions parsed
 * from that entry's permission string.
 */
package com.velravik.sdk.platform.result.v5.deviceinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.response.v5.deviceinfo.GetDevClassPermissionResponse;
import com.velravik.sdk.sharepermission.DevSharePermission;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Share permissions per product type.
 */
public class GetDevClassPermissionResult extends PlatformApiResult<GetDevClassPermissionResponse> {
    private Map<ProductType, List<DevSharePermission>> sharePermissionMap = new HashMap<>();

    public GetDevClassPermissionResult(GetDevClassPermissionResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetDevClassPermissionResponse response) {
        // Rebuilt on every call; a null response or body leaves an empty map rather than null.
        sharePermissionMap = new HashMap<>();
        if (response == null || response.body == null) {
            return;
        }
        for (GetDevClassPermissionResponse.Body body : response.body) {
            ProductType type = ProductType.getProductType(body.class_code);
            // Class codes with no ProductType are skipped; if two entries map to one type,
            // HashMap.put lets the later one win.
            if (type != null) {
                sharePermissionMap.put(type, DevSharePermission.parseProductPermissionFromJsonStr(body.permission));
            }
        }
    }

    public Map<ProductType, List<DevSharePermission>> getSharePermissionMap() {
        return sharePermissionMap;
    }
}
