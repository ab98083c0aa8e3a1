/*
 * Lists the vehicles from the "carDatas" extra, with the one whose id is "selctedCarID" marked.
 * The tapped vehicle is returned by posting it on the default EventBus before the activity closes.
 * The click handler marks the new choice at once, then posts and finishes half a second later on
 * the RecyclerView's handler.
 */
package com.norravex.bhs.activity.carset;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.adapter.SelectVehicleAdapter;
import com.norravex.bhs.beans.CarLocationDB;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SelectVehicleActivity extends NewBaseActivity implements BaseQuickAdapter.OnItemClickListener {
    private SelectVehicleAdapter adapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @Override
    public void initData() {
        initView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_vehicle;
    }

    private void initView() {
        Intent intent = getIntent();
        ArrayList<CarLocationDB> carDatas = intent.getParcelableArrayListExtra("carDatas");
        String selctedCarID = intent.getStringExtra("selctedCarID");
        // Either extra may be absent; the adapter receives both as they are.
        adapter = new SelectVehicleAdapter(R.layout.select_vehicle_item_layout, carDatas, selctedCarID);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        setTitle(getLanguageString("a_my_mycar_add_tips31"));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the field adapter; the clicked position indexes its data.
        final CarLocationDB bean = this.adapter.getItem(position);
        this.adapter.setSelectCar(bean.getId());
        // The 500 ms delay lets the list redraw the new mark before the bean is posted and the
        // activity finishes; subscribers receive the CarLocationDB object itself.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(bean);
                finish();
            }
        }, 500);
    }
}
