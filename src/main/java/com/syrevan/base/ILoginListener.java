/*
 * Receives a login's outcome: a JSON result, or a failure code and message.
 */
package com.syrevan.base;

import org.json.JSONObject;

public interface ILoginListener {
    void onSucess(JSONObject result);

    void onFailed(int code, String msg);
}
