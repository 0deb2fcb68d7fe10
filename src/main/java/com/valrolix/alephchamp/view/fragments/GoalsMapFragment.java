/*
 * Shows the goals map as an expandable list. Each level from Level.getListGoals becomes one parent
 * row carrying that level's colour, stripe index and drawable. Each goal string of a level becomes
 * a numbered child row under it. The rows feed a GoalExpandableRecyclerAdapter on a vertical
 * RecyclerView. The whole model is rebuilt every time the view is created. The host must be a
 * MainActivity, because the title is set through that cast.
 */
package com.valrolix.alephchamp.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.adapter.recycler_expandable.GoalChildListItem;
import com.valrolix.alephchamp.adapter.recycler_expandable.GoalExpandableRecyclerAdapter;
import com.valrolix.alephchamp.adapter.recycler_expandable.GoalParentListItem;
import com.valrolix.alephchamp.data.Level;
import com.valrolix.alephchamp.view.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class GoalsMapFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView, so it is null before that call.
     */
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    public static GoalsMapFragment newInstance() {
        return new GoalsMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        view = inflater.inflate(R.layout.fragment_goals_map, container, false);
        ButterKnife.bind(this, view);

        // This cast throws ClassCastException if the fragment is placed in any other activity.
        MainActivity mainActivity = (MainActivity) getActivity();

        mainActivity.setTitle(getResources().getString(R.string.goals_maps_item));

        GoalParentListItem eachParentItem;

        List<GoalParentListItem> goalParentListItems = new ArrayList<>();

        // A new Level instance is used only to obtain the goal list, and each entry becomes one
        // parent row in list order.
        List<Level> levelItems = new Level().getListGoals();

        for(Level l : levelItems )
        {
            eachParentItem = new GoalParentListItem();
            eachParentItem.setLevelColor(l.getLevelColor());
            eachParentItem.setStripeIndex(l.getColorIndex());
            eachParentItem.setColorDrawable(l.getColorDrawable());

            List<GoalChildListItem> arrayList = new ArrayList<>();

            // The counter restarts for every level and is pre-incremented, so a level with goals
            // "a" and "b" yields the children (1, "a") and (2, "b").
            int i = 0;

            // A level whose goals are null still gets a parent row, but no child list is set on
            // it.
            if (l.getGoals()!=null){
                for(String s : l.getGoals() )
                {
                    GoalChildListItem goal = new GoalChildListItem(++i,s);
                    arrayList.add(goal);
                }
                eachParentItem.setChildItemList(arrayList);
            }
            goalParentListItems.add(eachParentItem);
        }

        // Java generics are invariant, so a List<GoalParentListItem> cannot be passed where a
        // List<ParentListItem> is required. The items are therefore copied one by one into a list
        // of the wider type.
        List<ParentListItem> parentListItems = new ArrayList<>();
        for (GoalParentListItem goalParentListItem : goalParentListItems) {
            parentListItems.add(goalParentListItem);
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager must be set before the RecyclerView can lay out any rows from the
        // adapter.
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        GoalExpandableRecyclerAdapter goalExpandableRecyclerAdapter = new GoalExpandableRecyclerAdapter(getActivity(),parentListItems);
        recyclerView.setAdapter(goalExpandableRecyclerAdapter);

        return view;
    }
}
