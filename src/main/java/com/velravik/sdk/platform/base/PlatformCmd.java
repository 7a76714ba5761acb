/*
 * Holds a flat table of public static final String constants and nothing else: no methods, no
 * instance state and no setup order to respect, since every value is a literal fixed at compile
 * time. Callers name a constant instead of typing its text, and the text is all that links them.
 * Many fields are aliases with identical text, often one unprefixed and one with a V4 or V5
 * prefix, so code that compares by value cannot tell which alias was used. The grouping comments
 * such as Family, Issue or Watch only order the fields and have no effect on values.
 */
package com.velravik.sdk.platform.base;

/**
 * Declares no constructor, so Java supplies a public no-argument one, but an instance carries no
 * fields of its own; reach every member through the class name. Each field is a compile-time
 * constant, so its text is copied into every class that reads it, and changing a value here
 * reaches those classes only after they are recompiled. Two fields with the same text cannot both
 * be case labels in one switch, because that is a duplicate label and does not compile.
 */
public class PlatformCmd {
    //V4
    public static final String USER_SET_LIKE = "UserSetLike";
    /**
     * Same text as USER_DEVICE_ADD in the device section, so the V4 prefix changes only the field
     * name. String.equals reports the two as equal, and so does ==, because identical literals
     * share one interned instance.
     */
    public static final String V4_USER_DEVICE_ADD = "UserDeviceAdd";
    /**
     * Pairs with V4_USER_GET_LIKE, which holds the same text; USER_SET_LIKE above and
     * V4_USER_SET_LIKE likewise share "UserSetLike".
     */
    public static final String USER_GET_LIKE = "UserGetLike";
    /**
     * V4_USER_DEVICE_DETAIL_INFO, V4_USER_DEVICE_EDIT and V4_USER_DEVICE_DEL each repeat the text
     * of the matching unprefixed USER_DEVICE_ field, so editing one value without its twin makes
     * two names that matched stop matching.
     */
    public static final String V4_USER_DEVICE_DETAIL_INFO = "UserDeviceDetailInfo";
    public static final String V4_USER_DEVICE_EDIT = "UserDeviceEdit";
    public static final String V4_USER_DEVICE_DEL = "UserDeviceDel";
    /**
     * Three fields carry this text: VERIFY_USER_NAME, V4_VERIFY_USER_NAME and V5_VERIFY_USER_NAME,
     * and any of them compares equal to the others.
     */
    public static final String VERIFY_USER_NAME = "VerifyUserName";
    public static final String V4_VERIFY_USER_NAME = "VerifyUserName";
    /**
     * The text ends in "V2", which sets it apart from "UserRegCheck" in V5_USER_REG_CHECK and
     * USER_REG_CHECK; equals is exact and fails between them, but a startsWith test on
     * "UserRegCheck" would accept both.
     */
    public static final String USER_REG_CHECK_V2 = "UserRegCheckV2";
    public static final String V5_USER_REG_CHECK = "UserRegCheck";
    /**
     * Registration text depends on the field: this one is "UserReg", USER_REG and V4_USER_REG are
     * "UserRegRequest", and USER_REG_V2 is "UserRegV2", so the chosen field decides which of three
     * strings is used.
     */
    public static final String V5_USER_REG = "UserReg";
    public static final String V4_USER_REG_CHECK_V2 = "UserRegCheckV2";
    /**
     * V5_USER_FORGET_PWD_CHECK equals USER_FORGOT_PASSWORD_CHECK, and V5_USER_FORGET_PWD equals
     * USER_FORGOT_PASSWORD; in every one of these texts the word is "Forget", even where the field
     * name says FORGOT.
     */
    public static final String V5_USER_FORGET_PWD_CHECK = "UserForgetPwdCheck";
    public static final String V5_USER_FORGET_PWD = "UserForgetPwd";
    public static final String USER_FORGOT_PASSWORD_CHECK = "UserForgetPwdCheck";
    public static final String USER_FORGOT_PASSWORD = "UserForgetPwd";
    /**
     * SET_MEM_REMARKS and SET_MEMRE_MARKS hold the same text, so either name can stand wherever
     * the other is expected.
     */
    public static final String SET_MEM_REMARKS = "SetMemRemarks";
    public static final String SET_MEMRE_MARKS = "SetMemRemarks";
    public static final String SET_MEM_STATUS = "SetMemStatus";
    /**
     * USER_LOGOUT and V5_USER_LOGOUT are equal.
     */
    public static final String USER_LOGOUT = "UserLogout";
    public static final String V5_USER_LOGOUT = "UserLogout";
    /**
     * Login has two different texts: "UserLogin" here and "UserAuth" in USER_AUTH, so these two
     * fields are not aliases.
     */
    public static final String V5_USER_LOGIN = "UserLogin";
    public static final String USER_HB = "UserHb";
    /**
     * BIND_THIRD_ACCOUNT and UNBIND_THIRD_ACCOUNT differ only by the leading "Un"; a contains or
     * endsWith test on "BindThirdAccount" accepts both, so exact equality is needed to keep them
     * apart.
     */
    public static final String BIND_THIRD_ACCOUNT = "BindThirdAccount";
    public static final String UNBIND_THIRD_ACCOUNT = "UnbindThirdAccount";
    public static final String USER_HAS_THIRD_ACCOUNT = "UserHasThirdAccount";
    /**
     * "RefreshAccessToken" is a different string from PRODUCE_ACCESS_TOKEN's "ProduceAccessToken",
     * and this V5 field has no unprefixed alias.
     */
    public static final String V5_REFRESH_ACCESS_TOKEN = "RefreshAccessToken";
    /**
     * 获取设备的wifi密码
     */
    public static final String V5_GET_DEVICE_WIFI_PASS = "GetDeviceWifiPass";
    /**
     * 设置用户头像
     */
    public static final String USER_SET_PHOTO = "UserSetPhoto";
    /**
     * Alias of USER_SET_PHOTO; both hold "UserSetPhoto".
     */
    public static final String V5_USER_SET_PHOTO = "UserSetPhoto";
    /**
     * 通过二维码获取用户名
     */
    public static final String GET_USER_NAME_BY_QRCODE = "GetUserNameByQrCode";
    /**
     * 设置用户签名
     */
    public static final String USER_SET_SIGN = "UserSetSign";
    /**
     * Alias of USER_SET_SIGN with the same text.
     */
    public static final String V5_USER_SET_SIGN = "UserSetSign";
    /**
     * 获取用户二维码图片
     */
    public static final String GET_USER_QR_CODE = "GetUserQrCode";
    //Family
    /**
     * 创建家庭
     */
    public static final String FAMILY_ADD = "FamilyAdd";
    /**
     * 查询用户所属家庭
     */
    public static final String FAMILY_LIST = "FamilyList";
    /**
     * 搜索家庭
     */
    public static final String SEARCH_FAMILY = "SearchFamily";
    /**
     * 添加家庭成员请求
     */
    public static final String FAMLIY_ADD_MEMBER = "FamilyAddMember";
    /**
     * 添加家庭成员应答
     */
    public static final String FAMLIY_CONFIRM_MEMBER = "FamilyConfirmMember";
    /**
     * 删除家庭成员
     */
    public static final String FAMLIY_DEL_MEMBER = "FamilyDelMember";
    /**
     * 获取家庭成员列表
     */
    public static final String FAMILY_LIST_MEMBER = "FamilyListMember";
    /**
     * 退出家庭
     */
    public static final String QUITE_FAMILY = "QuiteFamily";
    /**
     * 解散家庭
     */
    public static final String FAMILT_DEL = "FamilyDel";
    /**
     * 编辑家庭配置
     */
    public static final String FAMILY_EDIT = "FamilyEdit";
    /**
     * 编辑家庭成员状态
     */
    public static final String FAMLIY_EDIT_MEMBER = "FamilyEditMember";
    /**
     * 获取家庭设备列表
     */
    public static final String FAMILY_DEVICE_LIST = "FamilyDeviceList";

