/*
 * Feeds a list of CarConfig entries to an AdapterView, with one row per entry showing its name.
 * Rows are reused through convertView, and a ViewHolder is stored as the view's tag, so
 * findViewById runs only when a new row is inflated.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norravex.bhs.R;
import com.norravex.bhs.beans.CarConfig;

import java.util.List;

/**
 * ListView adapter showing one name per row, for the factory, version and configuration pickers.
 */
public class CarBrandAdapter extends BaseAdapter {

    private Context context;
    private List<CarConfig> list;

    public CarBrandAdapter(Context context, List<CarConfig> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id, so ids follow list order and do not stay with an
        // entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its holder is
        // attached through setTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_brand, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.car_brand_name);
            convertView.setTag(holder);
        } else {
            // A reused view already carries the holder set in the branch above; the cast relies on
            // every row having come from this adapter.
            holder = (ViewHolder) convertView.getTag();
        }
        // The name is set on every call, so a reused row never shows the text of the entry it held
        // before.
        holder.name.setText(list.get(position).getName());
        return convertView;
    }

    private class ViewHolder {
        TextView name;
    }
}
