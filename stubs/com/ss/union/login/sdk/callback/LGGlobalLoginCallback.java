// Stand-in for the publisher's game SDK (a sign-in service), which no registry serves.
package com.ss.union.login.sdk.callback;

import com.ss.union.login.sdk.LGException;
import com.ss.union.login.sdk.model.User;

// type: 1 login, 2 bind, 3 switch.
public interface LGGlobalLoginCallback {
    void onSuccess(User user, int type);

    void onFail(LGException exception, int type);
}
