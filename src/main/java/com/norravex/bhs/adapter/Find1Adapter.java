/*
 * Builds a topic feed in a RecyclerView from three sources: a header strip of up to five topics,
 * one recommended topic, and a list of other topics shared with the caller through the
 * constructor. getItemViewType makes position 0 the header and position 1 the recommended slot,
 * and every later position maps to contentOtherList at index position minus 2, so the count is
 * that list's size plus two. updataHeadAndTop splits incoming topics between headList and
 * contentTop, and the header row shows headList through a nested horizontal list driven by
 * Find1HeadAdapter. Taps on topics and a completed pull on the header are reported through the
 * onRecyclerViewListener given to the constructor.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.Find1DataHeadBean;
import com.norravex.bhs.beans.TopicItemBeans;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.utils.SpaceItemDecoration1;
import com.norravex.bhs.view.EasyPullLayoutJ;
import com.norravex.bhs.view.TopRefreshView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

import java.util.ArrayList;
import java.util.List;

public class Find1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /*---------------------------------------成员变量    BEGAIN---------------------------------------*/

    public static final int HEADER = 0;
    public static final int CONTENT_TOP = 1;
    public static final int CONTENT_OTHER = 2;

    /**
     * Filled only by updataHeadAndTop, with at most five entries that are not flagged as
     * recommended.
     */
    private List<Find1DataHeadBean> headList = new ArrayList<>();
    /**
     * The recommended topic, or null when none has been set; the CONTENT_TOP row hides its card
     * while this is null.
     */
    private Find1DataHeadBean contentTop;
    private List<TopicItemBeans> contentOtherList = new ArrayList<>();

    /*---------------------------------------成员变量    BEGAIN---------------------------------------*/

    private Context context;
    private onRecyclerViewListener onRecyclerViewListener;

    /*---------------------------------------构造函数    BEGAIN---------------------------------------*/

    public Find1Adapter(Context context, List<TopicItemBeans> mList, onRecyclerViewListener onRecyclerViewListener) {
        // The caller's list object replaces the field's initial list, so the caller and this
        // adapter share one list and clearData empties the caller's list as well.
        this.contentOtherList = mList;
        this.context = context;
        this.onRecyclerViewListener = onRecyclerViewListener;
    }


    /**
     * Rebuilds headList from the given topics and may replace contentTop, but notifies nothing, so
     * the caller must refresh the adapter afterwards. A null argument leaves headList empty and
     * contentTop unchanged, and contentTop also keeps its previous value when no entry is flagged
     * "2".
     */
    public void updataHeadAndTop(List<Find1DataHeadBean> top) {
        headList.clear();

        if (top != null) {
            //过滤数据，如果是是推荐数据则不要显示
            for (int i = 0; i < top.size(); i++) {
                // isRecommend must be non-null, or equals throws. E.g. flags 1,2,1,1,1,1,1 put the
                // entries at indexes 0, 2, 3, 4 and 5 into the header and stop there.
                if (!top.get(i).isRecommend.equals("2")) {
                    headList.add(top.get(i));
                    if (headList.size() >= 5) {
                        //控制显示个数，最多五个
                        break;
                    }
                }
            }

            //过滤数据
            for (int i = 0; i < top.size(); i++) {
                // Only the first entry flagged "2" becomes contentTop; any later flagged entries
                // are ignored.
                if (top.get(i).isRecommend.equals("2")) {
                    //如果推荐不为空
                    contentTop = top.get(i);
                    break;
                }
            }

        }
    }


    /**
     * Empties headList and the shared contentOtherList and drops contentTop without notifying,
     * after which getItemCount reports the two fixed rows only.
     */
    public void clearData() {

        if (headList != null) {
            headList.clear();
        }
        if (contentTop != null) {
            contentTop = null;
        }
        if (contentOtherList != null) {
            contentOtherList.clear();
        }
    }

    /*---------------------------------------onCreateViewHolder    BEGAIN---------------------------------------*/

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header gets StaggeredGridLayoutManager params with full span, so under a staggered
        // grid it stretches across every column instead of filling one cell.
        if (viewType == HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.find1_item_view_header, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            return new Find1Adapter.HeaderHolder(view);
        } else if (viewType == CONTENT_TOP) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.find1_item_view_content_top, parent, false);
            return new Find1Adapter.ContentTopHolder(view);
        } else if (viewType == CONTENT_OTHER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.find1_item_view_content_other, parent, false);
            return new Find1Adapter.ContentOtherHolder(view);
        } else {
            // Fallback for any view type value other than the three above.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_nodata, parent, false);
            return new Find1Adapter.EmptyHolder(view);
        }
    }

    /*---------------------------------------onBindViewHolder    BEGAIN---------------------------------------*/

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            // With no header topics the whole header block is hidden and binding stops early, so
            // neither the nested list nor the pull listener is set up until a later bind finds
            // topics.
            if (headList == null || headList.size() == 0) {
                ((Find1Adapter.HeaderHolder) holder).find1_fragment_head_root.setVisibility(View.GONE);
                return;
            } else {
                ((Find1Adapter.HeaderHolder) holder).find1_fragment_head_root.setVisibility(View.VISIBLE);
            }

            // The tag keyed by the list's own id marks whether this header view already has its
            // nested adapter; a recycled header view keeps its tag, so the layout manager, adapter
            // and item decoration are created once per view and decorations do not pile up.
            if (((Find1Adapter.HeaderHolder) holder).find1_titile_list.getTag(R.id.find1_titile_list) == null) {
                // 首次绑定：创建横向列表，并把列表自身存入tag
                // 子适配器持有副本，避免与headList共用同一对象
                Find1HeadAdapter find1HeadAdapter = new Find1HeadAdapter(context, new ArrayList<>(headList),
                        new Find1HeadAdapter.onRecyclerViewListener() {
                            @Override
                            public void onLookMessage(int id, String title, String content, int count, String src) {
                                // Forwards a tap in the nested strip unchanged, so header topics
                                // reach the same onLookTopic callback as the recommended card.
                                onRecyclerViewListener.onLookTopic(id, title, content, count, src);
                            }
                        });
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((Find1Adapter.HeaderHolder) holder).find1_titile_list.setLayoutManager(linearLayoutManager);
                ((Find1Adapter.HeaderHolder) holder).find1_titile_list.setAdapter(find1HeadAdapter);
                ((Find1Adapter.HeaderHolder) holder).find1_titile_list.addItemDecoration(new SpaceItemDecoration1(context));
                ((Find1Adapter.HeaderHolder) holder).find1_titile_list.setTag(R.id.find1_titile_list, ((Find1Adapter.HeaderHolder) holder).find1_titile_list);

            } else {
                // 已初始化：取出tag中的列表，只更新数据
                RecyclerView recyclerView = (RecyclerView) ((Find1Adapter.HeaderHolder) holder).find1_titile_list.getTag(R.id.find1_titile_list);
                ((Find1Adapter.HeaderHolder) holder).find1_titile_list = recyclerView;
                // The tag holds this same RecyclerView, so its adapter is the Find1HeadAdapter
                // created on the first bind; updateData redraws it only when the topics differ.
                Find1HeadAdapter find1HeadAdapter2 = (Find1HeadAdapter) recyclerView.getAdapter();
                find1HeadAdapter2.updateData(headList);
            }

            ((Find1Adapter.HeaderHolder) holder).topic_title.setText(NowLanguage.getLanguageString("a_cy_topic_title"));
            ((Find1Adapter.HeaderHolder) holder).topic_title1.setText(NowLanguage.getLanguageString("a_cy_topic_title1"));

            // The pull listener is registered once per header view, so a rebind does not stack another one.
            if (((Find1Adapter.HeaderHolder) holder).top_refresh_root.getTag(R.id.top_refresh_root) == null) {
            ((Find1Adapter.HeaderHolder) holder).top_refresh_root.setTag(R.id.top_refresh_root, Boolean.TRUE);
            ((Find1Adapter.HeaderHolder) holder).top_refresh_root.addOnPullListenerAdapter(new EasyPullLayoutJ.OnPullListenerAdapter() {
                @Override
                public void onPull(int direction, float scale, boolean scroll) {
                    if (!scroll) {
                        //physical scroll 当不是物理滚动的时候
                        return;
                    }
                    // Only direction value 2 is handled; a scale of exactly 1 puts the indicator
                    // in its ready state, and any other scale returns it to idle.
                    if (direction == 2) {
                        if (scale == 1) {
                            ((Find1Adapter.HeaderHolder) holder).top_refresh_view.ready();
                        } else {
                            ((Find1Adapter.HeaderHolder) holder).top_refresh_view.idle();
                        }
                    }
                }

                @Override
                public void onTriggered(int direction) {
                    // On trigger the indicator shows its triggered state and the pull layout is
                    // stopped before onLeftSlide is called.
                    if (direction == 2) {
                        ((Find1Adapter.HeaderHolder) holder).top_refresh_view.triggered();
                        ((Find1Adapter.HeaderHolder) holder).top_refresh_root.stop();
                        onRecyclerViewListener.onLeftSlide();
                    }
                }
            });
            }


        } else if (holder instanceof ContentTopHolder) {
            //推荐保存到contentTop里面
            if (contentTop == null) {
                //如果等于null，那说明没有推荐
                ((Find1Adapter.ContentTopHolder) holder).roundRectView.setVisibility(View.GONE);
                // Returning early leaves the hidden card's old texts and image in place; they are
                // overwritten on the next bind that has a recommendation.
                return;
            } else {
                ((Find1Adapter.ContentTopHolder) holder).roundRectView.setVisibility(View.VISIBLE);
            }

            ((Find1Adapter.ContentTopHolder) holder).roundRectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // contentTop is read when the tap happens, not at bind time, so the tap
                    // reports whatever topic the field holds at that moment.
                    onRecyclerViewListener.onLookTopic(contentTop.getId(), contentTop.getTitle(), contentTop.getContent(), contentTop.getCounts(), contentTop.getThumb());
                }
            });


            ((Find1Adapter.ContentTopHolder) holder).find1_top_topic_title.setText(contentTop.getTitle() + "");
            ((Find1Adapter.ContentTopHolder) holder).topic_top_title.setText(NowLanguage.getLanguageString("a_cy_topic_topic_titl") + "");
            ((Find1Adapter.ContentTopHolder) holder).find1_top_topic_context.setText(contentTop.getContent() + "");


            // Clearing Glide's request for this view before setting the local image keeps an
            // earlier load on the recycled view from finishing later and replacing it.
            if (contentTop.thumb == null || contentTop.thumb.equals("")) {
                Glide.with(((ContentTopHolder) holder).find1_top_topic_img).clear(((ContentTopHolder) holder).find1_top_topic_img);
                ((Find1Adapter.ContentTopHolder) holder).find1_top_topic_img.setImageResource(R.mipmap.find1_item_content_top_bg);
            } else {
                // A thumbnail request for default_avatar, with the same resource on error, fills
                // the view until the main image from thumb arrives.
                Glide.with(((ContentTopHolder) holder).find1_top_topic_img)
                        .load(contentTop.thumb)
                        .thumbnail(Glide.with(holder.itemView)
                                .load(R.mipmap.default_avatar)
                                .error(R.mipmap.default_avatar))
                        .into(((ContentTopHolder) holder).find1_top_topic_img);
            }


        } else if (holder instanceof ContentOtherHolder) {

            // Subtracting 2 skips the header and recommendation rows; e.g. position 2 binds
            // contentOtherList entry 0 and position 6 binds entry 4.
            final TopicItemBeans info = contentOtherList.get(position - 2);
            ((Find1Adapter.ContentOtherHolder) holder).roundRectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the id and content are sent, with the content filling the listener's
                    // title parameter.
                    onRecyclerViewListener.onLookTopicChild(info.getId(), info.getContent());
                }
            });

            ((Find1Adapter.ContentOtherHolder) holder).find1_content_title.setText(info.getContent() + "");
            ((Find1Adapter.ContentOtherHolder) holder).find1_nickname.setText(info.getUser() == null ? "" : info.getUser().getNickName() + "");
            ((Find1Adapter.ContentOtherHolder) holder).find1_viewcount.setText(String.format(NowLanguage.getLanguageString("a_cy_count_read1"), info.getViews()));

            // Only the first media entry is considered; no media list, an empty one or a first
            // entry with an empty name shows the bundled placeholder image.
            if (info.getTopicsMedia() == null || info.getTopicsMedia().size() == 0 || info.getTopicsMedia().get(0).getName().equals("")) {
                ((Find1Adapter.ContentOtherHolder) holder).find1_content_img.setImageResource(R.mipmap.find1_item_content_bg);
            } else {
                Glide.with(((ContentOtherHolder) holder).find1_content_img)
                        .load(info.getTopicsMedia().get(0).getName())
                        .thumbnail(Glide.with(holder.itemView)
                                .load(R.mipmap.default_avatar)
                                .error(R.mipmap.default_avatar))
                        .into(((ContentOtherHolder) holder).find1_content_img);
            }


            // The avatar falls back to default_avatar when there is no user or the avatar is null
            // or empty.
            if (info.getUser() == null || info.getUser().getAvatar() == null || info.getUser().getAvatar().equals("")) {
                ((Find1Adapter.ContentOtherHolder) holder).find1_icon.setImageResource(R.mipmap.default_avatar);
            } else {
                Glide.with(((ContentOtherHolder) holder).find1_icon)
                        .load(info.getUser().getAvatar())
                        .thumbnail(Glide.with(holder.itemView)
                                .load(R.mipmap.default_avatar)
                                .error(R.mipmap.default_avatar))
                        .into(((ContentOtherHolder) holder).find1_icon);
            }


        } else {
            ((Find1Adapter.EmptyHolder) holder).tv_nodata.setText(NowLanguage.getLanguageString("a_sy_no_data"));
        }
    }

    @Override
    public int getItemCount() {
        // Both branches give the other-topic count plus two fixed rows, whether or not a
        // recommendation exists, e.g. 7 topics give 9 positions; a null list gives just 2.
        if (contentOtherList != null) {
            if (contentTop != null) {
                //如果全部数据都不为空
                return 2 + contentOtherList.size();
            } else {
                return 2 + contentOtherList.size();
            }
        } else {
            return 2;
        }

    }

    @Override
    public int getItemViewType(int position) {

        // Types depend on position alone, so the header and recommendation rows exist even with no
        // data and hide their contents when empty.
        if (position == 0) {
            return HEADER;
        } else if (position == 1) {
            return CONTENT_TOP;
        }

        return CONTENT_OTHER;
    }

    /*---------------------------------------ViewHolder    BEGAIN-----------------------------------------*/

    /*  空数据布局  */
    public class EmptyHolder extends RecyclerView.ViewHolder {
        public TextView tv_nodata;

        EmptyHolder(View itemView) {
            super(itemView);
            tv_nodata = itemView.findViewById(R.id.tv_nodata);
        }
    }


    public class ContentOtherHolder extends RecyclerView.ViewHolder {
        public RoundRectView roundRectView;
        public TextView find1_content_title;
        public ImageView find1_content_img;
        public ImageView find1_icon;
        public TextView find1_nickname;
        public TextView find1_viewcount;

        ContentOtherHolder(View itemView) {
            super(itemView);
            roundRectView = itemView.findViewById(R.id.find1_child_topic);
            find1_content_title = itemView.findViewById(R.id.find1_content_title);
            find1_content_img = itemView.findViewById(R.id.find1_content_img);
            find1_icon = itemView.findViewById(R.id.find1_icon);
            find1_nickname = itemView.findViewById(R.id.find1_nickname);
            find1_viewcount = itemView.findViewById(R.id.find1_viewcount);
        }
    }

    /*  头布局  */
    private class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView topic_title;
        public TextView topic_title1;
        public LinearLayout find1_fragment_head_root;
        /**
         * Reassigned during a rebind to the RecyclerView read from its own tag, which is this same
         * view object.
         */
        public RecyclerView find1_titile_list;
        /**
         * Also carries a Boolean tag once its pull listener has been added, which stops a rebind
         * from adding another.
         */
        public EasyPullLayoutJ top_refresh_root;
        public TopRefreshView top_refresh_view;

        HeaderHolder(View itemView) {
            super(itemView);
            topic_title = itemView.findViewById(R.id.topic_title);

            topic_title1 = itemView.findViewById(R.id.topic_title1);
            find1_fragment_head_root = itemView.findViewById(R.id.find1_fragment_head_root);
            find1_titile_list = itemView.findViewById(R.id.find1_titile_list);
            top_refresh_root = itemView.findViewById(R.id.top_refresh_root);
            top_refresh_view = itemView.findViewById(R.id.top_refresh_view);
        }
    }


    public class ContentTopHolder extends RecyclerView.ViewHolder {
        public TextView topic_top_title;
        public RoundRectView roundRectView;
        public TextView find1_top_topic_title;
        public TextView find1_top_topic_context;
        private ImageView find1_top_topic_img;

        ContentTopHolder(View itemView) {
            super(itemView);
            topic_top_title = itemView.findViewById(R.id.topic_top_title);

            roundRectView = itemView.findViewById(R.id.find1_top_topic);
            find1_top_topic_title = itemView.findViewById(R.id.find1_top_topic_title);
            find1_top_topic_context = itemView.findViewById(R.id.find1_top_topic_context);
            find1_top_topic_img = itemView.findViewById(R.id.find1_top_topic_img);
        }
    }


    /*---------------------------------------onRecyclerViewListener    BEGAIN-----------------------------------------*/

    /*  事件监听器接口  */
    public interface onRecyclerViewListener {
        /**
         * Called for a header or recommended topic with its id, title, content, count and thumb.
         */
        void onLookTopic(int id, String title, String content, int count, String src);

        /**
         * Called for a row of the other-topics list with its id and its content text.
         */
        void onLookTopicChild(int id, String title);

        /**
         * Called once the header pull triggers in direction 2, after the pull layout has been
         * stopped.
         */
        void onLeftSlide();
    }
}
