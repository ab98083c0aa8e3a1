/*
 * Posts a used-bike listing as another user, with a picture first and a video last, then opens the
 * listing screen as the test user. Tapping play on that row must start the video player with the
 * video's URL, not the picture's.
 */
package com.norravex.bhs.activity.secondbike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.ui.Community;
import com.norravex.bhs.ui.PlayVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecondBikeListActivityTest {

    @Test
    public void playOnAListingWithPicturesAndAVideoPlaysTheVideo() throws Exception {
        // The listing is posted with another rider's token, so it appears in the test user's list
        // as someone else's.
        String rider = Community.otherUser().get("token").getAsString();
        // as the sell screen sends a listing: its pictures first, the video last
        Community.post("events/add", rider, "{\"type\":2,\"content\":\"Tourer with a ride video\",\"lat\":31.2,\"lng\":121.4,"
                + "\"extension\":\"{\\\"moto_price\\\":\\\"2.8\\\"}\",\"eventsMedia\":["
                + "{\"name\":\"upload/1-side.png\",\"url\":\"upload/1-side.png\",\"type\":\"image\"},"
                + "{\"name\":\"upload/2-ride.mp4\",\"url\":\"https://video.example/ride.mp4\",\"thumb\":\"https://video.example/ride.jpg\",\"type\":\"video\"}]}");
        // Logging in after the post means the list screen loads with that listing already present.
        Community.login();
        SecondBikeListActivity list = Robolectric.buildActivity(SecondBikeListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> rows.getAdapter().getItemCount() > 0));
        Community.layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_play).performClick();
        // The picture comes first in the media, so the play button must pick the video entry to
        // pass its URL as VIDEO_PATH.
        assertEquals("https://video.example/ride.mp4", Community.started(PlayVideoActivity.class).getStringExtra("VIDEO_PATH"));
    }
}
