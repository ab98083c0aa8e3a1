// Stand-in for the unserved MIMC cloud IM SDK (no cloud service here): login state changes, on the main thread.
package com.xiaomi.mimc;

import com.xiaomi.mimc.common.MIMCConstant;

public interface MIMCOnlineStatusListener {

    void statusChange(MIMCConstant.OnlineStatus status, String reason);
}