    //Issue
    /**
     * 创建故障反馈
     */
    public static final String ISSUE_ADD = "IssueAdd";
    /**
     * 添加故障附件信息
     */
    public static final String ISSUE_ADD_ATT = "IssueAddAtt";
    /**
     * 查询故障反馈信息
     */
    public static final String ISSUE_LIST = "IssueList";

    //Object
    /**
     * 新增服务对象
     */
    public static final String OBJECT_ADD = "ObjectAdd";
    /**
     * 删除服务对象
     */
    public static final String OBJECT_DEL = "ObjectDel";
    /**
     * 修改服务对象
     */
    public static final String OBJECT_MODIFY = "ObjectModify";

    //User
    /**
     * 注册
     */
    public static final String USER_REG = "UserRegRequest";
    /**
     * 用户登录
     */
    public static final String USER_AUTH = "UserAuth";
    /**
     * 获取用户信息
     */
    public static final String USER_INFO = "UserInfo";
    /**
     * V5_USER_INFO, V5_USER_INFOS and V5_USER_EDIT each copy the text of the unprefixed field just
     * above them; "UserInfo" and "UserInfos" differ by one trailing letter, so only exact equality
     * keeps the single and multi-user forms apart.
     */
    public static final String V5_USER_INFO = "UserInfo";
    /**
     * 获取多个用户信息
     */
    public static final String USER_INFOS = "UserInfos";
    public static final String V5_USER_INFOS = "UserInfos";
    /**
     * 编辑用户信息
     */
    public static final String USER_EDIT = "UserEdit";
    public static final String V5_USER_EDIT = "UserEdit";

    // Watch
    /**
     * 查询设备的关注人数和被关注人数
     */
    public static final String LIST_DEVICE_WATCH_INFO = "ListDeviceWatchInfo";
    /**
     * 上报已关注设备
     */
    public static final String REPORT_DEVICE_WATCH_INFO = "ReportDeviceWatchInfo";

    //设备、网关、插座
    /**
     * 向用户添加设备
     */
    public static final String USER_DEVICE_ADD = "UserDeviceAdd";
    /**
     * 查询用户设备列表
     */
    public static final String USER_DEVICE_LIST = "UserDeviceList";
    /**
     * 查询用户设备详细信息
     */
    public static final String USER_DEVICE_DETAIL_INFO = "UserDeviceDetailInfo";
    /**
     * 编辑用户设备信息
     */
    public static final String USER_DEVICE_EDIT = "UserDeviceEdit";
    /**
     * 删除用户设备
     */
    public static final String USER_DEVICE_DEL = "UserDeviceDel";
    /**
     * 作为管理员，请求对其他用户共享设备
     */
    public static final String USER_DEVICE_SHARE = "UserDeviceShare";
    /**
     * 查询用户共享设备列表
     */
    public static final String USER_DEVICES_SHARE_LIST = "UserDevicesShareList";
    /**
     * 作为被共享方，接受或拒绝共享请求
     */
    public static final String HANDLE_USER_DEVICE_SHARE = "HandleUserDeviceShare";
    /**
     * 作为共享方或被共享方，取消共享(已经生效的共享)
     */
    public static final String USER_DEVICE_SHARE_DEL = "UserDeviceShareDel";
    /**
     * 将设备绑定到某个云服务
     */
    public static final String BIND_SERVICE_TO_DEVICE = "BindServiceToDevice";
    /**
     * 查询设备信息
     */
    public static final String DEVICE_INFO = "DeviceInfo";
    /**
     * Alias of DEVICE_INFO; PLUG_GET_DEVICE_INFO is a separate string, "PlugGetDeviceInfo".
     */
    public static final String V4_DEVICE_INFO = "DeviceInfo";
    /**
     * 查询多个设备的状态
     */
    public static final String QUERY_DEVICES_STATE = "QueryDeviceState";
    /**
     * 查询设备运行状态
     */
    public static final String HOMELIFE_DEVICE_STATE = "HomelifeDeviceState";
    /**
     * 设备Rom更新检查
     */
    public static final String V4_DEVICE_ROM_CHECK = "DeviceRomCheck";
    /**
     * 上报设备的门铃状态
     */
    public static final String REPORT_DOORBELL_STATE = "ReportDoorBellState";
    /**
     * REPORT_DOORBELL_STATE, V4_REPORT_DOORBELL_STATE and V5_REPORT_DOORBELL_STATE all hold
     * "ReportDoorBellState", whose text has a capital B where the field names write DOORBELL as
     * one word.
     */
    public static final String V4_REPORT_DOORBELL_STATE = "ReportDoorBellState";
    public static final String V5_REPORT_DOORBELL_STATE = "ReportDoorBellState";
    /**
     * 查询设备门铃状态列表
     */
    public static final String DOOR_BELL_STATE_LIST = "DoorBellStateList";
    /**
     * 查询是否存在新的固件版本
     */
    public static final String IPC_ROM_CHECK = "IpcRomCheck";
    /**
     * 下载ipc固件升级包
     */
    public static final String IPC_ROM_DOWNLOAD = "IpcRomDownload";
    /**
     * 通知设备升级固件
     */
    public static final String IPC_ROM_UPDATE = "IpcRomUpdate";
    /**
     * hota ipc固件升级 下载固件包
     */
    public static final String HOTA_IPC_ROM_DOWNLOAD = "HotaIpcRomDownload";
    /**
     * hota ipc固件升级 通知设备升级固件
     */
    public static final String HOTA_IPC_ROM_UPDATE = "HotaIpcRomUpdate";

