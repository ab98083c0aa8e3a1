package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.ui.adapter.FriendsFansListsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendsLikeActivityTest {

    @Test
    public void portalLikesListShowsWhoLikedMyPostsAndFollowsBack() throws Exception {
        JsonObject rider = Community.otherUser();
        Community.login();
        String id = Community.post("events/add", AichebaoApplication.getInstance().getToken(), "{\"type\":0,\"content\":\"Rain ride\"}").get("data").getAsString();
        // The event id and commentId=0 go in the query string, with an empty JSON body.
        Community.post("events/like?eventId=" + id + "&commentId=0", rider.get("token").getAsString(), "{}");

        UserPortalActivity portal = Robolectric.buildActivity(UserPortalActivity.class).setup().get();
        portal.findViewById(R.id.action_like).performClick();
        // Community.started returns the intent the portal launched for FriendsLikeActivity, so the
        // screen is built with the same extras.
        Intent open = Community.started(FriendsLikeActivity.class);
        FriendsLikeActivity likes = Robolectric.buildActivity(FriendsLikeActivity.class, open).setup().get();
        RecyclerView list = likes.findViewById(R.id.recyclerView);
        FriendsFansListsAdapter rows = (FriendsFansListsAdapter) list.getAdapter();
        assertTrue(AppHost.idleUntil(() -> rows.getData().size() == 1));
        assertEquals(Long.valueOf(rider.get("userId").getAsLong()), rows.getData().get(0).getUserId());

        // Laying out the list first gives tapChild the row views it needs.
        Community.layout(list);
        Community.tapChild(list, 0, R.id.btn_follow);
        // The size is checked together with the flag, so the follow must update the existing row
        // rather than add a second one.
        assertTrue(AppHost.idleUntil(() -> rows.getData().size() == 1 && rows.getData().get(0).getFollow()));
    }
}
