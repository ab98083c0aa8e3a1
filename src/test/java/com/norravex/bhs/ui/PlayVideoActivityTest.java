/*
 * Follows a video from the phone's storage to playback. A small file is written into the public
 * Movies folder and given decoder metadata, then picked and posted from the publish screen. The
 * post is found in the circle list, where its play button must start PlayVideoActivity with an OSS
 * link that the player's VideoView then loads. The test also checks that the uploaded bytes land
 * in the StandIn store under the path built from the post media's url.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.model.EventsMedia;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.ui.adapter.EventsListsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {

    @Test
    public void postAVideoThroughOssThenPlayItFromTheCircle() throws Exception {
        Community.login();
        Community.pictureOnPhone();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // mkdirs returns false when the folder already exists; the result is not needed, only that
        // the folder is there before the file is written.
        dir.mkdirs();
        File video = new File(dir, "ride.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // The bytes are plain text rather than real video; the upload is later compared
            // against this exact string, decoded from Base64 and then UTF-8.
            out.write("a short ride video".getBytes("UTF-8"));
        }
        // what the phone's decoder gives for the clip's first frame
        String path = video.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "32");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "24");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        // Frames are added at 0 and 2 000 000 µs, that is 0 s and 2 s of the 4000 ms clip. Each is
        // a blank 32 x 24 bitmap matching the width and height above, so frame lookups at those
        // times get a picture.
        for (long us : new long[]{0, 2000000}) ShadowMediaMetadataRetriever.addFrame(path, us, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));

        EventsPublishActivity publish = Robolectric.buildActivity(EventsPublishActivity.class).setup().get();
        RecyclerView images = publish.findViewById(R.id.image_lists);
        // Community.layout runs before the holder lookup, because findViewHolderForAdapterPosition
        // returns null for rows that have not been laid out.
        Community.layout(images);
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_im).performClick();
        Community.chooseMenuItem(1);
        Community.pickFirstPicture();
        assertTrue(AppHost.idleUntil(() -> images.getVisibility() == android.view.View.GONE));

        Community.menu(publish, R.id.action_do_publish);
        Community.confirm();
        assertTrue(AppHost.idleUntil(publish::isFinishing));

        EventsActivity circle = Robolectric.buildActivity(EventsActivity.class).setup().get();
        RecyclerView list = circle.findViewById(R.id.recyclerView);
        EventsListsAdapter rows = (EventsListsAdapter) list.getAdapter();
        assertTrue(AppHost.idleUntil(() -> rows.getData().size() > 0));
        Events post = rows.getData().get(0);
        EventsMedia media = post.getEventsMedia().get(0);
        assertEquals("video", media.getType());
        // The stored file key is built as video/ plus the media url plus .mp4; a url of abc gives
        // video/abc.mp4. The same key is expected after the OSS host in the play link.
        String clip = "video/" + media.getUrl() + ".mp4";
        assertEquals("a short ride video", new String(java.util.Base64.getDecoder().decode(
                StandIn.start().store.get("files", clip).get("data").getAsString()), "UTF-8"));
        Community.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_play).performClick();
        // A one-slot array lets the lambda below record the intent it found, since a local
        // variable captured by a lambda must be effectively final.
        Intent[] started = new Intent[1];
        assertTrue(AppHost.idleUntil(() -> (started[0] = Community.started(PlayVideoActivity.class)) != null));
        Intent play = started[0];
        assertEquals("https://oss.app-host.example/" + clip, play.getStringExtra("VIDEO_PATH"));
        // The player is built from the captured intent so it receives the same VIDEO_PATH extra
        // that was checked above.
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, play).setup().get();
        VideoView view = player.findViewById(R.id.video_view);
        assertEquals("https://oss.app-host.example/" + clip, Shadows.shadowOf(view).getVideoURIString());
    }
}
