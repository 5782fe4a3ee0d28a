package com.syrevan.base;

/**
 * Binds the signed-in visitor (guest) account. The result comes to the listener.
 */
public class MessageVisitorBindAccount implements IMessage {
    public IBindListener listener;

    public MessageVisitorBindAccount(IBindListener listener) {
        this.listener = listener;
    }

    @Override
    public Type getType() {
        return Type.VISITOR_BIND_ACCOUNT;
    }
}
