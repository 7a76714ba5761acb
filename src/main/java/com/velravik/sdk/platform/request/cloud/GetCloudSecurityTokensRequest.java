/*
 * Sends one token query under "GetCloudSecurityTokens". The caller builds and fills a Request, and
 * the constructor appends that object itself as the body's single element, so setter calls made
 * after construction still change what is sent. A Request starts with version 2, channel 1, an
 * empty prefix and an empty item list.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class GetCloudSecurityTokensRequest extends BaseRequest {
    /**
     * Only the constructor adds to this list, so a new request carries exactly one entry.
     */
    List<Request> body = new ArrayList<>();

    public GetCloudSecurityTokensRequest(int signld, Request request) {
        super("GetCloudSecurityTokens", signld);
        body.add(request);
    }

    @Override
    public boolean verifyParameters() {
        return true;
    }

    public static class Request {
        int version = 2;
        String device_id;
        int chan_no = 1;
        long cur_time;
        int num;
        String prefix = "";
        List<String> items = new ArrayList<>();

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public int getChan_no() {
            return chan_no;
        }

        public void setChan_no(int chan_no) {
            this.chan_no = chan_no;
        }

        public long getCur_time() {
            return cur_time;
        }

        public void setCur_time(long cur_time) {
            this.cur_time = cur_time;
        }

        public List<String> getItems() {
            // Returns the live list, so adding to it changes the request's items without calling
            // setItems.
            return items;
        }

        public void setItems(List<String> items) {
            // Replaces the list reference; a null here is stored as is.
            this.items = items;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public String toString() {
            // device_id and prefix are wrapped in single quotes, so a null id prints as 'null'.
            return "Request{" +
                    "version=" + version +
                    ", device_id='" + device_id + '\'' +
                    ", chan_no=" + chan_no +
                    ", cur_time=" + cur_time +
                    ", num=" + num +
                    ", prefix='" + prefix + '\'' +
                    ", items=" + items +
                    '}';
        }
    }
}