    /**
     * 编辑设备备注区域
     */
    public static final String SET_DEVICE_AREA = "SetDeviceArea";
    /**
     * 获取设备备注区域
     */
    public static final String GET_DEVICE_AREA = "GetDeviceArea";
    /**
     * 获取设备共享用户列表
     */
    public static final String GET_DEVICE_SHARED_USER = "GetDeviceSharedUser";

    /**
     * GET_SCENE_LIST pairs with SET_SCENE rather than with a set-list text, and
     * GET_SCENE_DEVICE_STATE pairs with SET_SCENE_DEVICE_STATE.
     */
    public static final String GET_SCENE_LIST = "GetSceneList";
    public static final String GET_SCENE_DEVICE_STATE = "GetSceneDeviceState";
    public static final String SET_SCENE = "SetScene";
    public static final String SET_SCENE_DEVICE_STATE = "SetSceneDeviceState";

    /**
     * 取消服务
     */
    public static final String SET_SUSPEND = "SetSuspend";

    //DataArchive
    public static final String GET_DATA_ARCHIVE_DAY = "GetDataArchiveDay";
    /**
     * The day and hour texts differ only in their final word.
     */
    public static final String GET_DATA_ARCHIVE_HOUR = "GetDataArchiveHour";
    //user_record
    public static final String USER_RECORD_LIST = "UserRecordList";
    /**
     * USER_RECORD_LIST, USER_DEVICE_RECORD_LIST and RECORD_LIST are three separate strings, so a
     * record listing must name the exact field it needs.
     */
    public static final String USER_DEVICE_RECORD_LIST = "UserDeviceRecordList";
    public static final String USER_DEVICE_GET_RECORD_INFO = "UserDeviceGetRecordInfo";
    public static final String USER_DEVICE_RECORD_INFO = "UserDeviceRecordInfo";
    /**
     * Versioned texts come in two spellings: this one, USER_CLOUD_INFO_V2 and the upload and
     * download object fields end in "_v2", while USER_REG_CHECK_V2 and GET_PUSH_LIST_V2 end in
     * "V2" with no underscore; comparison is exact and case-sensitive, so the two forms never
     * match.
     */
    public static final String USER_DEVICE_RECORD_INFO_V2 = "UserDeviceRecordInfo_v2";
    // Message
    public static final String GET_DEVICES = "GetDevices";
    public static final String GET_DEV_CLASS_PERMISSION = "GetDevClassPermission";
    public static final String GET_ASSURANCE_SERVICE = "GetAssuranceService";
    /**
     * The text reads "GetCvrsInfo", with an s the field name lacks, and LIST_CVR_INFO reads
     * "ListCvrsInfos"; find callers by field name rather than by text.
     */
    public static final String GET_CVR_INFO = "GetCvrsInfo";
    public static final String LIST_CVR_INFO = "ListCvrsInfos";

    public static final String MODIFY_USER_DEV_PWD = "ModifyUserDevPwd";
    /**
     * The text is "ServicetypeList" with a lowercase t, so a case-sensitive comparison against
     * "ServiceTypeList" does not match.
     */
    public static final String SERVICE_TYPE_LIST = "ServicetypeList";
    public static final String GET_PAY_WEB_SERVERS = "GetPayWebServers";
    /**
     * Three rom update texts exist: "RomUpdate" here, "RomUpdateService" in ROM_UPDATE and
     * "IpcRomUpdate" in IPC_ROM_UPDATE, plus HOTA_IPC_ROM_UPDATE; the field name alone does not
     * show which text a field holds.
     */
    public static final String IOT_ROM_UPDATE = "RomUpdate";

    /**
     * Separate from "DeviceRomCheck", which DEVICE_ROM_CHECK and V4_DEVICE_ROM_CHECK share, and
     * from the IPC_ROM_CHECK and HOTA_DEVICE_ROM_CHECK texts.
     */
    public static final String DEVICE_ROM_CHECK_V2 = "DeviceRomCheckV2";
    public static final String HOTA_DEVICE_ROM_CHECK = "HotaDeviceRomCheck";
    public static final String DEVICE_CHECK_IS_ADDED = "DeviceCheckIsAdded";
    /**
     * The field ends in ADD but the text ends in "Added", like DEVICE_CHECK_IS_ADDED;
     * V4_DEVICE_CHECK_IS_ADDED is an alias of that device field, not of this sensor one.
     */
    public static final String SENSOR_CHECK_IS_ADD = "SensorCheckIsAdded";
    public static final String V4_DEVICE_CHECK_IS_ADDED = "DeviceCheckIsAdded";
    /**
     * Its text is CONNECT_EMAIL_OR_POHONE's text with "Plug" in front, and the PLUG_ share
     * permission fields below are likewise distinct from GET_SHARED_PERMISSION and
     * SET_SHARED_PERMISSION.
     */
    public static final String PLUG_CONNECT_EMAIL_OR_PHONE = "PlugConnectEmailOrPhone";
    public static final String PLUG_GET_DEVICE_SHARE_PERMISSION = "PlugGetDeviceSharePermission";
    public static final String PLUG_SET_DEVICE_SHARE_PERMISSION = "PlugSetDeviceSharePermission";
    public static final String PLUG_GET_DEVICE_INFO = "PlugGetDeviceInfo";

    public static final String DEVICE_GET_CLOUD_STATE = "DeviceGetCloudState";
    /**
     * This second cloud state text just appends "2", unlike the "V2" and "_v2" suffixes used
     * elsewhere.
     */
    public static final String DEVICE_GET_CLOUD_STATE2 = "DeviceGetCloudState2";
    /**
     * NEW_VER_USER_GET_UPDATE_CLOUD_INFO holds this same text; DEVICE_GET_UPDATE_CLOUD_INFO is the
     * device-side variant and a different string.
     */
    public static final String USER_GET_UPDATE_CLOUD_INFO = "UserGetUpdateCloudInfo";
    public static final String DEVICE_GET_UPDATE_CLOUD_INFO = "DeviceGetUpdateCloudInfo";

    /**
     * 服务购买
     */
    public static final String DEVICE_ORDER_CLOUD_ADD = "DeviceOrderCloudAdd";
    /**
     * DEVICE_ORDER_CLOUD_LIST and USER_ORDER_CLOUD_CHECK have no aliases; the user order list and
     * add texts are held by the USER_, GET_ and NEW_VER_ order fields further down.
     */
    public static final String DEVICE_ORDER_CLOUD_LIST = "DeviceOrderCloudList";
    public static final String USER_ORDER_CLOUD_CHECK = "UserOrderCloudCheck";

    /**
     * 用户绑定账号校验
     */
    public static final String USER_CHANGE_BIND_CHECK = "UserChangeUserNameCheck";
    /**
     * Pairs with USER_CHANGE_BIND_CHECK, whose text is this one plus "Check"; both field names say
     * BIND while both texts say UserName.
     */
    public static final String USER_CHANGE_BINGD_ACC = "UserChangeUserName";

