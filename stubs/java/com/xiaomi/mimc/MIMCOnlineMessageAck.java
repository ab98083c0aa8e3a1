// Stand-in for the unserved MIMC cloud IM SDK (no cloud service here): outcome of an online-only message
// (code 200 delivered, 404 receiver offline).
package com.xiaomi.mimc;

public class MIMCOnlineMessageAck {

    private final String packetId;
    private final int code;
    private final String desc;

    public MIMCOnlineMessageAck(String packetId, int code, String desc) {
        this.packetId = packetId;
        this.code = code;
        this.desc = desc;
    }

    public String getPacketId() {
        return packetId;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "MIMCOnlineMessageAck{packetId=" + packetId + ", code=" + code + ", desc=" + desc + '}';
    }
}
