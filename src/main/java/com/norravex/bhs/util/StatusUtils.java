package com.norravex.bhs.util;

import java.util.List;

/**
 * Reads question and reply states. Status-name lists hold the labels of every state the item is
 * in; a null or empty list matches nothing.
 */
public class StatusUtils {

    /**
     * 1 when the question is marked resolved ("已解决"), else 0.
     */
    public static int isStatusInfo(List<String> statusName) {
        return has(statusName, "已解决") ? 1 : 0;
    }

    /**
     * 5 when the reply is the best answer ("最佳"), else 0.
     */
    public static int isStatusInfoNew(List<String> replyStatusName) {
        return has(replyStatusName, "最佳") ? 5 : 0;
    }

    /**
     * The icon code of one of my questions from its status bits: 8 (resolved, the bit the reply
     * requests test) gives 1, 32 under review gives 3, 64 rejected gives 4, 128 offline gives 5,
     * anything else 2 for unresolved. The last three bit values are assumed: nothing in the app
     * names them.
     */
    public static int isNewStatusInfo(int status) {
        if ((status & 128) != 0) {
            return 5;
        } else if ((status & 64) != 0) {
            return 4;
        } else if ((status & 32) != 0) {
            return 3;
        } else if ((status & 8) != 0) {
            return 1;
        }
        return 2;
    }

    private static boolean has(List<String> names, String label) {
        if (names != null) {
            for (String name : names) {
                if (name != null && name.contains(label)) {
                    return true;
                }
            }
        }
        return false;
    }
}