    /**
     * 错误日志
     */
    public static final String PUT_LOGS = "PutLogs";

    /**
     * 从服务器获取视频
     */
    public static final String GET_FF_VIDEO = "GetFFVideo";
    /**
     * 获取云服务视频上传地址信息
     */
    public static final String GET_UPLOAD_OBJECT_INFO = "GetUploadObjectInfo";
    /**
     * Each of the upload and download object texts has a "_v2" twin, and the plain and versioned
     * forms are distinct strings.
     */
    public static final String GET_UPLOAD_OBJECT_INFO_V2 = "GetUploadObjectInfo_v2";

    /**
     * 新版小视频下载地址
     */
    public static final String NEW_VER_GET_DOWNLOAD_OBJECT_INFO = "GetDownLoadObjectInfo";

    /**
     * 获取云服务视频下载地址信息
     */
    public static final String GET_DOWN_LOAD_OBJECT_INFO = "GetDownLoadObjectInfo";
    /**
     * NEW_VER_GET_DOWNLOAD_OBJECT_INFO and GET_DOWN_LOAD_OBJECT_INFO both hold
     * "GetDownLoadObjectInfo", with a capital L in the text; only this V2 field differs.
     */
    public static final String GET_DOWN_LOAD_OBJECT_INFO_V2 = "GetDownLoadObjectInfo_v2";
    /**
     * 添加智能设备到家庭中
     */
    public static final String ADD_HOME_DEVICE = "AddHomeDevice";

    /**
     * 创建家庭
     */
    public static final String CREATE_HOME = "CreateHome";
    /**
     * 邀请加入家
     */
    public static final String INVITE_HOME_MEMBER = "InviteHomeMember";
    /**
     * 处理加入家邀请
     */
    public static final String HANDLE_HOME_INVITATION = "HandleHomeInvitation";

    /**
     * 申请加入报警群
     */
    public static final String APPLY_HOME_MEMBER = "ApplyHomeMember";

    /**
     * 处理报警群申请
     */
    public static final String HANDLE_HOME_APPLYCATION = "HandleHomeApplycation";
    /**
     * 获取家列表
     */
    public static final String LIST_HOME = "ListHome";
    /**
     * 获取家下面的成员
     */
    public static final String LIST_HOME_MEMBER = "ListHomeMember";
    /**
     * 搜索家
     */
    public static final String SEARCH_HOME = "SearchHome";
    /**
     * 解绑微信报警推送
     */
    public static final String UNBIND_WECHAT_PUSH = "UnbindWechatPush";
    /**
     * 获取云服务价格信息
     */
    public static final String GET_SERVICES_PRICE_INFO = "GetServicesPriceInfo";
    /**
     * 删除家
     */
    public static final String REMOVE_HOME = "RemoveHome";

    /**
     * 查看是否绑定wechat
     */
    public static final String CHECK_BIND_WECHAT_PUSH = "CheckBindWechatPush";

    /**
     * 删除家成员
     */
    public static final String DEL_HOME_MEMBER = "DelHomeMember";

    /**
     * 创建或修改家
     */
    public static final String SET_HOME = "SetHome";

    /**
     * 查询已添加的设备列表
     */
    public static final String MY_DEVICE_LIST = "MyDeviceList";
    /**
     * 退出家
     */
    public static final String QUITE_HOME = "QuiteHome";
    /**
     * Has no alias and no matching set field.
     */
    public static final String GET_SPEED_MEASURER_INFO = "GetSpeedMeasurerInfo";

    /**
     * V5_GET_DEV_MSG_LIST holds the same text, while GET_DEV_MSG_TIME_LIST and
     * GET_DEV_MSG_TIME_LINE_INFO are separate strings.
     */
    public static final String GET_DEV_MSG_LIST = "GetDevMsgList";

    /**
     * 查询家区域列表
     */
    public static final String LIST_HOME_AREA = "ListHomeArea";
    /**
     * 创建家区域
     */
    public static final String CREATE_HOME_AREA = "CreateHomeArea";
    /**
     * 设置家区域
     */
    public static final String SET_HOME_AREA = "SetHomeArea";
    /**
     * 删除家区域
     */
    public static final String REMOVE_HOME_AREA = "RemoveHomeArea";
    /**
     * 设置家里设备信息
     */
    public static final String SET_HOME_DEVICE = "SetHomeDevice";
    /**
     * Completes the home device group with ADD_HOME_DEVICE and SET_HOME_DEVICE; the home area
     * fields above follow a list, create, set, remove pattern.
     */
    public static final String REMOVE_HOME_DEVICE = "RemoveHomeDevice";
    /**
     * 设置是否接受报警推送
     */
    public static final String SET_MSG_PUSH_SWITCH = "SetMsgPushSwitch";
    /**
     * 分设备类型设置是否接受报警推送
     */
    public static final String SET_MSG_TYPE_PUSH_SWITCH = "SetMsgTypePushSwitch";
    /**
     * 获取是否接受报警推送
     */
    public static final String GET_MSG_PUSH_SWITCH = "GetMsgPushSwitch";
    /**
     * 分设备类型获取是否接受报警推送
     */
    public static final String GET_MSG_TYPE_PUSH_SWITCH = "GetMsgTypePushSwitch";
    /**
     * 设置微信是否接受报警推送
     */
    public static final String SET_WECHAT_MSG_PUSH_SWITCH = "SetWechatMsgPushSwitch";
    /**
     * 获取微信是否接受报警推送
     */
    public static final String GET_WECHAT_MSG_PUSH_SWITCH = "GetWechatMsgPushSwitch";
    /**
     * 绑定邮箱或电话号码
     */
    public static final String BIND_EMAIL_OR_PHONE = "BindEmailOrPhone";
    /**
     * 邮箱或电话号码检查验证
     */
    public static final String EMAIL_OR_PHONE_CHECK = "EmailOrPhoneCheck";
    /**
     * 获取云服务token
     */
    public static final String USER_CLOUD_TOKEN = "UserCloudToken";
    /**
     * 获取所有用户客服电话
     */
    public static final String GET_REGION_CODES = "GetRegionCodes";

    /**
     * 获取配置信息
     */
    public static final String GET_PRODUCT_CONFIG = "GetProductConfig";
    /**
     * Pairs with GET_PRODUCT_CONFIG; the private and plain device config pairs further down are
     * separate strings.
     */
    public static final String SET_PRODUCT_CONFIG = "SetProductConfig";


    /**
     * 验证手机号码或邮箱
     */
    public static final String EMAIL_OR_PHONE_VERIFY = "EmailOrPhoneVerify";
    /**
     * Same text as GET_USER_CLOUD_INFO, while USER_CLOUD_INFO_V2 ends in "_v2" and is a different
     * string.
     */
    public static final String NEW_VER_USER_CLOUD_INFO = "UserCloudInfo";

