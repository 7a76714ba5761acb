/*
 * Declares the Retrofit endpoints for family membership: answering invitations, naming members,
 * leaving a home, removing members, joining, inviting and answering join requests. Each of the
 * seven methods posts its request object as the serialized body through @Body to one shared path.
 * Each returns an rx Observable of the matching response type. Nothing in the URL tells the calls
 * apart, so the body is the only part of the request that differs between them.
 */
package com.velravik.sdk.platform.api;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.familyrelationship.DeleteMemberRequest;
import com.velravik.sdk.platform.request.familyrelationship.FamilyInviteRequest;
import com.velravik.sdk.platform.request.familyrelationship.HandleInvitationRequest;
import com.velravik.sdk.platform.request.familyrelationship.HandleJoinFamilyRequest;
import com.velravik.sdk.platform.request.familyrelationship.JoinFamilyRequest;
import com.velravik.sdk.platform.request.familyrelationship.QuitHomeRequest;
import com.velravik.sdk.platform.request.familyrelationship.SetMemberAliasRequest;
import com.velravik.sdk.platform.response.familyrelationship.DeleteMemberResponse;
import com.velravik.sdk.platform.response.familyrelationship.FamilyInviteResponse;
import com.velravik.sdk.platform.response.familyrelationship.HandleInvitationResponse;
import com.velravik.sdk.platform.response.familyrelationship.HandleJoinFamilyResponse;
import com.velravik.sdk.platform.response.familyrelationship.JoinFamilyResponse;
import com.velravik.sdk.platform.response.familyrelationship.QuitHomeResponse;
import com.velravik.sdk.platform.response.familyrelationship.SetMemberAliasResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

@ApiVersion(ApiVersion.Version.CMS_V4)
@Host("media.host.example")
public interface FamilyRelationshipServiceInterface {

    String path = "/v4/user/home";

    @POST(path)
    Observable<HandleInvitationResponse> handleInvitation(@Body HandleInvitationRequest request);


    @POST(path)
    Observable<SetMemberAliasResponse> setMemberAlias(@Body SetMemberAliasRequest request);

    @POST(path)
    Observable<QuitHomeResponse> quitHome(@Body QuitHomeRequest request);

    @POST(path)
    Observable<DeleteMemberResponse> deleteMember(@Body DeleteMemberRequest request);

    /**
     * None of these methods share state; each call depends only on the request object passed in,
     * so they can be issued in any order from this side.
     */
    @POST(path)
    Observable<JoinFamilyResponse>  joinFamily(@Body JoinFamilyRequest request);

    @POST(path)
    Observable<FamilyInviteResponse>  familyInvite(@Body FamilyInviteRequest request);

    @POST(path)
    Observable<HandleJoinFamilyResponse>  handleJoinFamily(@Body HandleJoinFamilyRequest request);
}
