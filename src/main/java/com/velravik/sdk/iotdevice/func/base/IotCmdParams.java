/*
 * Turns any response object into four typed lists by converting it to a Gson tree and reading the
 * param1, param2, param3 and bin_params arrays of its "body" object. The lists keep array order
 * and JSON nulls, so an index matches the slot position the device used. IotReportCmdResult and
 * IotRunResult build one through from, and subclasses read values by index: longAt and doubleAt
 * throw for a missing value, stringAt returns null instead, and allBinParams joins the byte
 * blocks.
 */
package com.velravik.sdk.iotdevice.func.base;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameter slots of an IoT command as the platform carries them in a response body: param1
 * (whole numbers), param2 (decimals), param3 (texts) and bin_params (byte blocks).
 */
public class IotCmdParams {

    /**
     * Package-private so the base result classes can expose them; a null entry stands for a JSON
     * null.
     */
    final List<Long> longParams = new ArrayList<>();
    final List<Double> doubleParams = new ArrayList<>();
    final List<String> stringParams = new ArrayList<>();
    final List<byte[]> binParams = new ArrayList<>();

    /**
     * Reads the slots from the "body" of response; missing slots stay empty.
     */
    static IotCmdParams from(Object response) {
        IotCmdParams params = new IotCmdParams();
        if (response == null) {
            return params;
        }
        // A response that is not a JSON object, or that has no "body" object, yields empty lists
        // rather than an error.
        JsonElement tree = new Gson().toJsonTree(response);
        if (!tree.isJsonObject()) {
            return params;
        }
        JsonElement body = tree.getAsJsonObject().get("body");
        if (body == null || !body.isJsonObject()) {
            return params;
        }
        JsonObject b = body.getAsJsonObject();
        for (JsonElement e : array(b, "param1")) {
            // Nulls are kept so later values keep their index: [7, null, 9] gives longAt(2) = 9,
            // while longAt(1) throws.
            params.longParams.add(e.isJsonNull() ? null : e.getAsLong());
        }
        for (JsonElement e : array(b, "param2")) {
            params.doubleParams.add(e.isJsonNull() ? null : e.getAsDouble());
        }
        for (JsonElement e : array(b, "param3")) {
            params.stringParams.add(e.isJsonNull() ? null : e.getAsString());
        }
        // Unlike the other slots, entries that are not arrays are skipped, so they take no index
        // here.
        for (JsonElement e : array(b, "bin_params")) {
            if (e.isJsonArray()) {
                JsonArray a = e.getAsJsonArray();
                byte[] bytes = new byte[a.size()];
                for (int i = 0; i < bytes.length; i++) {
                    // getAsByte narrows the number to its low 8 bits, so 200 becomes the byte -56.
                    bytes[i] = a.get(i).getAsByte();
                }
                params.binParams.add(bytes);
            }
        }
        return params;
    }

    /**
     * A missing key or a non-array value gives an empty array, so the loop over it does nothing.
     */
    private static JsonArray array(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public long longAt(int index) {
        // An index past the end and a null entry both end in the exception; a negative index fails
        // inside List.get instead.
        Long v = index < longParams.size() ? longParams.get(index) : null;
        if (v == null) {
            throw new IllegalStateException("device reported no value " + index + " in " + longParams);
        }
        return v;
    }

    public double doubleAt(int index) {
        Double v = index < doubleParams.size() ? doubleParams.get(index) : null;
        if (v == null) {
            throw new IllegalStateException("device reported no decimal " + index + " in " + doubleParams);
        }
        return v;
    }

    public String stringAt(int index) {
        return index < stringParams.size() ? stringParams.get(index) : null;
    }

    /**
     * All byte blocks joined in order.
     */
    public byte[] allBinParams() {
        // The lengths are summed first so the result is allocated once: blocks [1, 2] and [3] give
        // [1, 2, 3], and no blocks give an empty array.
        int size = 0;
        for (byte[] b : binParams) {
            size += b.length;
        }
        byte[] all = new byte[size];
        int pos = 0;
        for (byte[] b : binParams) {
            System.arraycopy(b, 0, all, pos, b.length);
            pos += b.length;
        }
        return all;
    }
}
