/*
 * Helpers that split a request URL into scheme, host and port, build the candidate port list for
 * that scheme, and treat a null list as empty.
 */
package com.velravik.sdk.netport;

import okhttp3.HttpUrl;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

class NetPortUtil {

    /**
     * 将数组转化为集合list
     */
    public static <T> List<T> arrayToList(T[] b) {
        // Returns a new ArrayList, so tasks can remove probed ports without touching the constant
        // arrays.
        List<T> list = new ArrayList<>();
        for (int i = 0; i < b.length; i++) {
            list.add(b[i]);
        }
        return list;
    }

    public static int getIntFromString(String s) {
        // Returns Integer.MIN_VALUE for null or non-numeric text instead of throwing.
        int i = Integer.MIN_VALUE;
        try {
            i = Integer.parseInt(s);
        } catch (NumberFormatException e) {
        }
        return i;
    }

    /**
     * 根据协议返回待检测的端口序列，请求url的端口不在其中时放在首位
     */
    public static List<Integer> getPortList(NetUrlEntity urlEntity) {
        String protocol = urlEntity.getProtocol();
        // Example: an https url on port 9443 gives the default HTTPS list with 9443 inserted at
        // index 0; a url already on a default port keeps the list's order, and an unknown scheme
        // gives a list holding only the url's port.
        int port = Integer.valueOf(urlEntity.getPort());
        //获取协议对应的默认端口
        List<Integer> list = getPortList(protocol);
        if (list == null) list = new ArrayList<>();

        if (list.indexOf(port) == -1) {
            list.add(0, port);
        }
        return list;
    }

    public static boolean isListEmpty(List list) {
        if (list == null) {
            return true;
        }
        return list.isEmpty();
    }

    /**
     * 拆分请求url，得到协议、域名和端口
     */
    public static NetUrlEntity splitUrl(Request request) {
        NetUrlEntity urlEntity = new NetUrlEntity();
        HttpUrl url = request.url();
        // 协议
        urlEntity.setProtocol(url.scheme());
        // 域名地址
        urlEntity.setHost(url.host());
        // 端口
        urlEntity.setPort(String.valueOf(url.port()));
        return urlEntity;
    }

    /**
     * 获取协议对应的默认端口序列
     */
    private static List<Integer> getPortList(String protocol) {
        if ("http".equalsIgnoreCase(protocol)) return arrayToList(NetportConstant.DEFAULT_HTTP_PORTS);
        if ("https".equalsIgnoreCase(protocol)) return arrayToList(NetportConstant.DEFAULT_HTTPS_PORTS);
        return null;
    }


}
