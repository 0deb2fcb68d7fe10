/*
 * Binds a two-level expandable list using the ExpandableRecyclerView library: each parent row
 * shows a color image and a level color label, and each child row shows a goal text and its id.
 * The library asks for new holders through the two create methods, then fills them through the
 * matching bind method with the parent or child object at that spot. The bind methods cast those
 * objects, so parents must be GoalParentListItem and children GoalChildListItem. A single inflater
 * built in the constructor serves both create methods, and every bind checks its views for null,
 * so a layout lacking an id only skips that field.
 */
package com.valrolix.alephchamp.adapter.recycler_expandable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.valrolix.alephchamp.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GoalExpandableRecyclerAdapter extends ExpandableRecyclerAdapter<GoalExpandableRecyclerAdapter.MyParentViewHolder,
        GoalExpandableRecyclerAdapter.MyChildViewHolder>{

    private LayoutInflater mInflater;
    private Context context;

    /**
     * The item list goes to the library superclass, which keeps it and tracks expansion; the
     * context is kept for Picasso.
     */
    public GoalExpandableRecyclerAdapter(Context context, List<ParentListItem> itemList) {
        super(itemList);
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyParentViewHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        View parentView = mInflater.inflate(R.layout.detail_list_parent_goal, viewGroup, false);
        return new MyParentViewHolder(parentView);
    }

    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        View childView = mInflater.inflate(R.layout.detail_list_child_goal, viewGroup, false);
        return new MyChildViewHolder(childView);
    }

    @Override
    public void onBindParentViewHolder(MyParentViewHolder parentViewHolder, int i, ParentListItem parentListItem) {
        // A parent of any other type in the list throws ClassCastException here.
        GoalParentListItem goalParentListItem = (GoalParentListItem) parentListItem;
        // The color drawable is loaded as a resource id and scaled to 100 by 100 pixels before it
        // is shown.
        if(parentViewHolder.imageViewCircle != null)
            Picasso.with(context).load(goalParentListItem.getColorDrawable()).resize(100, 100).into(parentViewHolder.imageViewCircle);

        if(parentViewHolder.textViewColor != null)
            parentViewHolder.textViewColor.setText(goalParentListItem.getLevelColor());
    }

    @Override
    public void onBindChildViewHolder(MyChildViewHolder childViewHolder, int i, Object childListItem) {
        // Children are cast the same way, so a child of another type fails here.
        GoalChildListItem goalChildListItem = (GoalChildListItem) childListItem;
        if(childViewHolder.textViewChildGoal != null)
            childViewHolder.textViewChildGoal.setText(goalChildListItem.getGoal());

        if(childViewHolder.textViewChildCircle != null)
            childViewHolder.textViewChildCircle.setText(""+goalChildListItem.getId());
    }

    public class MyParentViewHolder extends ParentViewHolder {

        public TextView textViewColor;
        public ImageView imageViewCircle;

        public MyParentViewHolder(View itemView) {
            super(itemView);
            imageViewCircle = itemView.findViewById(R.id.detail_circle);
            textViewColor = itemView.findViewById(R.id.detail_color);
        }
    }

    public class MyChildViewHolder extends ChildViewHolder{

        public TextView textViewChildGoal;
        public TextView textViewChildCircle;

        public MyChildViewHolder(View itemView) {
            super(itemView);
            // In the child layout detail_circle is a TextView holding the id, while in the parent
            // layout it is an ImageView; each field's type must match its own layout.
            textViewChildCircle = itemView.findViewById(R.id.detail_circle);
            textViewChildGoal = itemView.findViewById(R.id.detail_goal);
        }
    }
}
