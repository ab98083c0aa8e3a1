/*
 * Shows a list of interaction messages in a RecyclerView, or one placeholder row when the list is
 * empty. getItemCount and getItemViewType both switch on an empty mList, so onCreateViewHolder
 * inflates either the empty layout or the item layout. onBindViewHolder then fills an EmptyHolder
 * with a localized no-data string, or a MyViewHolder with the sender, time, text and event preview
 * of one SysInteractBean. Row taps go to the listener registered through
 * setOnRecyclerViewListener, while avatar taps start an activity directly. The constructor keeps
 * the caller's list reference, so the caller changes that list and then notifies the adapter.
 */
package com.norravex.bhs.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.SysInteractBean;
import com.norravex.bhs.model.SysInteractEventMediaBean;
import com.norravex.bhs.ui.FriendsDetailActivity;
import com.norravex.bhs.ui.UserPortalActivity;
import com.norravex.bhs.widget.CenterAlignImageSpan;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SysInteractListsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "SysInteractListsAdapter";
    /**
     * size() is called on this list in getItemCount and getItemViewType, so the constructor must
     * receive a non-null list.
     */
    private List<SysInteractBean> mList;
    private Context context;
    /**
     * Values returned by getItemViewType; VIEW_TYPE_EMPTY marks the single placeholder row shown
     * for an empty list.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_ITEM = 1;

    public SysInteractListsAdapter(Context context, List<SysInteractBean> mList) {
        super();
        this.mList = mList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type decides the layout: the system-message empty view for the placeholder, the
        // interact item layout for real rows.
        if (viewType == VIEW_TYPE_EMPTY) {
            View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_view_system_message, parent, false);
            return new EmptyHolder(emptyView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_interact_item, parent, false);
            return new MyViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myhHolder = (MyViewHolder) holder;
            // Only item rows reach here, and they exist only while mList is non-empty, so position
            // indexes into the list.
            final SysInteractBean item = mList.get(position);

            // A tap on the whole row reports the position and the id of the bean's event; nothing
            // happens until a listener is set. getEvents() is dereferenced here and again below,
            // so every bean needs an events object.
            myhHolder.view_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecyclerViewListener != null) {
                        onRecyclerViewListener.onLookMessage(position, item.getEvents().getId());
                    }
                }
            });

            myhHolder.sys_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping someone else's avatar opens their detail page; tapping the logged-in
                    // user's own avatar opens the user portal instead.
                    if (item.getUserId() != AichebaoApplication.getLoginUser().getUserId().longValue()) {
                        Intent it = new Intent(context, FriendsDetailActivity.class);
                        // The id travels as a boxed Long under the "user_id" key.
                        it.putExtra("user_id", new Long(item.getUserId()));
                        context.startActivity(it);
                    } else {
                        Intent it = new Intent(context, UserPortalActivity.class);
                        context.startActivity(it);
                    }
                }
            });
            // Glide loads the avatar into the circular view and falls back to default_avatar when
            // the load fails.
            Glide.with(context)
                    .load(item.getAvatar())
                    .error(R.mipmap.default_avatar)
                    .into(myhHolder.sys_avatar);

            myhHolder.sys_nickName.setText("" + item.getNickName());


            // Any non-null, non-empty value shows the VIP badge; unlike the sex and like checks
            // below, "0" also counts as set. The else branch matters because rows are recycled and
            // may still show a previous bean's badge.
            if (item.getIsVip() != null && !item.getIsVip().equals("")) {
                myhHolder.sys_vip.setVisibility(View.VISIBLE);
            } else {
                myhHolder.sys_vip.setVisibility(View.GONE);
            }

            // The stored time is parsed with seconds and shown without them, so "08:15:42" in the
            // time part becomes "08:15". A string that does not match the input pattern leaves the
            // field empty.
            SimpleDateFormat sdFormatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String createTime = item.getCreateTime();
            Date date = null;
            try {
                date = sdFormatter1.parse(createTime);
                String aa = sdFormatter.format(date);
                createTime = aa;
            } catch (ParseException e) {
                createTime = "";
                e.printStackTrace();
            }
            myhHolder.sys_createtime.setText("" + createTime);


            // The sex_11 icon is chosen for any value other than null, the literal text "null", ""
            // or "0"; all of those fall back to sex_00.
            if (item.getSex() != null && !item.getSex().equals("null") && !item.getSex().equals("") && !item.getSex().equals("0")) {
                myhHolder.sys_sex.setImageResource(R.mipmap.social_user_sex_11);
            } else {
                myhHolder.sys_sex.setImageResource(R.mipmap.social_user_sex_00);
            }

            // Prefixing with "" turns the argument into a String, so setText treats it as text and
            // never as a string resource id.
            myhHolder.sys_age.setText("" + item.getAge());

            // A liked message gets a like icon after its text. Content "Hi" becomes "Hi  " (length
            // 4), and the image covers index 3, the last space. Null content gives "  " (length 2)
            // and the icon at index 1.
            if (item.getLike() != null && !item.getLike().equals("") && !item.getLike().equals("0")) {
                String content = " ";
                if (item.getContent() != null) {
                    content = item.getContent() + " ";
                }
                content = content + " ";
                SpannableString span = new SpannableString(content);
                int index = span.length() - 1;
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.social_events_liked);
                // A drawable fetched this way has empty bounds, and the image span draws within
                // the bounds, so they are set to the drawable's intrinsic size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                CenterAlignImageSpan centerAlignImageSpan = new CenterAlignImageSpan(drawable);
                // The span covers exactly the trailing space, so the icon replaces that character
                // while the content and the first added space stay as text.
                span.setSpan(centerAlignImageSpan, index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                myhHolder.sys_content.setText(span);
            } else {
                if (item.getContent() != null) {
                    myhHolder.sys_content.setText("" + item.getContent());
                } else {
                    myhHolder.sys_content.setText("");
                }
            }
            // Only the first media entry is previewed; its name is passed to Glide as the image
            // source, and the preview is hidden when the list is null or empty.
            List<SysInteractEventMediaBean> sysInteractEventMediaBeans = item.getEvents().getEventsMedia();

            if (sysInteractEventMediaBeans != null && sysInteractEventMediaBeans.size() >= 1) {
                myhHolder.sys_title_icon.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(sysInteractEventMediaBeans.get(0).getName())
                        .error(R.mipmap.default_avatar)
                        .into(myhHolder.sys_title_icon);

            } else {
                myhHolder.sys_title_icon.setVisibility(View.GONE);
            }
            // The event title view is hidden for every row; only the event's content text is shown
            // beside the preview.
            myhHolder.sys_txt_title.setVisibility(View.GONE);
            myhHolder.sys_txt_content.setText("" + item.getEvents().getContent());
        } else if (holder instanceof EmptyHolder) {
            ((EmptyHolder) holder).system_no_data.setText(NowLanguage.getLanguageString("a_sy_no_data"));
        }
    }

    /**
     * Measures a line height from a fresh Paint that copies only the view's text size, not its
     * typeface. The span from top to bottom is rounded up, so 37.2 px gives 38.
     */
    public static int getFontHeight(TextView textView) {
        Paint paint = new Paint();
        paint.setTextSize(textView.getTextSize());
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.bottom - fm.top);
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, so RecyclerView binds the placeholder at position 0
        // instead of showing nothing.
        if (mList.size() == 0) {
            return 1;
        }
        return mList.size();
    }

    /**
     * Looks up the views of one inflated item row once, so binding does no findViewById calls.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout view_root;
        RelativeLayout sys_mess_interact_txt;
        CircleImageView sys_avatar;
        TextView sys_nickName;
        ImageView sys_vip;
        TextView sys_createtime;
        ImageView sys_sex;
        TextView sys_age;
        TextView sys_content;
        ImageView sys_title_icon;
        TextView sys_txt_title;
        TextView sys_txt_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            view_root = (LinearLayout) itemView.findViewById(R.id.view_root);
            sys_mess_interact_txt = (RelativeLayout) itemView.findViewById(R.id.sys_mess_interact_txt);
            sys_avatar = (CircleImageView) itemView.findViewById(R.id.sys_avatar);
            sys_nickName = (TextView) itemView.findViewById(R.id.sys_nickName);
            sys_vip = (ImageView) itemView.findViewById(R.id.sys_vip);
            sys_createtime = (TextView) itemView.findViewById(R.id.sys_createtime);
            sys_sex = (ImageView) itemView.findViewById(R.id.sys_sex);
            sys_age = (TextView) itemView.findViewById(R.id.sys_age);
            sys_content = (TextView) itemView.findViewById(R.id.sys_content);
            sys_title_icon = (ImageView) itemView.findViewById(R.id.sys_title_icon);
            sys_txt_title = (TextView) itemView.findViewById(R.id.sys_txt_title);
            sys_txt_content = (TextView) itemView.findViewById(R.id.sys_txt_content);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list the only position is 0, and it gets the empty type; any non-empty
        // list uses the item type for every position.
        if (mList.size() == 0) {
            return VIEW_TYPE_EMPTY;
        }
        return VIEW_TYPE_ITEM;
    }

    /**
     * Null until setOnRecyclerViewListener is called; row taps check it before calling.
     */
    private onRecyclerViewListener onRecyclerViewListener;

    public void setOnRecyclerViewListener(SysInteractListsAdapter.onRecyclerViewListener OnRecyclerViewListener) {
        this.onRecyclerViewListener = OnRecyclerViewListener;
    }

    /**
     * Receives the tapped row's adapter position and the int id from the bean's events object.
     */
    public interface onRecyclerViewListener {
        void onLookMessage(int position, int evenId);
    }

    /**
     * Holds the one text view of the placeholder layout, which onBindViewHolder fills with the
     * localized no-data text.
     */
    private class EmptyHolder extends RecyclerView.ViewHolder {
        public TextView system_no_data;

        public EmptyHolder(View itemView) {
            super(itemView);
            system_no_data = (TextView) itemView.findViewById(R.id.system_no_data);
        }
    }


}
