/*
 * Declares Retrofit endpoints for creating, modifying, listing members of, deleting and searching
 * families. All five methods post their request object as the body to the same /apiv3/user path,
 * so the serialized body is the only thing that distinguishes one call from another. The host and
 * API version are declared once on the type and cover every method.
 */
package com.velravik.sdk.platform.api;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.family.FamilyCreateRequest;
import com.velravik.sdk.platform.request.family.FamilyDeleteRequest;
import com.velravik.sdk.platform.request.family.FamilyListMemsRequest;
import com.velravik.sdk.platform.request.family.FamilyModifyRequest;
import com.velravik.sdk.platform.request.family.FamilySearchRequest;
import com.velravik.sdk.platform.response.family.FamilyCreateResponse;
import com.velravik.sdk.platform.response.family.FamilyDeleteResponse;
import com.velravik.sdk.platform.response.family.FamilyListMemsResponse;
import com.velravik.sdk.platform.response.family.FamilyModifyResponse;
import com.velravik.sdk.platform.response.family.FamilySearchResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

@ApiVersion(ApiVersion.Version.CMS_V3)
@Host("media.host.example")
public interface FamilyServiceInterface {

    /**
     * The path is repeated as a literal on each method rather than shared through a constant, so
     * moving the endpoint means editing all five annotations.
     */
    @POST("/apiv3/user")
    Observable<FamilyCreateResponse> createFamily(@Body FamilyCreateRequest request);

    @POST("/apiv3/user")
    Observable<FamilyModifyResponse> modifyFamily(@Body FamilyModifyRequest request);

    @POST("/apiv3/user")
    Observable<FamilyListMemsResponse> listFamilyMems(@Body FamilyListMemsRequest request);

    @POST("/apiv3/user")
    Observable<FamilyDeleteResponse> deleteFamily(@Body FamilyDeleteRequest request);

    @POST("/apiv3/user")
    Observable<FamilySearchResponse> searchFamily(@Body FamilySearchRequest request);
}
