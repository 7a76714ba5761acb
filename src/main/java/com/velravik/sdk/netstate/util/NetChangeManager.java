/*
 * Process-wide singleton that holds the NetChangeCallback observers plus the current and previous
 * BaseNetInfo snapshots. NetCheckReceiver iterates the observer list, and NetStateDetailUtil reads
 * and writes the snapshots through the package-private accessors. Creating the instance also seeds
 * the current snapshot through NetStateDetailUtil.initBaseNetInfo.
 */
package com.velravik.sdk.netstate.util;

import com.velravik.sdk.netstate.callback.NetChangeCallback;
import com.velravik.sdk.netstate.entity.BaseNetInfo;
import com.velravik.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class NetChangeManager {

    /**
     * volatile makes double-checked locking work: another thread never sees a half-built instance.
     */
    private static volatile NetChangeManager singleInstance = null;
    /**
     * Plain ArrayList with no locking; getNetChangeCallBackList hands out this same list, so
     * callers iterate the live list.
     */
    private List<NetChangeCallback> mNetChangeManagerList = new ArrayList<>();
    private BaseNetInfo mPreNetInfo;
    private BaseNetInfo mCurrNetInfo;

    private NetChangeManager(){

    }
    public static NetChangeManager getSingleInstance(){
        if(singleInstance == null){
            synchronized(NetChangeManager.class){
                if(singleInstance == null){
                    singleInstance = new NetChangeManager();
                    // Runs inside the lock after the field is set; initBaseNetInfo calls
                    // getSingleInstance again, which returns this new instance instead of
                    // recursing.
                    NetStateDetailUtil.initBaseNetInfo();
                }
            }
        }
        return singleInstance;
    }

    /**
     * 订阅网络变化观察着
     */
    public void subscribeObserver(NetChangeCallback observer){
        // A second subscription of an observer that is already in the list, as decided by equals,
        // is ignored.
        if(!mNetChangeManagerList.contains(observer)){
            mNetChangeManagerList.add(observer);
            LogUtil.e("MOBILETIP", "subscribeObserver  add : " );
        }
    }

    /**
     * 移除
     */
    public void cancelObserver(NetChangeCallback observer){
        if(mNetChangeManagerList != null){
            mNetChangeManagerList.remove(observer);
        }
    }
    public void removeAllObserver(){
        if(mNetChangeManagerList != null){
            mNetChangeManagerList.clear();
        }
    }

    void setCurrNetInfo(BaseNetInfo baseNetInfo) {
        mCurrNetInfo = baseNetInfo;
    }
    void setPreNetInfo(BaseNetInfo baseNetInfo){
        mPreNetInfo = baseNetInfo;
    }
    BaseNetInfo getCurrNetInfo() {
        return mCurrNetInfo;
    }
    BaseNetInfo getPreNetInfo() {
        return mPreNetInfo;
    }

    public List<NetChangeCallback> getNetChangeCallBackList() {
        return mNetChangeManagerList;
    }

}
