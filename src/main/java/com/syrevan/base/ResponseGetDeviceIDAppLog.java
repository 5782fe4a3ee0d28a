/*
 * Answer to MessageGetDeviceIDAppLog, holding the analytics device id.
 */
package com.syrevan.base;

public class ResponseGetDeviceIDAppLog implements IResponse {
    public String deviceId;
}
