// Stand-in for the unserved MIMC cloud IM SDK (no cloud service here): constants.
package com.xiaomi.mimc.common;

public class MIMCConstant {

    public enum OnlineStatus {
        ONLINE, OFFLINE
    }
}
