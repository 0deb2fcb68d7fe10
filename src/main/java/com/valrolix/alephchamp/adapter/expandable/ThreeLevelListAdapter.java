package com.valrolix.alephchamp.adapter.expandable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.valrolix.alephchamp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The drawer's first level: one header each (class info, tools, more), each holding a nested list
 * run by SecondLevelAdapter. secondLevel and data end with the tools and more entries; without
 * classes secondLevel has no class entry, and the class header holds nothing.
 */
public class ThreeLevelListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private String[] headers;
    private List<String[]> secondLevel;
    private List<LinkedHashMap<String, String[]>> data;
    private List<String> listClasses;

    public ThreeLevelListAdapter(Context context, String[] headers, List<String[]> secondLevel,
                                 List<LinkedHashMap<String, String[]>> data, List<String> listClasses) {
        this.context = context;
        this.headers = headers;
        this.secondLevel = secondLevel;
        this.data = data;
        this.listClasses = listClasses;
    }

    /**
     * The index in secondLevel of a header's rows, or -1 when it has none.
     */
    private int secondLevelIndex(int groupPosition) {
        return groupPosition - (headers.length - secondLevel.size());
    }

    @Override
    public int getGroupCount() {
        return headers.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return secondLevelIndex(groupPosition) < 0 ? 0 : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return headers[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return secondLevel.get(secondLevelIndex(groupPosition));
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView text = (TextView) LayoutInflater.from(context).inflate(R.layout.row_first, parent, false);
        text.setText(headers[groupPosition]);
        return text;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The class rows each open their four options; tools and more rows act when touched.
        List<String[]> options = new ArrayList<>(data.get(groupPosition).values());
        ExpandableListView secondLevelView = new SecondLevelExpandableListView(context);
        secondLevelView.setAdapter(new SecondLevelAdapter(context, secondLevel.get(secondLevelIndex(groupPosition)),
                options, listClasses));
        secondLevelView.setGroupIndicator(null);
        return secondLevelView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * A nested list that takes the height of all its rows, since it sits inside another list.
     */
    public static class SecondLevelExpandableListView extends ExpandableListView {

        public SecondLevelExpandableListView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }
}
