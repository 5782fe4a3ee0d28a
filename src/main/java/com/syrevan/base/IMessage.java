package com.syrevan.base;

/**
 * A request from the game that EasySDK hands to each plugin in turn.
 */
public interface IMessage {
    enum Type {
        GET_DEVICE_ID_APPLOG,
        VISITOR_BIND_ACCOUNT
    }

    Type getType();
}
