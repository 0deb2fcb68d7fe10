/*
 * Feeds a list view with one row per homework, each row showing only the homework's date in its
 * detail_name text view. The adapter keeps the caller's list by reference, not a copy, so later
 * changes the caller makes to that list reach the adapter.
 */
package com.valrolix.alephchamp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.data.Homework;

import java.util.List;

/**
 * Lists a class's homework by the date it was given.
 */
public class ListAdapterHomeworkStudent extends BaseAdapter {

    private Context context;
    private List<Homework> data;
    private int layoutView;

    public ListAdapterHomeworkStudent(Context context, List<Homework> data, int layoutView) {
        this.context = context;
        this.data = data;
        this.layoutView = layoutView;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id, so ids follow list order and not the homework.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only a missing one is inflated from layoutView; in
        // both cases the date text is set again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutView, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.detail_name)).setText(data.get(position).getDate());
        return convertView;
    }
}
