/*
 * Asks the plugins for the analytics device id; it carries no data.
 */
package com.syrevan.base;

public class MessageGetDeviceIDAppLog implements IMessage {
    @Override
    public Type getType() {
        return Type.GET_DEVICE_ID_APPLOG;
    }
}
