/*
 * The constructor fixes id, display name and avatar path, and only getters follow, so each
 * instance keeps the values it was built with for its whole life.
 */
package com.norravex.bhs.model;

import com.evvino.imui.commons.models.IUser;

public class DefaultUser implements IUser {
    private Long id;
    private String displayName;
    private String avatarFilePath;

    public DefaultUser(Long id, String displayName, String avatarFilePath) {
        this.id = id;
        this.displayName = displayName;
        this.avatarFilePath = avatarFilePath;
    }

    public Long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarFilePath() {
        return avatarFilePath;
    }
}
