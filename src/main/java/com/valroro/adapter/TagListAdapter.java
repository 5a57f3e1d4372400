/*
 * Feeds a list of tag strings to an AdapterView, one TextView label per tag; a null list shows no
 * labels. A new row keeps its TextView as the view tag, so a recycled row gets it back without
 * another lookup.
 */
package com.valroro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valroro.R;

import java.util.List;

/**
 * Horizontal row of a project's tags, one label a tag.
 */
public class TagListAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public TagListAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return (list == null) ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it does not follow a tag if the list is reordered.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv_item_tag;
        if (convertView != null) {
            tv_item_tag = (TextView) convertView.getTag();
        } else {
            // Inflated with a null parent, so the layout params on the layout file's root are not
            // applied to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tag_list, null);
            tv_item_tag = convertView.findViewById(R.id.tv_item_tag);
            convertView.setTag(tv_item_tag);
        }
        tv_item_tag.setText(list.get(position));
        return convertView;
    }
}
