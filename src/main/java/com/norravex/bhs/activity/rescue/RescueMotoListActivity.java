/*
 * Shows a single-screen picker. The vehicle list arrives as a serializable intent extra, a
 * BaseQuickAdapter draws each entry's plate, model name and logo, and tapping a row returns that
 * entry to the caller and closes the screen.
 */
package com.norravex.bhs.activity.rescue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.beans.RescueBeans;
import com.norravex.bhs.util.Utils;

import java.util.List;

/**
 * Picks one of the rescue vehicles passed as "list"; the chosen RescueBeans goes back as "item"
 * with RESULT_OK.
 */
public class RescueMotoListActivity extends NewBaseActivity {

    @BindView(R.id.rescue_list)
    RecyclerView recyclerView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_rescue_moto_list;
    }

    @Override
    public void initData() {
        setTitle(getLanguageString("a_my_mycar_add_tips31"));
        // The cast is unchecked, so the caller must put a serializable list of RescueBeans under
        // "list".
        List<RescueBeans> list = (List<RescueBeans>) getIntent().getSerializableExtra("list");
        BaseQuickAdapter<RescueBeans, BaseViewHolder> adapter = new BaseQuickAdapter<RescueBeans, BaseViewHolder>(R.layout.item_rescue_moto_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, RescueBeans item) {
                // A null plate number or model name is shown as empty text.
                helper.setText(R.id.rescue_item_number, item.getPlateNumber() == null ? "" : item.getPlateNumber());
                helper.setText(R.id.rescue_item_model, item.getVersionName() == null ? "" : item.getVersionName());
                // The rescue_moto_logo mipmap is passed to the image loader along with the item's
                // logo.
                Utils.getInstance().loadImage(item.getLogo(), (ImageView) helper.getView(R.id.rescue_item_logo), R.mipmap.rescue_moto_logo);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("item", (RescueBeans) adapter.getItem(position));
                // The result is set before finish so the caller receives RESULT_OK with the item.
                // Leaving with back returns RESULT_CANCELED and no item.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
