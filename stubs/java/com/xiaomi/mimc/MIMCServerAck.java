// Stand-in for the unserved MIMC cloud IM SDK (no cloud service here): the service accepted a sent message.
package com.xiaomi.mimc;

public class MIMCServerAck {

    private final String packetId;
    private final long sequence;
    private final long timestamp;

    public MIMCServerAck(String packetId, long sequence, long timestamp) {
        this.packetId = packetId;
        this.sequence = sequence;
        this.timestamp = timestamp;
    }

    public String getPacketId() {
        return packetId;
    }

    public long getSequence() {
        return sequence;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "MIMCServerAck{packetId=" + packetId + ", sequence=" + sequence + ", timestamp=" + timestamp + '}';
    }
}