    /**
     * Alias of USER_ORDER_CLOUD_ADD.
     */
    public static final String NEW_VER_USER_ORDER_CLOUD_ADD = "UserOrderCloudAdd";


    public static final String CHECK_MSG_IS_LINK_RECORD = "CheckMsgIsLinkRecord";

    /**
     * Alias of GET_USER_ORDER_CLOUD_LIST; DEVICE_ORDER_CLOUD_LIST is a separate device-side
     * string.
     */
    public static final String NEW_VER_USER_ORDER_CLOUD_LIST = "UserOrderCloudList";

    /**
     * 获取当前IP所在区域代码
     */
    public static final String GET_CURRENT_COUNTRY_CODE = "GetCurrentCountryCode";

    public static final String GET_DEVICE_SERVERS = "GetDeviceServers";

    /**
     * GET_FREE_SERVICE, SET_FREE_SERVICE and V5_GET_FREE_SERVICE_STATE are three distinct strings.
     */
    public static final String GET_FREE_SERVICE = "GetFreeService";


    /**
     * The agreement group is USER_AGREEMENT_CHECK, ACCEPT_USER_AGREEMENT and GET_USER_AGREEMENT;
     * the AI variants put "Ai" in different places, giving "UserAiAgreementCheck" and
     * "AcceptUserAiAgreement".
     */
    public static final String USER_AGREEMENT_CHECK = "UserAgreementCheck";

    /**
     * Alias of USER_GET_UPDATE_CLOUD_INFO.
     */
    public static final String NEW_VER_USER_GET_UPDATE_CLOUD_INFO = "UserGetUpdateCloudInfo";

    public static final String GENERATE_BRAINTREE_TOKEN = "GenerateBraintreeToken";

    public static final String ACCEPT_USER_AGREEMENT = "AcceptUserAgreement";

    public static final String GET_DEVELOPER_ACCOUNT = "GetDeveloperAccount";

    public static final String GET_USER_AGREEMENT = "GetUserAgreement";

    /**
     * Alias of BIND_SERVICE_TO_DEVICE.
     */
    public static final String NEW_VER_BIND_SERVICE_TO_DEVICE = "BindServiceToDevice";

    public static final String SERIAL = "Serial";

    public static final String TERMINAL_DEVICE_EDIT = "TerminalDeviceEdit";

    /**
     * The field names say record while the texts say terminal device: this one holds
     * "GetAllTerminalDevice" and DELETE_DEVICE_RECORD holds "DeleteTerminalDevice", next to
     * TERMINAL_DEVICE_EDIT.
     */
    public static final String GET_ALL_DEVICE_RECORD = "GetAllTerminalDevice";

    public static final String DELETE_DEVICE_RECORD = "DeleteTerminalDevice";

    /**
     * Distinct from MY_DEVICE_LIST, MY_HOME_DEVICE_LIST and MY_UNION_HOME_DEVICE_LIST, each its
     * own string.
     */
    public static final String MY_ALL_DEVICE_LIST = "MyAllDeviceList";

    /**
     * RECORD_GET, RECORD_SET, SECURITY_GET and SECURITY_SET put the verb last in both field and
     * text, unlike the Get or Set first order of most fields.
     */
    public static final String RECORD_GET = "RecordGet";

    public static final String RECORD_SET = "RecordSet";

    public static final String GET_WATCH_URL = "GetWatchUrl";

    public static final String SECURITY_GET = "SecurityGet";

    public static final String SECURITY_SET = "SecuritySet";

    public static final String HILINK_CORRECT_DEVICEID = "HilinkCorrectDeviceId";
    /**
     * 获取展示视频
     */
    public static final String GET_DEMO_VIDEO_ADDRESS = "GetDemoVideoAddress";

    /**
     * The statistical info and statistical cloud info texts differ by the inserted word "Cloud".
     */
    public static final String GET_STATISTICAL_INFO = "GetStatisticalInfo";

    public static final String GET_STATISTICAL_CLOUD_INFO = "GetStatisticalCloudInfo";

    public static final String USER_CLOUD_INFO_V2 = "UserCloudInfo_v2";

    /**
     * The apply and get device services texts have no V-prefixed aliases.
     */
    public static final String USER_DEVICE_SERVICES_APPLY = "UserDeviceServicesApply";

    public static final String USER_DEVICE_SERVICES_GET = "UserDeviceServicesGet";

    public static final String GET_DEVICE_REPORT_DATA = "GetDeviceReportData";
    /**
     * Alias of GET_DEVICE_REPORT_DATA.
     */
    public static final String V4_GET_DEVICE_REPORT_DATA = "GetDeviceReportData";

    /**
     * Same text as V5_GET_DEV_MSG_ABSTRACT; GET_MERGED_DEV_MSG_ABSTRACT is a separate string.
     */
    public static final String GET_DEV_MSG_ABSTRACT = "GetDevMsgAbstract";

    /**
     * Holds "GetUserServicesPriceInfo" with Services plural, while
     * NEW_VER_GET_USER_SERVICE_PRICE_INFO holds "GetUserServicePriceInfo"; that one missing s
     * makes them unequal, so the fields are not interchangeable, and GET_SERVICES_PRICE_INFO is a
     * third string.
     */
    public static final String GET_USER_SERVICES_PRICE_INFO = "GetUserServicesPriceInfo";
    public static final String GET_DEV_MSG_BY_MSG_ID = "GetDevMsgByMsgId";

    /**
     * Same text as NEW_VER_SWAP_USER_SERVICES_PRICE; GET_SWAP_PRICE is a different string.
     */
    public static final String SWAP_USER_SERVICE_SPRICE = "SwapUserServicesPrice";

    public static final String V4_USER_GET_LIKE = "UserGetLike";

    public static final String V4_USER_SET_LIKE = "UserSetLike";

    /**
     * Distinct from VERIFY_USER_NAME and from CHECK_USER_DEV_PWS, with no alias.
     */
    public static final String VERIFY_USER_PASS = "VerifyUserPass";

    /**
     * Alias of USER_REG, "UserRegRequest", not of V5_USER_REG.
     */
    public static final String V4_USER_REG = "UserRegRequest";

    public static final String ACC_COMPLAINT = "AccountComplaint";

    public static final String USER_ORDER_CLOUD_ADD = "UserOrderCloudAdd";

    public static final String PRODUCE_ACCESS_TOKEN = "ProduceAccessToken";

