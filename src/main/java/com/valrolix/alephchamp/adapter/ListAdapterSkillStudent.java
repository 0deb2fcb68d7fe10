/*
 * Supplies rows for a list of Student entries, inflating the constructor's layout or reusing the
 * row the list passes back. Each row shows the student's name and a circle text holding
 * Util.printFirst of the name. The circle's background is the colour drawable of the Level
 * matching the student's current level. A view absent from the layout is skipped.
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
import com.valrolix.alephchamp.util.Util;

import java.util.List;

public class ListAdapterSkillStudent extends BaseAdapter {

    private List<Student> data;
    private int layoutView;
    private Context context;

    public ListAdapterSkillStudent(Context context, List<Student> data, int layoutView)
    {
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
        // Ids come from indexOf, so equal students share the id of the first of them in the list.
        return data.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null)
        {
            LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(layoutView, null);
        }

        final ViewHolder viewHolder = new ViewHolder();

        final Student item = data.get(position);
        // A throwaway Level is built only to call getLevelInfo, which turns the student's current
        // level into the Level whose drawable becomes the circle's background.
        Level level = new Level().getLevelInfo(item.getCurrentLevel());

        viewHolder.textCircleStripe = convertView.findViewById(R.id.detail_circle);
        if (viewHolder.textCircleStripe  != null){
            viewHolder.textCircleStripe.setText(Util.printFirst(item.getName()));
            viewHolder.textCircleStripe.setBackgroundDrawable(context.getResources().
                    getDrawable(level.getColorDrawable()));

        }
        viewHolder.textViewName = convertView.findViewById(R.id.detail_name);
        if (viewHolder.textViewName  != null)
            viewHolder.textViewName.setText( item.getName());

        return convertView;
    }

    public class ViewHolder {
        public TextView textCircleStripe;
        public TextView textViewName;
    }
}
