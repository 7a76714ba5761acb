package com.velravik.sdk.platform.api.v5;

public interface AirlinkServiceInterface {

}
