/*
 * Looks up thirteen views of MessageFragment by id in the given root, stores each in a field of
 * that fragment, and sets every one of those fields back to null in unbind(). Each lookup is
 * required, so a missing id or a view of another type makes the constructor fail, naming the field
 * in the message. The layout must therefore supply views of the exact types used here, such as
 * SwipeMenuRecyclerView and RoundMessageView.
 */
package com.norravex.bhs.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Typed as the RefreshLayout interface, so any view that implements it fits this id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The list under R.id.recyclerView must be a SwipeMenuRecyclerView; merchantsRecyclerView
    // below only needs to be a plain RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'titleBar'", TextView.class);
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", TextView.class);
    target.social_systemMessage = Utils.findRequiredViewAsType(source, R.id.social_systemMessage, "field 'social_systemMessage'", RelativeLayout.class);
    target.social_friends = Utils.findRequiredViewAsType(source, R.id.social_friends, "field 'social_friends'", RelativeLayout.class);
    target.social_events = Utils.findRequiredViewAsType(source, R.id.social_events, "field 'social_events'", RelativeLayout.class);
    target.system_news = Utils.findRequiredViewAsType(source, R.id.system_news, "field 'system_news'", TextView.class);
    target.friends_news = Utils.findRequiredViewAsType(source, R.id.friends_news, "field 'friends_news'", TextView.class);
    target.events_news = Utils.findRequiredViewAsType(source, R.id.events_news, "field 'events_news'", TextView.class);
    target.icon_systemMessage_count = Utils.findRequiredViewAsType(source, R.id.icon_systemMessage_count, "field 'icon_systemMessage_count'", RoundMessageView.class);
    target.merchantsRecyclerView = Utils.findRequiredViewAsType(source, R.id.merchantsRecyclerView, "field 'merchantsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The reference is cleared before the fields, so a second unbind throws; the fields nulled
    // below must stay in step with those set in the constructor.
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.titleBar = null;
    target.search_bar = null;
    target.social_systemMessage = null;
    target.social_friends = null;
    target.social_events = null;
    target.system_news = null;
    target.friends_news = null;
    target.events_news = null;
    target.icon_systemMessage_count = null;
    target.merchantsRecyclerView = null;
  }
}
