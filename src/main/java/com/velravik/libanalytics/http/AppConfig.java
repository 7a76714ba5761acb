/*
 * Holds the app identity and the device and network details attached to analytics events.
 * AppConfigBuilder collects the caller-supplied values through chained setters and holds a
 * Context. build passes the builder to the constructor, which copies those values and fills the
 * device fields from DeviceUtils, NetworkUtils and Build at that moment. The device values are
 * therefore a snapshot taken once per build, and they change later only through the setters.
 * EventDecorator copies the app and device values from here onto each event bean.
 */
package com.velravik.libanalytics.http;

import android.content.Context;
import android.os.Build;

import com.garviza.foundation.logger.Log;
import com.velravik.libanalytics.http.utils.DeviceUtils;
import com.velravik.libanalytics.http.utils.NetworkUtils;

public class AppConfig {

    /**
     * Fields app_key through ver come from the builder; net_operator onward are filled by the
     * constructor.
     */
    private String app_key;
    private String token;
    private String client_id;
    private String app_api;
    private String app_ver;
    private String app_ver_id;
    private String company_code;
    private String app_id;
    /**
     * The constructor copies this value into terminal_os_type as well.
     */
    private int app_type;
    private String package_name;
    private String ver;
    private String net_operator;
    private String net_type;
    //信号强度
    private int signal_intensity = -1;
    private String terminal_band;
    private String terminal_model;
    private int terminal_os_type;
    /**
     * 32 or 64, from DeviceUtils.isCPU64 when built.
     */
    private int terminal_os_bit ;
    /**
     * "android_" plus the release string, e.g. "android_13".
     */
    private String terminal_os_ver;
    private String terminal_ip;
    private String terminal_id;


    /**
     * Caller values come over as set on the builder, null or 0 where no setter ran. The device and
     * network fields are read now through builder.context, so the builder needs a working Context
     * and the result is a one-time snapshot.
     */
    public AppConfig(AppConfigBuilder builder) {
        Context context = builder.context;

        this.app_key = builder.app_key;
        this.token = builder.token;
        this.client_id = builder.client_id;
        this.app_api = builder.app_api;
        this.app_ver = builder.app_ver;
        this.app_ver_id = builder.app_ver_id;
        this.company_code = builder.company_code;
        this.app_id = builder.app_id;
        this.app_type = builder.app_type;
        this.package_name = builder.package_name;
        this.ver = builder.ver;
        // Operator name comes from DeviceUtils.getProvidersName for this context.
        this.net_operator = DeviceUtils.getProvidersName(context);
        // The network type from NetworkUtils is passed through DeviceUtils.getNetworkType before
        // it is stored.
        this.net_type = DeviceUtils.getNetworkType(NetworkUtils.getNetworkType(context));
        DeviceUtils.getCurrentNetDBM(context);
        this.terminal_band = DeviceUtils.getManufacturer();
        this.terminal_model = DeviceUtils.getDeviceModel();
        this.terminal_os_type = builder.app_type;
        this.terminal_os_bit = DeviceUtils.isCPU64() ? 64 : 32;
        this.terminal_os_ver = "android_"+Build.VERSION.RELEASE;
        // Logged under Constant.TAG so the OS version shows with the other event logs.
        Log.d(Constant.TAG,"AppConfig: terminal_os_ver:" + this.terminal_os_ver);
        this.terminal_ip = NetworkUtils.getIPAddress(true);
        this.terminal_id = DeviceUtils.getUniqueID(context);
    }

    /**
     * Each setter stores its value and returns the same builder for chaining, so a later call to
     * one setter overwrites an earlier one. Fields are package-private so the AppConfig
     * constructor reads them directly; context is fixed when the builder is created.
     */
    public static final class AppConfigBuilder {

        String app_key;
        String token;
        String client_id;
        String app_api;
        String app_ver;
        String app_ver_id;
        String company_code;
        String app_id;
        int app_type;
        String package_name;
        String ver;
        Context context;

        /**
         * The context is only read when build runs the constructor, so it must stay usable until
         * then.
         */
        public AppConfigBuilder(Context context) {
            this.context = context;
        }

