/*
 * Feeds a list view with one row per session, showing its date in detail_name and its error count
 * in detail_incidences, such as "3 errors" for a session whose error list holds three entries.
 * Rows handed back by the list view are reused, and the same session list is read by reference for
 * counts, items and rows.
 */
package com.valrolix.alephchamp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.data.Session;

import java.util.List;

/**
 * Lists a student's sessions by date, with how many errors each holds.
 */
public class ListAdapterSessionStudent extends BaseAdapter {

    private Context context;
    private List<Session> data;
    private int layoutView;

    public ListAdapterSessionStudent(Context context, List<Session> data, int layoutView) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutView, parent, false);
        }
        // Each session listed must have had setErrors called, since the count reads the size of
        // that list.
        Session session = data.get(position);
        ((TextView) convertView.findViewById(R.id.detail_name)).setText(session.getDate());
        ((TextView) convertView.findViewById(R.id.detail_incidences)).setText(session.getErrors().size() + " errors");
        return convertView;
    }
}
