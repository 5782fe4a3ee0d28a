/*
 * One object can serve as any of the three listener types. The two onSucess overloads differ only
 * in their parameter: login passes JSON, bind passes nothing.
 */
package com.syrevan.base;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes down every result that the SDK reports, in order.
 */
public class Recorder implements IPluginListener, ILoginListener, IBindListener {
    public final List<String> events = new ArrayList<>();
    /**
     * JSON from the last successful login; null until one arrives.
     */
    public JSONObject json;

    @Override
    public void onInitSucess() {
        events.add("init");
    }

    @Override
    public void onSucess(JSONObject result) {
        json = result;
        events.add("login");
    }

    @Override
    public void onSucess() {
        events.add("bind");
    }

    /**
     * Login and bind failures share this format, for example "failed -1 LGSDK not init sucess".
     */
    @Override
    public void onFailed(int code, String msg) {
        events.add("failed " + code + " " + msg);
    }
}
