/*
 * Holds everything the app knows about one platform device on top of the LAN-level identity it
 * inherits: ownership, sharing, online state, capability flags, media settings and the connection
 * descriptors used to open streams. It can be built empty, from a LanDevice found on the network,
 * or by copying another Device. The location and IP setters keep the nested LocationBaseInfo in
 * step with the plain fields. The getCmdDeviceInfo family builds CmdDeviceInfo descriptors, and
 * getVideoDeviceInfo caches one of them in mCmdDeviceInfo. Two permission stores track what this
 * device's owner has shared to others, keyed by share id, and what was granted to the current
 * user.
 */
package com.velravik.sdk.platform.entity.device;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.constant.ConnectWay;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.device.constant.LiveType;
import com.velravik.sdk.iotdevice.func.base.BaseFunc;
import com.velravik.sdk.iotdevice.func.constraint.IotDeviceConstraint;
import com.velravik.sdk.platform.constant.device.AssuranceServState;
import com.velravik.sdk.platform.constant.device.CollectionType;
import com.velravik.sdk.platform.constant.device.Feature;
import com.velravik.sdk.platform.constant.device.GetType;
import com.velravik.sdk.platform.constant.device.LocationBaseInfo;
import com.velravik.sdk.platform.constant.device.NetworkConfigureMethod;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.constant.device.ShareType;
import com.velravik.sdk.platform.constant.iotdevice.SupportControlCmd;
import com.velravik.sdk.platform.entity.device.extend.AudioRecordExtendData;
import com.velravik.sdk.platform.entity.device.extend.AudioTrackExtendData;
import com.velravik.sdk.platform.entity.device.extend.EapilExtendData;
import com.velravik.sdk.platform.entity.v5.PlugDevStatus;
import com.velravik.sdk.romupgrade.RomCheckEntity;
import com.velravik.sdk.sharepermission.DevSharePermission;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class Device extends LanDevice implements Serializable {

    /**
     * Fixed so serialized instances stay readable after fields are added or removed; changing it
     * makes earlier serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -4484270148821816959L;
    /**
     * Sample rate in Hz that getAudioRecordSampleRate returns when audioRecordExtendData has been
     * set to null.
     */
    private static final int DEFAULT_AUDIO_RECORD_SAMPLE_RATE = 16000;
    /**
     * Sample rate in Hz that getAudioTrackSampleRate returns when audioTrackExtendData has been
     * set to null.
     */
    private static final int DEFAULT_AUDIO_TRACK_SAMPLE_RATE = 16000;

    protected String alias;//别名
    protected String location;//地理位置
    protected String ownerAccount;//owner账号
    protected String ownerAlias;//owner别名
    protected GetType getType;//添加类型
    protected AssuranceServState servState;
    protected OnlineType onlineType;//在线状态
    protected CollectionType collectionType;//收藏状态
    protected ShareType shareType;//共享状态
    protected List<ProductType> productTypes;//支持的协议标识
    protected List<NetworkConfigureMethod> networkConfigureMethods;//配网能力
    protected Set<Feature> features;//设备指令能力
    protected LocationBaseInfo locationBaseInfo;//具体地址信息
    protected String productConfig;//产品配置
    /**
     * May be empty for a device that is not attached to another; getHubDeviceId then answers with
     * this device's own id.
     */
    protected String hubDeviceId;//上联设备ID
    /**
     * Stored as given; getProductCode upper-cases it on read, while isOverseaProduct reads the raw
     * value.
     */
    protected String productCode;//型号标识ID
    protected long offlineTime;
    protected long deviceBindTime;

    public String deviceRomCurVer;

    protected DeviceExtendData extendData;

    /**
     * Two-level lookup: the outer key is a BaseFunc subclass, and the inner map gives the
     * constraint for each control command of that function. It is null until setConstraintHashMap
     * is called.
     */
    protected HashMap<Class<? extends BaseFunc>, HashMap<SupportControlCmd, IotDeviceConstraint>> constraintHashMap;

    protected String photoUrl;
    /**
     * 设备重要信息缩略图
     */
    protected List<String> thumbUrl;
    protected RomCheckEntity entity;
    protected boolean isSuspend;
    private String mac;
    protected PlugDevStatus plugDevStatus;
    public DeviceCheck deviceCheck;
    
    /**
     * Descriptor cached by getVideoDeviceInfo and reused while its connect way stays video.
     * getCmdDeviceInfo(boolean) reads it but does not write it.
     */
    private CmdDeviceInfo mCmdDeviceInfo;
    /**
     * 是否为EAPIL设备
     */
    private boolean isEapilDevice = false;

    /**
     * 是否支持布放防设置功能
     */
    private boolean isSupportSecurityPlanControl = false;

    /**
     * 是否支持设备自定义报警音频功能
     */
    private boolean isSupportDevWaringToneControl = false;

    /**
     * 是否支持抛物线属性获取与设置
     */
    private boolean isSupportPsp = false;

    /**
     * 是否支持电子放大倍数获取与设置
     */
    private boolean isSupportElecEnlarge = false;

    /**
     * 应用于门磁设备，表示支持的语音提示模式列表
     */
    private List<String> voiceAbilityList = null;

    /**
     * 是否支持ICR属性获取与设置,（门磁设备支持是否让声音通过相机传出的属性获取与设置）
     */
    private boolean isSupportIcr = false;

    public String img_path;

    private int indexOfIrSub;//在网关下标

    private boolean isMy;

    /**
     * -1 means no upgrade method has been set yet.
     */
    private int upgradeMethod = -1;


    private boolean isSupportLedSwitchControl = false;

    /**
     * 是否为竖装设备
     */
    private boolean isPortrait;

    /**
     * 是否为带红外的摄像头
     */
    private boolean isSupportIR;

    private EapilExtendData mEapilExtendData;

    private boolean isSupportPtzCalib = false;

    private boolean isSupportHilinkPush = false;

    /**
     * Zero until setFisheyeCutRadius is called.
     */
    private int mFisheyeCutRadius = 0;

    /**
     * 视频设备（不含门铃）拾音音源配置
     */
    private AudioRecordExtendData audioRecordExtendData = new AudioRecordExtendData();

    /**
     * 视频设备（不含门铃）放音音源配置
     */
    private AudioTrackExtendData audioTrackExtendData = new AudioTrackExtendData();

    /**
     * 支持智能跟踪模式
     */
    private boolean isSupportMotionTrackControl = false;

    /**
     * 查询SDCard录像计划【告诉设备去SDCard查询录像计划】
     */
    private boolean isSupportCheckSdcardRecordPeriod = false;

    /**
     * 支持多段sdcard录像计划
     */
    private boolean isSupportMulitSdcardRecordPlan = false;


    /**
     * 分享给他人的权限集合
     */
    private Map<String, List<DevSharePermission>> shareToOtherPermissionsMap = new HashMap<>();

    /**
     * 被分享权限集合
     */
    private List<DevSharePermission> givenPermissionList = null;
    
    /**
     * 是否支持云台
     */
    private boolean isSupportPtz;

    /**
     * 是否支持安全防护
     */
    private boolean isSupportSafeGuard = true;
    
    /**
     * Leaves every field at its declared default, so collections such as features and productTypes
     * are null until set.
     */
    public Device() {
    }


    /**
     * Takes only the network identity from the LAN record and fills the rest with defaults. The
     * alias falls back to the device id, and the device starts online, not collected and not
     * shared. Field initializers never create locationBaseInfo, so the null branch is the one that
     * runs, and it creates the holder carrying the device's IP.
     */
    public Device( LanDevice device ) {
        super.deviceId = device.getDeviceId();
        super.sn = device.getSn();
        super.deviceType = device.getDeviceType();
        super.channelNum = device.getChannelNum();
        super.ip = device.getIp();
        if ( locationBaseInfo == null ) {
            locationBaseInfo = new LocationBaseInfo();
            locationBaseInfo.setIpAddress( super.ip );
        } else {
            locationBaseInfo.setIpAddress( super.ip );
        }
        super.apiVersion = device.getApiVersion();
        super.netmask = device.getNetmask();
        super.p2pPort = device.getP2pPort();
        this.alias = super.deviceId;
        this.onlineType = OnlineType.ONLINE;
        this.collectionType = CollectionType.NOT_COLLECT;
        this.shareType = ShareType.NONE;
    }

    /**
     * Field-by-field copy. The product types, configure methods, feature set and both audio
     * extend-data objects are taken by reference from the source's getters, so both devices share
     * those same objects, and a change made through one shows through the other. Fields not listed
     * here, such as flags, permissions, mac and extendData, keep their defaults.
     */
    public Device( Device device ) {
        super.deviceId = device.getDeviceId();
        this.alias = device.getAlias();
        super.sn = device.getSn();
        super.deviceType = device.getDeviceType();
        super.channelNum = device.getChannelNum();
        this.location = device.getLocation();
        super.ip = device.getIp();
        this.offlineTime = device.offlineTime;
        // Always null at this point in construction, so a fresh LocationBaseInfo is built from the
        // location and IP just copied.
        if ( locationBaseInfo == null ) {
            locationBaseInfo = new LocationBaseInfo( location, ip );
        } else {
            locationBaseInfo.setLocation( location );
            locationBaseInfo.setIpAddress( ip );
        }
        this.ownerAccount = device.getOwnerAccount();
        this.ownerAlias = device.getOwnerAlias();
        this.getType = device.getGetType();
        this.onlineType = device.getOnlineType();
        this.collectionType = device.getCollectionType();
        this.shareType = device.getShareType();
        this.productTypes = device.getProductTypes();
        this.networkConfigureMethods = device.getSupportNetworkConfigureMethods();
        this.features = device.getFeatures();
        super.apiVersion = device.getApiVersion();
        super.netmask = device.getNetmask();
        super.p2pPort = device.getP2pPort();
        this.hubDeviceId = device.getHubDeviceId();
        this.audioTrackExtendData = device.getAudioTrackExtendData();
        this.audioRecordExtendData = device.getAudioRecordExtendData();
        this.deviceBindTime = device.getDeviceBindTime();
        this.deviceRomCurVer = device.getDeviceRomCurVer();
    }

    /**
     * Builds a child for a hub device. Credentials, get type, location, offline time, owner and
     * share type are copied from the hub, and the child is marked online. The child's hubDeviceId
     * is the hub's raw deviceId field, not the hub's own getHubDeviceId result. The child's own
     * deviceId is not set here, so the caller must set it before the child is used as a distinct
     * device.
     */
    public static Device createDefaultInfraredSubDevice( Device device ) {
        Device subDevice = new Device();
        subDevice.setAccessAuth( device.getUserId(), device.getPassword() );
        subDevice.setGetType( device.getGetType() );
        // Going through setLocation rather than assigning the field also creates the child's
        // LocationBaseInfo.
        subDevice.setLocation( device.getLocation() );
        subDevice.setHubDeviceId( device.deviceId );
        subDevice.setOfflineTime( device.offlineTime );
        subDevice.setOnlineType( OnlineType.ONLINE );
        subDevice.setOwnerAccount( device.getOwnerAccount() );
        subDevice.setOwnerAlias( device.getOwnerAlias() );
        subDevice.setShareType( device.getShareType() );
        return subDevice;
    }

    public String getAlias() {
        return alias;
    }

    public AudioRecordExtendData getAudioRecordExtendData() {
        return audioRecordExtendData;
    }

    /**
     * Returns the configured record rate. If the extend data was replaced with null, it returns
     * 16000 instead of throwing.
     */
    public int getAudioRecordSampleRate() {
        return null != audioRecordExtendData ? audioRecordExtendData.getSampleRate() : DEFAULT_AUDIO_RECORD_SAMPLE_RATE;
    }

    public AudioTrackExtendData getAudioTrackExtendData() {
        return audioTrackExtendData;
    }

    public int getAudioTrackSampleRate() {
        return null != audioTrackExtendData ? audioTrackExtendData.getSampleRate() : DEFAULT_AUDIO_TRACK_SAMPLE_RATE;
    }

    /**
     * Builds a fresh video descriptor each call, using this device's stored type and empty name
     * and password strings. Each call returns a new object, so changes to it do not reach this
     * device.
     */
    public CmdDeviceInfo getCmdDeviceInfo() {
        CmdDeviceInfo deviceInfo = new CmdDeviceInfo();
        deviceInfo.setDevice_id( getDeviceId() );
        deviceInfo.setDevice_name( "" );
        deviceInfo.setDevice_pass( "" );
        deviceInfo.setDevice_type( deviceType );
        deviceInfo.setLive_type( LiveType.NORMAL );
        deviceInfo.setConnectWay( ConnectWay.VIDEO );
        return deviceInfo;
    }
    
    /**
     * Audio is chosen only when the caller asks for it, the feature set is known, SINGLE_CONN is
     * absent and TRANSMISSION_ADV is present. For example, features {TRANSMISSION_ADV} with
     * useAudio true yields an IPC audio descriptor, while {TRANSMISSION_ADV, SINGLE_CONN} falls
     * through to the plain video descriptor. A null feature set always gives video.
     */
    public CmdDeviceInfo getCmdDeviceInfo(boolean useAudio) {
        if ( useAudio && features != null && !features.contains( Feature.SINGLE_CONN )
                && features.contains( Feature.TRANSMISSION_ADV ) ) {
            // Reuses the cached descriptor only when its connect way already matches audio's name;
            // otherwise a new audio descriptor is built and not stored.
            if ( mCmdDeviceInfo != null && mCmdDeviceInfo.getConnectWay().equals( ConnectWay.AUDIO.getMagicName() ) ) {
                return mCmdDeviceInfo;
            }
            return getCmdDeviceInfo( DeviceType.IPC, ConnectWay.AUDIO );
        }
        return getCmdDeviceInfo();
    }

    /**
     * Same as the no-argument form except the caller picks the connect way; the device type still
     * comes from this device.
     */
    public CmdDeviceInfo getCmdDeviceInfo( @NonNull ConnectWay connectWay ) {
        CmdDeviceInfo deviceInfo = new CmdDeviceInfo();
        deviceInfo.setDevice_id( getDeviceId() );
        deviceInfo.setDevice_name( "" );
        deviceInfo.setDevice_pass( "" );
        deviceInfo.setDevice_type( deviceType );
        deviceInfo.setLive_type( LiveType.NORMAL );
        deviceInfo.setConnectWay( connectWay );
        return deviceInfo;
    }

    /**
     * The type given here overrides the device's own type; the connect way stays video.
     */
    public CmdDeviceInfo getCmdDeviceInfo( DeviceType deviceType ) {
        CmdDeviceInfo deviceInfo = new CmdDeviceInfo();
        deviceInfo.setDevice_id( getDeviceId() );
        deviceInfo.setDevice_name( "" );
        deviceInfo.setDevice_pass( "" );
        deviceInfo.setDevice_type( deviceType );
        deviceInfo.setLive_type( LiveType.NORMAL );
        deviceInfo.setConnectWay( ConnectWay.VIDEO );
        return deviceInfo;
    }

    /**
     * Both the type and the connect way come from the caller. Only the id, the empty name and
     * password, and the normal live type come from this device.
     */
    public CmdDeviceInfo getCmdDeviceInfo( DeviceType deviceType, ConnectWay connectWay ) {
        CmdDeviceInfo deviceInfo = new CmdDeviceInfo();
        deviceInfo.setDevice_id( getDeviceId() );
        deviceInfo.setDevice_name( "" );
        deviceInfo.setDevice_pass( "" );
        deviceInfo.setDevice_type( deviceType );
        deviceInfo.setLive_type( LiveType.NORMAL );
        deviceInfo.setConnectWay( connectWay );
        return deviceInfo;
    }

    public CollectionType getCollectionType() {
        return collectionType;
    }

    /**
     * Returns the live map, not a copy, so edits through it change this device's constraints.
     */
    public HashMap<Class<? extends BaseFunc>, HashMap<SupportControlCmd, IotDeviceConstraint>> getConstraintHashMap() {
        return constraintHashMap;
    }

    public long getDeviceBindTime() {
        return deviceBindTime;
    }

    public String getDeviceRomCurVer() {
        return deviceRomCurVer;
    }

    public EapilExtendData getEapilExtendData() {
        return mEapilExtendData;
    }

    public DeviceExtendData getExtendData() {
        return extendData;
    }

    public Set<Feature> getFeatures() {
        return features;
    }

    public int getFisheyeCutRadius() {
        return mFisheyeCutRadius;
    }

    public GetType getGetType() {
        return getType;
    }

    /**
     * Null until setGivenPermissions receives a non-null list. After that it is the same
     * CopyOnWriteArrayList instance, refilled on each later set.
     */
    public List<DevSharePermission> getGivenPermissions() {
        return givenPermissionList;
    }

    public String getHubDeviceId() {
        // Falls back to this device's own id when no hub is recorded, so a standalone device acts
        // as its own hub. For example, hubDeviceId "" with deviceId "A1" gives "A1".
        return TextUtils.isEmpty( hubDeviceId ) ? deviceId : hubDeviceId;
    }
    
    public int getIndexOfIrSub() {
        return indexOfIrSub;
    }
    
    public String getLocation() {
        return location;
    }

    public LocationBaseInfo getLocationBaseInfo() {
        return locationBaseInfo;
    }

    public String getMac() {
        return mac;
    }

    public long getOfflineTime() {
        return offlineTime;
    }

    public OnlineType getOnlineType() {
        return onlineType;
    }

    public String getOwnerAccount() {
        return ownerAccount;
    }

    public String getOwnerAlias() {
        return ownerAlias;
    }

    public String getPassword() {
        return password;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public PlugDevStatus getPlugDevStatus() {
        return plugDevStatus;
    }

    public String getProductCode() {
        // Never returns null: a missing code becomes "", and "ab12" becomes "AB12".
        return null == productCode ? "" : productCode.toUpperCase();
    }

    public String getProductConfig() {
        return productConfig;
    }

    public List<ProductType> getProductTypes() {
        return productTypes;
    }

    public RomCheckEntity getRomInfo() {
        return entity;
    }

    /**
     * The device's uuid on the platform, which is its device id.
     */
    public String getDeviceUuid() {
        // Delegates to getDeviceId, so the uuid and the id cannot drift apart.
        return getDeviceId();
    }

    public AssuranceServState getServState() {
        return servState;
    }

    /**
     * Returns null both for an empty or null share id and for an id with no recorded entry, so
     * callers cannot tell those cases apart.
     */
    public List<DevSharePermission> getShareToOtherPermission( String shareId ) {
        if ( TextUtils.isEmpty( shareId ) ) {
            return null;
        }
        return shareToOtherPermissionsMap.get( shareId );
    }

    public ShareType getShareType() {
        return shareType;
    }

    /**
     * Returns the backing map itself; puts made through it bypass the empty-id check in
     * updateSharedToOtherPermission.
     */
    public Map<String, List<DevSharePermission>> getSharedToOtherPermissionMap() {
        return shareToOtherPermissionsMap;
    }

    /**
     * Returns the raw id with no hub fallback, unlike getHubDeviceId.
     */
    public String getSubDeviceId() {
        return deviceId;
    }

    public List<NetworkConfigureMethod> getSupportNetworkConfigureMethods() {
        return networkConfigureMethods;
    }

    public List<String> getThumbUrls() {
        return thumbUrl;
    }

    public int getUpgradeMethod() {
        return upgradeMethod;
    }

    public String getUserId() {
        return userId;
    }
    
    /**
     * Reuses the cached descriptor while its connect way matches video's name. Otherwise it builds
     * an IPC video descriptor and caches it, replacing whatever was cached before.
     */
    public CmdDeviceInfo getVideoDeviceInfo() {
        if ( mCmdDeviceInfo != null && mCmdDeviceInfo.getConnectWay().equals( ConnectWay.VIDEO.getMagicName() ) ) {
            return mCmdDeviceInfo;
        }
        mCmdDeviceInfo = getCmdDeviceInfo( DeviceType.IPC );
        return mCmdDeviceInfo;
    }

    public List<String> getVoiceAbilityList() {
        return voiceAbilityList;
    }
    
    public boolean isEapilDevice() {
        return true;
    }
    
    public boolean isMy() {
        return isMy;
    }

    public boolean isOverseaProduct(){
        // The raw, un-upper-cased product code is matched as a substring of the fixed
        // pipe-separated list, so a null code always gives false.
        return productCode != null && "113GDA|113GDB|113GDC".contains(productCode);
    }

    public boolean isPortrait() {
        return isPortrait;
    }

    public boolean isSupportCheckSdcardRecordPeriod() {
        return isSupportCheckSdcardRecordPeriod;
    }

    public boolean isSupportDevWaringToneControl() {
        return isSupportDevWaringToneControl;
    }

    public boolean isSupportElecEnlarge() {
        return isSupportElecEnlarge;
    }

    public boolean isSupportHilinkPush() {
        return isSupportHilinkPush;
    }

    public boolean isSupportIR() {
        return isSupportIR;
    }

    public boolean isSupportIcr() {
        return isSupportIcr;
    }

    public boolean isSupportLedSwitchControl() {
        return isSupportLedSwitchControl;
    }

    public boolean isSupportMotionTrackControl() {
        return isSupportMotionTrackControl;
    }

    public boolean isSupportMulitSdcardRecordPlan() {
        return isSupportMulitSdcardRecordPlan;
    }

    public boolean isSupportPsp() {
        return isSupportPsp;
    }
    
    public boolean isSupportPtz() {
        return isSupportPtz;
    }

    public boolean isSupportPtzCalib() {
        return isSupportPtzCalib;
    }
    
    public boolean isSupportSafeGuard() {
        return isSupportSafeGuard;
    }
    public boolean isSupportSecurityPlanControl() {
        return isSupportSecurityPlanControl;
    }

    /**
     * Sets the inherited credentials together; these are what getUserId and getPassword later
     * return.
     */
    public void setAccessAuth( String username, String password ) {
        this.userId = username;
        this.password = password;
    }


    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAudioRecordExtendData( AudioRecordExtendData audioRecordExtendData ) {
        this.audioRecordExtendData = audioRecordExtendData;
    }

    public void setAudioTrackExtendData( AudioTrackExtendData audioTrackExtendData ) {
        this.audioTrackExtendData = audioTrackExtendData;
    }

    public void setCollectionType( CollectionType collectionType ) {
        this.collectionType = collectionType;
    }
    
    public void setConstraintHashMap( HashMap<Class<? extends BaseFunc>, HashMap<SupportControlCmd, IotDeviceConstraint>> constraintHashMap ) {
        this.constraintHashMap = constraintHashMap;
    }

    public void setDeviceBindTime( long deviceBindTime ) {
        this.deviceBindTime = deviceBindTime;
    }

    public void setDeviceRomCurVer( String deviceRomCurVer ) {
        this.deviceRomCurVer = deviceRomCurVer;
    }

    public void setEapilExtendData(EapilExtendData eapilExtendData) {
        mEapilExtendData = eapilExtendData;
    }

    public void setExtendData( DeviceExtendData extendData ) {
        this.extendData = extendData;
    }

    public void setFeatures( Set<Feature> features ) {
        this.features = features;
    }
        
    public void setFisheyeCutRadius(int fisheyeCutRadius) {
        this.mFisheyeCutRadius = fisheyeCutRadius;
    }
    

    public void setGetType( GetType getType ) {
        this.getType = getType;
    }

    /**
     * A null argument is ignored and the current list is kept, while an empty list clears it. The
     * list is refilled in place with clear and addAll, so anyone holding the list returned by
     * getGivenPermissions sees the new contents. Duplicates in the input are kept.
     */
    public void setGivenPermissions( List<DevSharePermission> givenPermissions ) {
        if ( null == givenPermissions ) {
            return;
        }
        if ( givenPermissionList == null ) {
            // Created lazily as a copy-on-write list so readers can iterate while another thread
            // replaces the contents.
            givenPermissionList = new CopyOnWriteArrayList<>();
        } else {
            givenPermissionList.clear();
        }
        givenPermissionList.addAll( givenPermissions );
    }

    public void setHubDeviceId( String hubDeviceId ) {
        this.hubDeviceId = hubDeviceId;
    }
    
    public void setIndexOfIrSub( int indexOfIrSub ) {
        this.indexOfIrSub = indexOfIrSub;
    }

    /**
     * Also writes the address into LocationBaseInfo, creating it if needed, so the nested holder
     * reports the same IP as the inherited field.
     */
    @Override
    public void setIp(String ip) {
        super.setIp(ip);
        if (locationBaseInfo == null) {
            locationBaseInfo = new LocationBaseInfo();
            locationBaseInfo.setIpAddress(ip);
        } else {
            locationBaseInfo.setIpAddress(ip);
        }
    }
    
    /**
     * Keeps the plain location field and LocationBaseInfo's location equal; the holder is created
     * on first use with only the location set.
     */
    public void setLocation( String location ) {
        this.location = location;
        if ( locationBaseInfo == null ) {
            locationBaseInfo = new LocationBaseInfo();
            locationBaseInfo.setLocation( location );
        } else {
            locationBaseInfo.setLocation( location );
        }
    }
        
    public void setMac( String mac ) {
        this.mac = mac;
    }

    public void setMy( boolean my ) {
        isMy = my;
    }

    public void setOfflineTime( long offlineTime ) {
        this.offlineTime = offlineTime;
    }

    public void setOnlineType( OnlineType onlineType ) {
        this.onlineType = onlineType;
    }

    public void setOwnerAccount( String ownerAccount ) {
        this.ownerAccount = ownerAccount;
    }

    public void setOwnerAlias( String ownerAlias ) {
        this.ownerAlias = ownerAlias;
    }

    public void setPhotoUrl( String photoUrl ) {
        this.photoUrl = photoUrl;
    }

    public void setPlugDevStatus( PlugDevStatus plugDevStatus ) {
        this.plugDevStatus = plugDevStatus;
    }

    public void setPortrait( boolean portrait ) {
        isPortrait = portrait;
    }

    public void setProductCode( String productCode ) {
        this.productCode = productCode;
    }

    public void setProductConfig( String productConfig ) {
        this.productConfig = productConfig;
    }

    public void setProductTypes( List<ProductType> productTypes ) {
        this.productTypes = productTypes;
    }

    public void setRomInfo( RomCheckEntity romInfo ) {
        this.entity = romInfo;
    }

    public void setServState( AssuranceServState servState ) {
        this.servState = servState;
    }

    public void setShareType( ShareType shareType ) {
        this.shareType = shareType;
    }

    public void setSupportCheckSdcardRecordPeriod( boolean supportCheckSdcardRecordPeriod ) {
        isSupportCheckSdcardRecordPeriod = supportCheckSdcardRecordPeriod;
    }

    public void setSupportDevWaringToneControl( boolean supportDevWaringToneControl ) {
        isSupportDevWaringToneControl = supportDevWaringToneControl;
    }

    public void setSupportElecEnlarge( boolean supportElecEnlarge ) {
        isSupportElecEnlarge = supportElecEnlarge;
    }

    public void setSupportHilinkPush( boolean supportHilinkPush ) {
        isSupportHilinkPush = supportHilinkPush;
    }

    public void setSupportIR( boolean supportIR ) {
        isSupportIR = supportIR;
    }

    public void setSupportIcr( boolean supportIcr ) {
        isSupportIcr = supportIcr;
    }

    public void setSupportLedSwitchControl( boolean supportLedSwitchControl ) {
        isSupportLedSwitchControl = supportLedSwitchControl;
    }

    public void setSupportMotionTrackControl( boolean supportMotionTrackControl ) {
        isSupportMotionTrackControl = supportMotionTrackControl;
    }

    public void setSupportMulitSdcardRecordPlan( boolean supportMulitSdcardRecordPlan ) {
        isSupportMulitSdcardRecordPlan = supportMulitSdcardRecordPlan;
    }

    public void setSupportNetworkConfigureMethods( List<NetworkConfigureMethod> networkConfigureMethods ) {
        this.networkConfigureMethods = networkConfigureMethods;
    }

    public void setSupportPsp( boolean supportPsp ) {
        isSupportPsp = supportPsp;
    }
    
    public void setSupportPtz( boolean isSupportPtz ) {
        this.isSupportPtz = isSupportPtz;
    }

    public void setSupportPtzCalib( boolean supportPtzCalib ) {
        isSupportPtzCalib = supportPtzCalib;
    }
    
    public void setSupportSafeGuard( boolean isSupportSafeGuard ) {
        this.isSupportSafeGuard = isSupportSafeGuard;
    }

    public void setSupportSecurityPlanControl( boolean supportSecurityPlanControl ) {
        isSupportSecurityPlanControl = supportSecurityPlanControl;
    }

    public void setSuspend( boolean suspend ) {
        isSuspend = suspend;
    }

    public void setThumbUrl( List<String> thumbUrl ) {
        this.thumbUrl = thumbUrl;
    }

    public void setUpgradeMethod( int upgradeMethod ) {
        this.upgradeMethod = upgradeMethod;
    }

    public void setVoiceAbilityList( List<String> voiceAbilityList ) {
        this.voiceAbilityList = voiceAbilityList;
    }

    /**
     * Lists every field, including the inherited ones, for logging. The password shows only as
     * "******" when set and as empty otherwise, so the secret never appears in the text.
     */
    @Override
    public String toString() {
        return "Device{" +
                "alias='" + alias + '\'' +
                ", location='" + location + '\'' +
                ", ownerAccount='" + ownerAccount + '\'' +
                ", ownerAlias='" + ownerAlias + '\'' +
                ", getType=" + getType +
                ", onlineType=" + onlineType +
                ", collectionType=" + collectionType +
                ", shareType=" + shareType +
                ", productTypes=" + productTypes +
                ", networkConfigureMethods=" + networkConfigureMethods +
                ", features=" + features +
                ", locationBaseInfo=" + locationBaseInfo +
                ", productConfig='" + productConfig + '\'' +
                ", hubDeviceId='" + hubDeviceId + '\'' +
                ", offlineTime=" + offlineTime +
                ", deviceBindTime=" + deviceBindTime +
                ", deviceRomCurVer=" + deviceRomCurVer +
                ", extendData=" + extendData +
                ", constraintHashMap=" + constraintHashMap +
                ", photoUrl='" + photoUrl + '\'' +
                ", thumbUrl=" + thumbUrl +
                ", entity=" + entity +
                ", isSuspend=" + isSuspend +
                ", servState=" + servState +
                ", mCmdDeviceInfo=" + mCmdDeviceInfo +
                ", isEapilDevice=" + isEapilDevice +
                ", isSupportSecurityPlanControl=" + isSupportSecurityPlanControl +
                ", isSupportDevWaringToneControl=" + isSupportDevWaringToneControl +
                ", isSupportPsp=" + isSupportPsp +
                ", isSupportElecEnlarge=" + isSupportElecEnlarge +
                ", voiceAbilityList=" + voiceAbilityList +
                ", isSupportIcr=" + isSupportIcr +
                ", mac='" + mac + '\'' +
                ", plugDevStatus=" + plugDevStatus +
                ", indexOfIrSub=" + indexOfIrSub +
                ", upgradeMethod=" + upgradeMethod +
                ", isSupportLedSwitchControl=" + isSupportLedSwitchControl +
                ", isPortrait=" + isPortrait +
                ", isSupportIR=" + isSupportIR +
                ", mEapilExtendData=" + mEapilExtendData +
                ", mFisheyeCutRadius=" + mFisheyeCutRadius +
                ", audioRecordExtendData=" + audioRecordExtendData +
                ", audioTrackExtendData=" + audioTrackExtendData +
                ", isSupportMotionTrackControl=" + isSupportMotionTrackControl +
                ", isSupportCheckSdcardRecordPeriod=" + isSupportCheckSdcardRecordPeriod +
                ", isSupportMulitSdcardRecordPlan=" + isSupportMulitSdcardRecordPlan +
                ", shareToOtherPermissionsMap=" + shareToOtherPermissionsMap +
                ", givenPermissionList=" + givenPermissionList +
                ", isSupportPtz=" + isSupportPtz +
                ", isSupportSafeGuard=" + isSupportSafeGuard +
                ", deviceId='" + deviceId + '\'' +
                ", sn='" + sn + '\'' +
                ", apiVersion='" + apiVersion + '\'' +
                ", deviceType=" + deviceType +
                ", channelNum=" + channelNum +
                ", ip='" + ip + '\'' +
                ", netmask='" + netmask + '\'' +
                ", p2pPort=" + p2pPort +
                ", userId='" + userId + '\'' +
                ", password='" + ( TextUtils.isEmpty( password ) ? "" : "******" ) + '\'' +
                ", deviceCheck=" + deviceCheck +
                ", img_path='" + img_path + '\'' +
                '}';
    }

    // 修改对某个共享人的获取到的分享设备的权限列表
    public void updateSharedToOtherPermission( String shareId, List<DevSharePermission> devPermission ) {
        // An empty or null share id is dropped silently. Otherwise the list replaces any earlier
        // entry for that id, and a null list is stored as the value rather than removing the
        // entry.
        if ( TextUtils.isEmpty( shareId ) ) {
            return;
        }
        shareToOtherPermissionsMap.put( shareId, devPermission );
    }

}
