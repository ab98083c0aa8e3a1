/*
 * Holds a reply flag, a message and one DataBean of seven boolean flags, one per message kind
 * named in each field. Only DataBean implements Serializable, so the flags can be serialized on
 * their own but the whole reply cannot. Each flag reads false when unset. Nothing here combines
 * the flags into a single "any unread" value; a reader must check each one.
 */
package com.norravex.bhs.beans;

import java.io.Serializable;

public class MsgCountBeans {
    /**
     * False when unset, the same value as a failed reply.
     */
    private boolean status;
    private String message;
    /**
     * Null when unset; check it before reading any flag.
     */
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds only booleans, so serialization needs nothing else.
     */
    public static class DataBean implements Serializable {
        private boolean systemMsgState;
        /**
         * Read and written as owenVehicleMsgState through its accessors.
         */
        private boolean owenVehicleMsgState;
        private boolean inforMsgState;
        private boolean bespeakMsgState;
        private boolean storyMsgState;
        private boolean replyMsgState;
        /**
         * A separate flag from storyMsgState; the two are set independently.
         */
        private boolean pushStoryMsgState;

        public boolean isSystemMsgState() {
            return systemMsgState;
        }

        public void setSystemMsgState(boolean systemMsgState) {
            this.systemMsgState = systemMsgState;
        }

        public boolean isOwenVehicleMsgState() {
            return owenVehicleMsgState;
        }

        public void setOwenVehicleMsgState(boolean owenVehicleMsgState) {
            this.owenVehicleMsgState = owenVehicleMsgState;
        }

        public boolean isInforMsgState() {
            return inforMsgState;
        }

        public void setInforMsgState(boolean inforMsgState) {
            this.inforMsgState = inforMsgState;
        }

        public boolean isBespeakMsgState() {
            return bespeakMsgState;
        }

        public void setBespeakMsgState(boolean bespeakMsgState) {
            this.bespeakMsgState = bespeakMsgState;
        }

        public boolean isStoryMsgState() {
            return storyMsgState;
        }

        public void setStoryMsgState(boolean storyMsgState) {
            this.storyMsgState = storyMsgState;
        }

        public boolean isReplyMsgState() {
            return replyMsgState;
        }

        public void setReplyMsgState(boolean replyMsgState) {
            this.replyMsgState = replyMsgState;
        }

        public boolean isPushStoryMsgState() {
            return pushStoryMsgState;
        }

        public void setPushStoryMsgState(boolean pushStoryMsgState) {
            this.pushStoryMsgState = pushStoryMsgState;
        }
    }
}