    /**
     * GET_PUSH_LIST and V4_GET_PUSH_LIST share one text, as do GET_SYS_PUSH_LIST with
     * V4_GET_SYS_PUSH_LIST and PUSH_SET_READ with V4_PUSH_SET_READ; GET_PUSH_LIST_V2,
     * V4_GET_DEVICE_PUSH_LIST and V4_SYS_PUSH_SET_READ have no twin.
     */
    public static final String GET_PUSH_LIST = "GetPushList";
    public static final String V4_GET_PUSH_LIST = "GetPushList";
    public static final String GET_PUSH_LIST_V2 = "GetPushListV2";
    public static final String V4_GET_DEVICE_PUSH_LIST = "GetDevicePushList";
    /**
     * Pairs with SET_SLEEP_STATUS.
     */
    public static final String GET_SLEEP_STATUS = "GetSleepStatus";
    public static final String GET_SYS_PUSH_LIST = "GetSysPushList";
    public static final String V4_GET_SYS_PUSH_LIST = "GetSysPushList";
    public static final String PUSH_SET_READ = "PushSetRead";
    public static final String V4_PUSH_SET_READ = "PushSetRead";
    public static final String V4_SYS_PUSH_SET_READ = "SysPushSetRead";
    /**
     * The text is "GetPhotosPutInfo", so field name and string disagree on the middle word; find
     * callers by field name.
     */
    public static final String GET_PHONE_PUT_INFO = "GetPhotosPutInfo";

    public static final String USER_AI_AGREEMENT_CHECK = "UserAiAgreementCheck";
    public static final String ACCEPT_AI_USER_AGREEMENT = "AcceptUserAiAgreement";

    public static final String CHECK_USER_SHARE_STATUS = "CheckUserShareStatus";

    /**
     * The safe guard plan group is the get, set and delete fields plus SET_SAFE_GUARD_PLAN_SWITCH,
     * whose text is the set text with "Switch" appended.
     */
    public static final String GET_SAFE_GUARD_PLAN = "GetSafeGuardPlan";

    public static final String DEL_SAFE_GUARD_PLAN = "DelSafeGuardPlan";

    /**
     * Distinct from GET_REGION_CODES and V5_GET_REGION_CODES, which share "GetRegionCodes".
     */
    public static final String GET_COUNTRY_CODES = "GetCountryCodes";

    public static final String SET_SAFE_GUARD_PLAN = "SetSafeGuardPlan";

    public static final String SET_SAFE_GUARD_PLAN_SWITCH = "SetSafeGuardPlanSwitch";

    /**
     * DEL_DEVICE_SHARER and LIST_DEVICE_SHARER are separate from GET_DEVICE_SHARED_USER and from
     * the USER_DEVICE_SHARE fields.
     */
    public static final String DEL_DEVICE_SHARER = "DelDeviceSharer";

    public static final String LIST_DEVICE_SHARER = "ListDeviceSharer";

    public static final String GET_MSG_STATUS_BY_DAY = "GetMsgStatusByDay";

    public static final String SET_SLEEP_STATUS = "SetSleepStatus";

    /**
     * SET_DEVICE_LOCK holds "SetUserSetting" and GET_DEVICE_LOCK holds "GetUserSetting"; no other
     * field carries these texts, so the lock names are the only way to reach them here.
     */
    public static final String SET_DEVICE_LOCK = "SetUserSetting";

    public static final String GET_DEVICE_LOCK = "GetUserSetting";

    public static final String SET_VOIP_STATE = "SetVoipState";

    public static final String GET_VOIP_STATE = "GetVoipState";

    public static final String GET_DEVICE_FEATURE = "GetDeviceFeature";
    /**
     * Alias of GET_DEVICE_FEATURE.
     */
    public static final String V4_GET_DEVICE_FEATURE = "GetDeviceFeature";

    public static final String VELRAVIK_DNS_ANALYSIS = "VelravikDnsAnalysis";

    /**
     * A third field holding "UserCloudInfo", alongside NEW_VER_USER_CLOUD_INFO.
     */
    public static final String GET_USER_CLOUD_INFO = "UserCloudInfo";

    public static final String HUB_SUB_DEVICE_LIST = "HubSubDeviceList";

    public static final String GET_DEVICE_ONLINE_INFO = "GetDeviceOnlineInfo";

    public static final String SET_DEVICE_CATEGORY_ORDER = "SetDeviceCategoryOrder";
    public static final String GET_DEVICE_CATEGORY_ORDER = "GetDeviceCategoryOrder";

    public static final String DEVICE_RENEW_CLOUD_SERVICES = "DeviceRenewCloudServices";

    /**
     * Differs from V5_SET_MSG_PUSH_STATUS and V5_GET_MSG_PUSH_STATUS, whose texts add "Push" and
     * drop "Dev".
     */
    public static final String SET_DEV_MSG_STATUS = "SetDevMsgStatus";

    public static final String GET_DEV_MSG_STATUS = "GetDevMsgStatus";

    public static final String REPORT_PUSH_RECEIVED = "ReportPushReceived";

    public static final String EDIT_INFRARED_DEVICE = "EditInfraredDevice";

    /**
     * The private and plain device config texts differ by "Private", and both differ from the
     * device custom data get and set texts.
     */
    public static final String GET_PRIVATE_DEVICE_CONFIG = "GetPrivateDeviceConfig";
    public static final String SET_PRIVATE_DEVICE_CONFIG = "SetPrivateDeviceConfig";
    public static final String GET_DEVICE_CONFIG = "GetDeviceConfig";
    public static final String SET_DEVICE_CONFIG = "SetDeviceConfig";

    public static final String Get_Device_Battery_Status = "GetDeviceBatteryStatus";

    /**
     * Alias of SWAP_USER_SERVICE_SPRICE.
     */
    public static final String NEW_VER_SWAP_USER_SERVICES_PRICE = "SwapUserServicesPrice";

    public static final String V5_GET_DEV_MSG_LIST = "GetDevMsgList";
    /**
     * The merged message list and abstract texts sit beside the unmerged ones and are distinct
     * from them.
     */
    public static final String GET_MERGED_DEV_MSG = "GetMergedDevMsg";
    public static final String GET_MERGED_DEV_MSG_ABSTRACT = "GetMergedDevMsgAbstract";
    public static final String NEW_VER_GET_USER_SERVICE_PRICE_INFO = "GetUserServicePriceInfo";

    public static final String QUERY_A = "QueryA";

    public static final String LIST_DEV_LOCAL_USER = "ListDevLocalUser";

    public static final String GET_MSG_SECURITY_TOKENS = "GetMsgSecurityTokens";

    /**
     * The message and cloud security token texts are separate from each other and from
     * USER_CLOUD_TOKEN and USER_DEVICE_CLOUD_TOKEN.
     */
    public static final String GET_CLOUD_SECURITY_TOKENS = "GetCloudSecurityTokens";

    public static final String CLEAR_DEVICE_DATA = "ClearDeviceData";

    public static final String IS_CLOUD_SERVICE_PAUSED = "IsCloudServicePaused";

    public static final String GET_DEV_MSG_TIME_LINE_INFO = "GetDevMsgTimelineInfo";

    public static final String GET_SWAP_PRICE = "GetSwapPrice";

