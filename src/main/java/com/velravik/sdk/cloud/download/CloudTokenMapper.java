package com.velravik.sdk.cloud.download;

import com.velravik.sdk.platform.entity.cloud.CloudSecurityToken;
import com.velravik.sdk.platform.result.cloud.GetCloudSecurityTokensResult;

import g.d.A;
import g.na;

class CloudTokenMapper implements A<GetCloudSecurityTokensResult, na<CloudSecurityToken>> {
    final CloudRecordDownloadHelper owner;

    CloudTokenMapper(CloudRecordDownloadHelper owner){
        this.owner = owner;
    }
    /**
     * The token list is passed on without any checks, so each token is emitted on its own.
     */
    @Override
    public na<CloudSecurityToken> call(GetCloudSecurityTokensResult getCloudSecurityTokensResult) {
        return na.from(getCloudSecurityTokensResult.getCloudSecurityTokens());
    }
}
