/*
 * Receives the outcome of a visitor bind: success, or a failure code and message.
 */
package com.syrevan.base;

public interface IBindListener {
    void onSucess();

    void onFailed(int code, String msg);
}
