/*
 * Adapts a list of arbitrary objects to ListView rows. It reads the list it was given on every
 * call, so the count, the items and the row text follow that list's current contents. getView
 * inflates custom_list_row_layout only when there is no recycled row.
 */
package com.fendalor.testahel.child.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendalor.testahel.child.R;

import java.util.List;

/**
 * Rows for a ListView, one per item in list order, each showing the item's toString() (a
 * Language shows its name).
 */
public class ListAdapter extends BaseAdapter {
    private Context context;
    private List<Object> items;

    public ListAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item that moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.custom_list_row_layout, parent, false);
        TextView tvName = view.findViewById(R.id.tv_name);
        // String.valueOf prints a null item as "null" instead of throwing.
        tvName.setText(String.valueOf(items.get(position)));
        return view;
    }
}
