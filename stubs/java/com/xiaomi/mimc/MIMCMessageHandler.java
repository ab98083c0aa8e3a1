// Stand-in for the unserved MIMC cloud IM SDK (no cloud service here): receives messages and send outcomes,
// on the main thread.
package com.xiaomi.mimc;

public interface MIMCMessageHandler {

    void handleMessage(MIMCMessage message);

    void handleGroupMessage(MIMCGroupMessage message);

    void handleServerAck(MIMCServerAck serverAck);

    void handleSendMessageTimeout(MIMCMessage message);

    void handleSendGroupMessageTimeout(MIMCGroupMessage message);

    void handleOnlineMessageAck(MIMCOnlineMessageAck ack);
}
