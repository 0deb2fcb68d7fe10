/*
 * Builds a list screen: it inflates a ListView, sets the host's title to the readers string, and
 * fills the list with a ListAdapterReader. The adapter is built over new Level().getListGoals(),
 * with detail_list_parent_goal as the row layout.
 */
package com.valrolix.alephchamp.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.adapter.ListAdapterReader;
import com.valrolix.alephchamp.data.Level;
import com.valrolix.alephchamp.view.activities.MainActivity;

/**
 * Lists the reader colours, one row each.
 */
public class ListReadersFragment extends Fragment {

    public static ListReadersFragment newInstance() {
        return new ListReadersFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_readers, container, false);
        ((MainActivity) getActivity()).setTitle(getResources().getString(R.string.readers_item));
        ListView list = view.findViewById(R.id.list);
        list.setAdapter(new ListAdapterReader(getActivity(), new Level().getListGoals(), R.layout.detail_list_parent_goal));
        return view;
    }
}
