package com.velravik.sdk.platform.response.message.v4;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.message.v4.GetPushMsgListRequest;

import java.util.List;

/**
 * getRelateRequestClass names GetPushMsgListRequest as the request this response belongs to.
 */
public class GetPushMsgListResponse extends BaseResponse{

	public List<Body> body;

	@Override
	public Class<GetPushMsgListRequest> getRelateRequestClass() {
		return GetPushMsgListRequest.class;
	}

	/**
	 * Body defines no toString, so each list entry prints as the default Object text, not its
	 * fields.
	 */
	@Override
	public String toString() {
		return "GetPushMsgListResponse{" +
				"body=" + body +
				'}';
	}

	/**
	 * record_flag, time_len and att_flag use zero or negative values for "none" or "abnormal".
	 * Check their sign before using any duration or attachment.
	 */
	public class Body {

		/**
		 * 平台注册信息，推送message id
		 */
		public String push_id;
		/**
		 * 消息创建时间
		 */
		public long create_time;
		/**
		 * 通道索引
		 */
		public int chan_no;
		/**
		 * 告警等级
		 */
		public int alarm_level;
		/**
		 * 告警时间点
		 */
		public long alarm_time;
		/**
		 * 告警开始时间
		 */
		public long start_time;
		/**
		 * 设备id
		 */
		public String device_id;
		/**
		 * 消息id
		 */
		public int msg_id;
		/**
		 * 消息类型
		 */
		public int msg_type;
		/**
		 * 消息体
		 */
		public String msg_body;
		/**
		 * 消息标题
		 */
		public String msg_title;
		/**
		 * 实际报警上报的device_id
		 */
		public String alarm_raw_deviceid;
		/**
		 * 报警名称备注
		 */
		public String reporter_remark;
		/**
		 * 报警ipc名称
		 */
		public String reporter_name;

		/**
		 * 已定
		 * 报警ipc实际名称
		 */
		public String reporter_like_name;
		/**
		 * 消息状态，1.未读  2.已读
		 */
		public int msg_status;
		/**
		 * 推送时刻的设备状况
		 */
		public int state;
		/**
		 * 0表示就传了时间点，无视频；>0表示有视频；-1异常
		 */
		public int record_flag;
		/**
		 * 报警时长，单位秒，<=0表示无该信息
		 */
		public int time_len;
		/**
		 * 告警实时视频时长
		 */
		public int real_time_len;
		/**
		 * 0: 无附件 1: 有附件 -1: 异常
		 */
		public int att_flag;
		/**
		 * 附件路径
		 */
		public String att_path;
		/**
		 * 0为无附件，其他：为各种后缀名，全大写 图片：PNG, JPG，
		 * 音频：mp3, M4A， BMP 视频：MP4
		 */
		public String att_type;
		/**
		 * 0:内网   非0:外网 云存储精简版不支持外网，默认返回内网地址
		 */
		public int save_site;
		/**
		 * 已定
		 * 设备绝对路径(包含文件名)
		 */
		public String save_path;
	}
}
