/*
 * Fills event beans before upload. generateVideoEventBean copies the app and device fields of the
 * current AppConfig from EventManager onto the given bean and returns that same object.
 * generatePeckerGetPushUrlEventBean builds a new request bean from a PushEventBean: it carries
 * over cmd, request id and pecker type, then chooses the time window. All methods are static
 * synchronized on the class, so these calls run one at a time.
 */
package com.velravik.libanalytics.http;

import com.garviza.foundation.logger.Log;
import com.velravik.libanalytics.http.bean.PeckerGetPushUrlBean;
import com.velravik.libanalytics.http.bean.PushEventBean;
import com.velravik.libanalytics.http.bean.VideoEventBean;
import com.velravik.libanalytics.http.bean.base.AppEventBean;
import com.velravik.libanalytics.http.utils.TimeUtils;

class EventDecorator {
    private static final String TAG = "EventDecorator";

    /**
     * Mutates and returns the passed bean; EventManager must already hold an AppConfig, since a
     * null one fails at the first getter.
     */
    private static synchronized AppEventBean generateCommonBean(AppEventBean appEventBean) {

        //首先获取AppConfig
        AppConfig appConfig = EventManager.getAppConfig();

        //set AppConfig的数据到appEventBean
        appEventBean.setCompany_code(appConfig.getCompany_code());
        appEventBean.setApp_id(appConfig.getApp_id());
        appEventBean.setApp_type(appConfig.getApp_type());
        appEventBean.setApp_ver(appConfig.getApp_ver());
        appEventBean.setVer(appConfig.getVer());
        appEventBean.setApp_ver_id(appConfig.getApp_ver_id());
        appEventBean.setPackage_name(appConfig.getPackage_name());
        appEventBean.setNet_operator(appConfig.getNet_operator());
        appEventBean.setNet_type(appConfig.getNet_type());
        appEventBean.setSignal_intensity(appConfig.getSignal_intensity());
        appEventBean.setTerminal_band(appConfig.getTerminal_band());
        appEventBean.setTerminal_model(appConfig.getTerminal_model());
        appEventBean.setTerminal_os_type(appConfig.getTerminal_os_type());
        appEventBean.setTerminal_os_bit(appConfig.getTerminal_os_bit());
        appEventBean.setTerminal_os_ver(appConfig.getTerminal_os_ver());
        appEventBean.setSignal_intensity(appConfig.getSignal_intensity());
        appEventBean.setTerminal_ip(appConfig.getTerminal_ip());
        appEventBean.setTerminal_id(appConfig.getTerminal_id());

        return appEventBean;
    }

    public static synchronized PeckerGetPushUrlBean generatePeckerGetPushUrlEventBean(PushEventBean pushEventBean) {
        //build一个PeckerGetPushUrlBean
        PeckerGetPushUrlBean eventBean = new PeckerGetPushUrlBean();
        eventBean.setCmd(pushEventBean.getCmd());
        eventBean.setRequest_id(pushEventBean.getRequest_id());
        PeckerGetPushUrlBean.BodyBean bodyBean = new PeckerGetPushUrlBean.BodyBean();
        bodyBean.setPecker_type(pushEventBean.getPecker_type());

        //pecker_start 或 pecker_end 为空时，使用前7天到后1天的默认时间范围
        if (pushEventBean.getPecker_start() == 0 || pushEventBean.getPecker_end() == 0){
            bodyBean.setPecker_start(TimeUtils.getMillisByNow(-7, 86400000)/1000);
            bodyBean.setPecker_end(TimeUtils.getMillisByNow(1, 86400000)/1000);
        }else {
            bodyBean.setPecker_start(pushEventBean.getPecker_start());
            bodyBean.setPecker_end(pushEventBean.getPecker_end());
        }
        // The bounds are seconds, so they are multiplied by 1000 back to millis for printing.
        Log.d(TAG,TimeUtils.millis2String(bodyBean.getPecker_start() * 1000)+" "+TimeUtils.millis2String(bodyBean.getPecker_end() * 1000));
        eventBean.setBody(bodyBean);

        return eventBean;
    }

    /**
     * The cast holds because generateCommonBean returns the same object it was given.
     */
    public synchronized static VideoEventBean generateVideoEventBean(VideoEventBean videoEventBean) {

        //build一个VideoEventBean
        return (VideoEventBean) generateCommonBean(videoEventBean);
    }

}
