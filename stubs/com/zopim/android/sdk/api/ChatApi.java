// Stand-in for the Zopim (Zendesk Chat v1) SDK's ChatApi, which no registry serves: one visitor chat
// session. The implementation is ZopimChatApi.Session (this project's stand-in, see README).
package com.zopim.android.sdk.api;

import java.io.File;

public interface ChatApi {
    void send(String message);

    void send(File file);

    boolean hasEnded();

    void endChat();

    void setName(String name);

    void setEmail(String email);

    void setPhoneNumber(String phoneNumber);
}