        /**
         * Each call makes a new AppConfig and runs the device lookups again.
         */
        public AppConfig build() {
            return new AppConfig(this);
        }

        public AppConfigBuilder app_key(String app_key) {
            this.app_key = app_key;
            return this;
        }

        public AppConfigBuilder token(String token) {
            this.token = token;
            return this;
        }

        public AppConfigBuilder client_id(String client_id) {
            this.client_id = client_id;
            return this;
        }

        public AppConfigBuilder app_api(String app_api) {
            this.app_api = app_api;
            return this;
        }

        public AppConfigBuilder app_ver(String app_ver) {
            this.app_ver = app_ver;
            return this;
        }

        public AppConfigBuilder app_ver_id(String app_ver_id) {
            this.app_ver_id = app_ver_id;
            return this;
        }

        public AppConfigBuilder company_code(String company_code) {
            this.company_code = company_code;
            return this;
        }

        public AppConfigBuilder app_id(String app_id) {
            this.app_id = app_id;
            return this;
        }

        /**
         * Also ends up as terminal_os_type in the built config.
         */
        public AppConfigBuilder app_type(int app_type) {
            this.app_type = app_type;
            return this;
        }

        public AppConfigBuilder package_name(String package_name) {
            this.package_name = package_name;
            return this;
        }

        public AppConfigBuilder ver(String ver) {
            this.ver = ver;
            return this;
        }


    }



    /**
     * The accessors below read and write only this object; a setter does not redo any lookup or
     * touch the builder.
     */
    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getApp_api() {
        return app_api;
    }

    public void setApp_api(String app_api) {
        this.app_api = app_api;
    }

    public String getApp_ver() {
        return app_ver;
    }

    public void setApp_ver(String app_ver) {
        this.app_ver = app_ver;
    }

    public String getApp_ver_id() {
        return app_ver_id;
    }

    public void setApp_ver_id(String app_ver_id) {
        this.app_ver_id = app_ver_id;
    }

    public String getCompany_code() {
        return company_code;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public int getApp_type() {
        return app_type;
    }

    public void setApp_type(int app_type) {
        this.app_type = app_type;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getNet_operator() {
        return net_operator;
    }

    public void setNet_operator(String net_operator) {
        this.net_operator = net_operator;
    }

    public String getNet_type() {
        return net_type;
    }

    public void setNet_type(String net_type) {
        this.net_type = net_type;
    }

    /**
     * Returns -1 unless a setter stored another value.
     */
    public int getSignal_intensity() {
        return signal_intensity;
    }

    public void setSignal_intensity(int signal_intensity) {
        this.signal_intensity = signal_intensity;
    }

    public String getTerminal_band() {
        return terminal_band;
    }

    public void setTerminal_band(String terminal_band) {
        this.terminal_band = terminal_band;
    }

    public String getTerminal_model() {
        return terminal_model;
    }

    public void setTerminal_model(String terminal_model) {
        this.terminal_model = terminal_model;
    }

    public int getTerminal_os_type() {
        return terminal_os_type;
    }

    public void setTerminal_os_type(int terminal_os_type) {
        this.terminal_os_type = terminal_os_type;
    }

    public int getTerminal_os_bit() {
        return terminal_os_bit;
    }

    /**
     * Accepts any number; only the constructor limits it to 32 or 64.
     */
    public void setTerminal_os_bit(int terminal_os_bit) {
        this.terminal_os_bit = terminal_os_bit;
    }

    public String getTerminal_os_ver() {
        return terminal_os_ver;
    }

    /**
     * Takes the string as given; the "android_" prefix is not added here.
     */
    public void setTerminal_os_ver(String terminal_os_ver) {
        this.terminal_os_ver = terminal_os_ver;
    }

    public String getTerminal_ip() {
        return terminal_ip;
    }

    public void setTerminal_ip(String terminal_ip) {
        this.terminal_ip = terminal_ip;
    }

    public String getTerminal_id() {
        return terminal_id;
    }

    /**
     * Overwrites the id read from DeviceUtils.getUniqueID at build time.
     */
    public void setTerminal_id(String terminal_id) {
        this.terminal_id = terminal_id;
    }
}
