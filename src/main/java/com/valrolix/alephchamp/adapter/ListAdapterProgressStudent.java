/*
 * Fills a list with one row per student. Each row shows a circle holding the last character of the
 * current level's stripe name in that level's colour, the student's name, and a "Page" label with
 * the level's goal. Rows are looked up by id on every call, and any of the three views missing
 * from the layout is skipped.
 */
package com.valrolix.alephchamp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.data.Level;
import com.valrolix.alephchamp.data.Student;

import java.util.List;

/**
 * Adaptador para mostrar el reading log actual del estudiante
 */
public class ListAdapterProgressStudent extends BaseAdapter {

    private Context context;
    /**
     * Layout inflated for new rows; it may lack any of the three views that getView fills.
     */
    private int layoutView;
    private List<Student> data;


    public ListAdapterProgressStudent(Context context, List<Student> data, int layoutView) {
        this.context = context;
        this.data = data;
        this.layoutView = layoutView;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(final int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first equal student, so duplicates share an id.
        return data.indexOf(getItem(position));
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(layoutView, null);
        }
        // A fresh holder is made on each call and never stored as a tag, so it only groups the
        // looked-up views.
        ViewHolder holder = new ViewHolder();
        Student student = data.get(position);
        Level l = new Level().getLevelInfo(student.getCurrentLevel());
        holder.textCircleStripe = convertView.findViewById(R.id.detail_circle_stripe);
        if (holder.textCircleStripe != null) {
            // Shows only the final character, so a stripe name ending in 2 shows 2; an empty name
            // throws StringIndexOutOfBoundsException.
            holder.textCircleStripe.setText(l.getStripeName().substring(l.getStripeName().length()-1));
            holder.textCircleStripe.setBackgroundDrawable(context.getResources().getDrawable(l.getColorDrawable()));
        }
        holder.textViewName = convertView.findViewById(R.id.detail_name);
        if (holder.textViewName != null) {
            holder.textViewName.setText(student.getName());
        }
        holder.textViewPage = convertView.findViewById(R.id.detail_name_page);
        if (holder.textViewPage != null) {
            holder.textViewPage.setText("Page " + String.valueOf(l.getGoal()));
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView textViewName, textViewPage, textCircleStripe;
    }
}
