// Small working replacement for the unserved chat UI library, written from the app's callers.
package com.evvino.imui.commons;

import android.widget.ImageView;

/**
 * The app loads the pictures of the message list.
 */
public interface ImageLoader {

    void loadAvatarImage(ImageView avatarImageView, String string);

    void loadImage(ImageView imageView, String string);

    void loadVideo(ImageView imageCover, String uri);
}
