/*
 * Converts a GetFreeServiceResponse into FreeServiceInfo entries, one per body item, each holding
 * its package ID, expiry time and a FreeService list parsed from that item's package_param string.
 * createBy runs from the constructor; each element of that JSON array is mapped to
 * GetFreeServiceChildResponse with Gson, then copied into a FreeService with its type and state
 * codes turned into ServiceType and ServiceRecordType. setFreeServiceList can replace the list
 * afterwards.
 */
package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.constant.cloud.ServiceRecordType;
import com.velravik.sdk.platform.constant.cloud.ServiceType;
import com.velravik.sdk.platform.entity.cloud.FreeService;
import com.velravik.sdk.platform.entity.cloud.FreeServiceInfo;
import com.velravik.sdk.platform.response.cloud.GetFreeServiceChildResponse;
import com.velravik.sdk.platform.response.cloud.GetFreeServiceResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GetFreeServiceResult extends PlatformApiResult<GetFreeServiceResponse> {

    private List<FreeServiceInfo> freeServiceInfos;

    public GetFreeServiceResult(GetFreeServiceResponse response) {
        super(response);
        createBy(response);
    }

    public List<FreeServiceInfo> getFreeServiceList(){
        return freeServiceInfos;
    }

    public void setFreeServiceList(List<FreeServiceInfo> freeServices){
        freeServiceInfos = freeServices;

    }

    @Override
    public void createBy(GetFreeServiceResponse response) {
        List<GetFreeServiceResponse.Body> bodyList = response.body;
        FreeService freeService;
        // Only a reply code of 0 with a non-null body builds the list; otherwise freeServiceInfos
        // keeps its previous value, null unless a list was set.
        if(response.getCode() == 0 && bodyList != null){
            freeServiceInfos = new ArrayList<>();
            for (GetFreeServiceResponse.Body body : bodyList){
                FreeServiceInfo freeServiceInfo = new FreeServiceInfo();
                freeServiceInfo.setPackageId(body.package_id);
                freeServiceInfo.setExpireTime(body.expire_time);
                List<FreeService> list = new ArrayList<>();
                Gson gson = new Gson();
                // package_param holds a JSON array as a string: a string with two objects gives
                // two child responses and so two FreeService entries, while a value that is not an
                // array makes getAsJsonArray throw.
                JsonArray jsonArray = new JsonParser().parse(body.package_param).getAsJsonArray();
                List<GetFreeServiceChildResponse> freeServiceChildResponseList = new ArrayList<>();
                for (JsonElement element : jsonArray){
                    freeServiceChildResponseList.add(gson.fromJson(element,GetFreeServiceChildResponse.class));
                }
                for (GetFreeServiceChildResponse childResponse : freeServiceChildResponseList){
                    freeService = new FreeService();
                    freeService.setNum(childResponse.num);
                    freeService.setServiceId(childResponse.service_id);
                    freeService.setServiceName(childResponse.service_name);
                    freeService.setServiceType(ServiceType.getType(childResponse.service_type));
                    freeService.setSpaceSize(childResponse.space_size);
                    freeService.setTimeLen(childResponse.time_len);
                    // The record type comes from service_state, looked up through
                    // ServiceRecordType.getType.
                    freeService.setServiceRecordType(ServiceRecordType.getType(childResponse.service_state));
                    list.add(freeService);
                }
                freeServiceInfo.setFreeServices(list);
                freeServiceInfos.add(freeServiceInfo);
            }
        }
    }
}
