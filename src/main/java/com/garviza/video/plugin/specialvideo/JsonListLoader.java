/*
 * Replaces the fragment's irBeans list with beans parsed by Gson from a JSON array string, one
 * HuaweiIRBean per array element.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.video.plugin.huawei.ir.HuaweiIRBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

class JsonListLoader implements Runnable {
    final SpecialVideoFragment fragment;
    final String json;

    JsonListLoader(SpecialVideoFragment fragment, String json) {
        this.fragment = fragment;
        this.json = json;
    }

    @Override
    public void run() {
        Gson gson = new Gson();
        // Malformed JSON or a non-array root throws here, before the clear, so the old list is
        // left untouched.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        fragment.irBeans.clear();
        for (JsonElement element : array) {
            // If fromJson fails partway, the list keeps only the beans added so far.
            HuaweiIRBean bean = gson.fromJson(element, HuaweiIRBean.class);
            fragment.irBeans.add(bean);
        }
    }
}