    /**
     * The text reads "ConnectEmailOrPhone" while the field reads POHONE; find callers by field
     * name.
     */
    public static final String CONNECT_EMAIL_OR_POHONE = "ConnectEmailOrPhone";

    public static final String V5_DEL_DEV_MSG = "DelDevMsg";
    /**
     * Alias of SET_DEV_MSG_READ_TIME; both hold "SetDevMsgReadTime".
     */
    public static final String V5_SET_DEV_MSG_READTIME = "SetDevMsgReadTime";
    public static final String V5_SET_MSG_PUSH_STATUS = "SetMsgPushStatus";
    public static final String V5_GET_MSG_PUSH_STATUS = "GetMsgPushStatus";
    public static final String V5_GET_APP_MANUAL_URL = "GetAppManualUrl";
    /**
     * Pairs with V5_STOP_CLOUD_SERVICE; USER_DEL_CLOUD_SERVICE and IS_CLOUD_SERVICE_PAUSED are
     * separate strings.
     */
    public static final String V5_RESUME_CLOUD_SERVICE = "ResumeCloudService";
    public static final String V5_STOP_CLOUD_SERVICE = "StopCloudService";
    public static final String V5_SELECT_PUSH_PLATFORM = "SelectPushPlatform";
    public static final String V5_REMOVE_CLOUD_VIDEO = "RemoveCloudVideo";
    /**
     * The record check text is this record text plus "Check".
     */
    public static final String V5_COMMON_DEVICE_RECORD = "CommonDeviceRecord";
    public static final String V5_COMMON_DEVICE_RECORD_CHECK = "CommonDeviceRecordCheck";
    public static final String V5_AUTO_PAY_SUPPORT = "AutoPaySupport";
    /**
     * V5_APP_DID_UPDATE and V5_APP_UPDATE_CHECK alias APP_DID_UPDATE and APP_UPDATE_CHECK;
     * APP_VER_CHECK is a third, different string.
     */
    public static final String V5_APP_DID_UPDATE = "AppDidUpdate";
    public static final String V5_APP_UPDATE_CHECK = "AppUpdateCheck";
    public static final String USER_DEL_CLOUD_SERVICE = "UserDelCloudService";
    public static final String V5_GET_FREE_SERVICE_STATE = "GetFreeServiceState";

    /**
     * "GetCurrentRegionCode" differs from GET_CURRENT_COUNTRY_CODE's "GetCurrentCountryCode",
     * while V5_GET_REGION_CODES aliases GET_REGION_CODES.
     */
    public static final String V5_GET_CURRENT_REGION_CODE = "GetCurrentRegionCode";
    public static final String V5_GET_REGION_CODES = "GetRegionCodes";


    /**
     * Same text as the field named DeleteSystemMsg; V5_DELETE_DEVICE_MSG and V5_DEL_DEV_MSG are
     * two distinct device texts, "DeleteDeviceMsg" and "DelDevMsg".
     */
    public static final String V5_DELETE_SYS_MSG = "DeleteSystemMsg";
    public static final String V5_DELETE_DEVICE_MSG = "DeleteDeviceMsg";
    /**
     * Alias of GET_POS_INFO.
     */
    public static final String V5_GET_POS_INFO = "GetPosInfo";
    public static final String V5_SET_LOCATION = "SetLocation";
    /**
     * V5_USER_SET_LICKNAME and USER_SET_LIKE_NAME both hold "UserSetLikeName", which starts with
     * "UserSetLike", the text of USER_SET_LIKE, so only exact equality tells them apart.
     */
    public static final String V5_USER_SET_LICKNAME = "UserSetLikeName";
    public static final String USER_SET_LIKE_NAME = "UserSetLikeName";
    /**
     * The V5 field holds "SetSysMsgRead" while the unprefixed SET_SYS_MSG_READ holds
     * "SetSysMsgReadV2", so here the versioned text sits under the plain name.
     */
    public static final String V5_SET_SYS_MSG_READ = "SetSysMsgRead";
    public static final String V5_GET_RECORD_PERIOD = "GetRecordPeriod";
    public static final String V5_GET_ACTIVITY_SERVICE_LIST = "GetActivityServiceList";
    public static final String V5_VERIFY_USER_NAME = "VerifyUserName";

    /**
     * Alias of V4_DEVICE_ROM_CHECK.
     */
    public static final String DEVICE_ROM_CHECK = "DeviceRomCheck";
    /**
     * Alias of V5_USER_REG_CHECK and distinct from USER_REG_CHECK_V2.
     */
    public static final String USER_REG_CHECK = "UserRegCheck";
    public static final String USER_REG_V2 = "UserRegV2";

