// Small working replacement for the unserved chat UI library, written from the app's callers.
package com.evvino.imui.commons.models;

/**
 * The sender shown beside a message.
 */
public interface IUser {

    String getDisplayName();

    String getAvatarFilePath();
}
