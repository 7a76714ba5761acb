/*
 * Returns system messages as a list of Body entries whose msg_body is left as raw JSON. msg_type
 * selects which typed shape applies: the static ShareMsgBody, PayMsgBody and CloudExpireMsgBody
 * classes cover share, pay-completion and cloud-expiry messages. getRelateRequestClass ties this
 * response to GetSysMsgListRequestV5.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.message.GetSysMsgListRequestV5;
import com.google.gson.JsonElement;

import java.util.List;

public class GetSysMsgListResponseV5 extends BaseResponse {
	public List<Body> body;

	@Override
	public Class<GetSysMsgListRequestV5> getRelateRequestClass() {
		return GetSysMsgListRequestV5.class;
	}

	/**
	 * Declared static, so it can be created without an enclosing response instance, for example
	 * when msg_body is converted after the response has been parsed.
	 */
	public static class ShareMsgBody {
		public String receiver_name;
		public String device_name;
		public String device_id;
		public int action;
		public String sender_id;
		public String sender_name;
	}

	public static class PayMsgBody {
		public int trial_duration;
		public String plan_name;
		public String device_name;
		public String trial_duration_unit;
		public String pay_day;
		public String money;
		public String card_number;
		public String pay_method;
	}

	public static class CloudExpireMsgBody {
		public int trial_duration;
		public String plan_name;
		public String device_name;
	}

	/**
	 * Here msg_id is a String, unlike the int msg_id used by device messages.
	 */
	public class Body {
		/**
		 * 消息ID
		 */
		public String msg_id;
		/**
		 * 消息创建时间
		 */
		public long create_time;
		/**
		 * 扩展字段信息，可根据msg_type转成对应的Javabean
		 */
		public JsonElement msg_body;
		/**
		 * 消息状态，1未处理 2已处理
		 */
		public int status;
		/**
		 * 该消息是否已阅读 0否 1是
		 */
		public int is_read;
		/**
		 * 消息类型。1：分享设备信息消息
		 * 2.单次付费过期：CloudExpireMsgBody
		 * 3单次付费支付完成提醒：PayMsgBody
		 */
		public int msg_type;
	}
}