    public static final String APP_DID_UPDATE = "AppDidUpdate";
    public static final String APP_UPDATE_CHECK = "AppUpdateCheck";
    public static final String APP_VER_CHECK = "AppVerCheck";
    public static final String CHECK_DEVICE_STREAM_TYPE = "CheckDeviceStreamType";
    /**
     * With CHECK_USER_DEV_PWS ("CheckUserDevPwd"), SET_, RESET_ and MODIFY_USER_DEV_PWD this gives
     * five separate device password texts, plus USER_DEV_SHARE_WITH_PWD.
     */
    public static final String CHECK_USER_DEV_PWD_NIL = "CheckUserDevPwdNil";
    public static final String CHECK_USER_DEV_PWS = "CheckUserDevPwd";
    public static final String SET_USER_DEV_PWD = "SetUserDevPwd";
    public static final String RESET_USER_DEV_PWD = "ResetUserDevPwd";
    public static final String USER_DEV_SHARE_WITH_PWD = "UserDevShareWithPwd";
    public static final String GARAGE_DOOR_CONTROL = "GarageDoorControl";
    /**
     * Holds "GetGarageDoorState", with a Get that its field name omits.
     */
    public static final String GARAGE_DOOR_STATE = "GetGarageDoorState";
    public static final String GET_CLOUD_SERVICES = "GetCloudServices";
    public static final String GET_DANA_SERVICES_LIST = "GetDanaServiceList";
    public static final String GET_DEVICE_CMD = "GetDeviceCmd";
    /**
     * Has no unprefixed twin and differs from GET_DEVICE_CMD.
     */
    public static final String V4_IOT_RUN_CMD = "IotRunCmd";
    public static final String GET_DEVICE_CUSTOM_DATA = "GetDeviceCustomData";
    public static final String SET_DEVICE_CUSTOM_DATA = "SetDeviceCustomData";
    public static final String GET_DEVICE_GALLERYID = "GetDeviceGalleryId";
    /**
     * Panorama and visit point fields come as get plus upload or set pairs, and
     * UPLOAD_DEVICE_VISIT_POINT_SNAP is the only snapshot text.
     */
    public static final String GET_DEVICE_PANORAMA = "GetDevicePanorama";
    public static final String UPLOAD_DEVICE_PANORAMA = "UploadDevicePanorama";
    public static final String GET_DEVICE_VISIT_POINT = "GetDeviceVisitPoint";
    public static final String SET_DEVICE_VISIT_POINT = "SetDeviceVisitPoint";
    public static final String UPLOAD_DEVICE_VISIT_POINT_SNAP = "UploadDeviceVisitPointSnap";
    public static final String GET_DEV_MSG_TIME_LIST = "GetDevMsgTimeList";
    public static final String SET_DEV_MSG_READ_TIME = "SetDevMsgReadTime";
    public static final String GET_OBJECTS_LIST = "GetObjectsList";
    public static final String GET_POS_INFO = "GetPosInfo";
    public static final String GET_PUSH_DURATION = "GetPushDuration";
    public static final String SET_PUSH_DURATION = "SetPushDuration";
    public static final String GET_PUSH_WECHAT_QRCODE = "GetPushWechatQrCode";
    /**
     * Separate from the PLUG_ device share permission texts.
     */
    public static final String GET_SHARED_PERMISSION = "GetSharedPermission";
    public static final String SET_SHARED_PERMISSION = "SetSharedPermission";
    /**
     * Unlike V5_GET_SYS_MSG_ABSTRACT and V5_GET_SYS_MSG_LIST, these system message texts end in
     * "V2".
     */
    public static final String GET_SYS_MSG_ABSTRACT_V2 = "GetSysMsgAbstractV2";
    public static final String GET_SYS_MSG_LIST_V2 = "GetSysMsgListV2";
    public static final String SET_SYS_MSG_READ = "SetSysMsgReadV2";
    public static final String DeleteSystemMsg = "DeleteSystemMsg";
    /**
     * The text reads "GetUnHandledShares" with a capital H.
     */
    public static final String GET_UNHANDLE_SHARES = "GetUnHandledShares";
    /**
     * Alias of NEW_VER_USER_ORDER_CLOUD_LIST.
     */
    public static final String GET_USER_ORDER_CLOUD_LIST = "UserOrderCloudList";
    public static final String GET_WEB_PLAY_URL = "GetWebPlayUrl";
    /**
     * The infrared hub add, delete and list texts are separate from EDIT_INFRARED_DEVICE, whose
     * text has no Hub.
     */
    public static final String INFRARED_HUB_ADD_DEVICE = "InfraredHubAddDevice";
    public static final String INFRARED_HUB_DEL_DEVICE = "InfraredHubDelDevice";
    public static final String INFRARED_HUB_LIST_DEVICES = "InfraredHubListDevices";
    public static final String MY_HOME_DEVICE_LIST = "MyHomeDeviceList";
    public static final String MY_UNION_HOME_DEVICE_LIST = "MyUnionHomeDeviceList";
    public static final String PUSH_MSG_ADV_LIST = "PushMsgAdvList";
    public static final String RECORD_LIST = "RecordList";
    /**
     * Holds "RomUpdateService", not the "RomUpdate" that IOT_ROM_UPDATE holds.
     */
    public static final String ROM_UPDATE = "RomUpdateService";
    public static final String SENSOR_DEVICE_LIST = "SensorDeviceList";
    public static final String SET_FREE_SERVICE = "SetFreeService";
    /**
     * Distinct from USER_CLOUD_TOKEN; the text adds "Device".
     */
    public static final String USER_DEVICE_CLOUD_TOKEN = "UserDeviceCloudToken";

    //alarmMessage
    public static final String V5_GET_SYS_MSG_LIST = "GetSysMsgList";
    /**
     * "GetSysMsgAbstract" has no suffix and differs from GET_SYS_MSG_ABSTRACT_V2.
     */
    public static final String V5_GET_SYS_MSG_ABSTRACT = "GetSysMsgAbstract";

    /**
     * Alias of GET_DEV_MSG_ABSTRACT.
     */
    public static final String V5_GET_DEV_MSG_ABSTRACT = "GetDevMsgAbstract";
    public static final String V5_IS_BRAUBTREE_ENABLED = "IsBraintreeEnabled";

    /**
     * Each of the seven V5_FACE_ fields repeats the text of a V5_HQFRS_ field below: this one
     * equals V5_HQFRS_LIST_FACE_USERS, the delete one V5_HQFRS_DEL_FACE_USER, the two status ones
     * V5_HQFRS_UPDATE_FACE_R_STATUS and V5_HQFRS_GET_FACE_R_STATUS, and the add, update and info
     * ones their V5_HQFRS_ namesakes.
     */
    public static final String V5_FACE_DETECT_MSG = "HQfrsListFaceUsers";
    public static final String V5_FACE_USER_DELETE_MSG = "HQfrsDelFaceUser";
    public static final String V5_FACE_UPDATE_STATUS_MSG = "HQfrsUpdateFaceRStatus";
    public static final String V5_FACE_USER_UPDATE_MSG = "HQfrsUpdateFaceUser";
    public static final String V5_FACE_USER_ADD_MSG = "HQfrsAddFaceUser";
    public static final String V5_FACE_USER_INFO_MSG = "HQfrsFaceUserInfo";
    public static final String V5_FACE_GET_STATUS_MSG = "HQfrsGetFaceRStatus";

    public static final String V5_HQFRS_ADD_FACE_USER = "HQfrsAddFaceUser";
    public static final String V5_HQFRS_DEL_FACE_USER = "HQfrsDelFaceUser";
    /**
     * "HQfrsDelUserFace" swaps the word order of V5_HQFRS_DEL_FACE_USER's "HQfrsDelFaceUser", so
     * they are two different strings, and no V5_FACE_ field aliases this one.
     */
    public static final String V5_HQFRS_DEL_USER_FACE = "HQfrsDelUserFace";
    public static final String V5_HQFRS_FACE_USER_INFO = "HQfrsFaceUserInfo";
    public static final String V5_HQFRS_GET_FACE_NAMES = "HQfrsGetDevMsgIdxAbs";//快照时间轴
    public static final String V5_HQFRS_GET_FACE_R_STATUS = "HQfrsGetFaceRStatus";
    public static final String V5_HQFRS_LIST_FACE_USERS = "HQfrsListFaceUsers";
    public static final String V5_HQFRS_GET_FACE_TIME_POINT = "HQfrsQueryDevMsgIdxInfos";//抓拍时间点定位
    /**
     * The field says UPLOAD while the text says Import, and no other field holds this text.
     */
    public static final String V5_HQFRS_UPLOAD_FACE_IMAGE = "HQfrsImportFaceImage";
    public static final String V5_HQFRS_UPDATE_FACE_R_STATUS = "HQfrsUpdateFaceRStatus";
    public static final String V5_HQFRS_UPDATE_FACE_USER = "HQfrsUpdateFaceUser";

}
