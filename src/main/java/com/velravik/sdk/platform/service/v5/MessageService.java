package com.velravik.sdk.platform.service.v5;

import com.velravik.sdk.platform.base.ModuleService;

public class MessageService extends ModuleService {

}
