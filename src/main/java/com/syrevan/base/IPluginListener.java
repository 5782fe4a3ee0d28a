/*
 * EasySDK.init hands this one listener to every plugin's init.
 */
package com.syrevan.base;

public interface IPluginListener {
    void onInitSucess();
}
