/*
 * Lists seven fixed Sh'va rules as Error entries in a ListView inside an ErrorSessionActivity. The
 * list uses ListAdapterError with the detail_list_error row layout and the disabled flag from the
 * arguments. When the flag is set, the Done button is hidden. Otherwise Done calls goSummary on
 * the activity. The root view is inflated once and kept, but the rule list and adapter are rebuilt
 * on every view creation.
 */
package com.valrolix.alephchamp.view.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.adapter.ListAdapterError;
import com.valrolix.alephchamp.data.Error;
import com.valrolix.alephchamp.view.activities.ErrorSessionActivity;

import java.util.ArrayList;
import java.util.List;

public class RulesFragment extends Fragment {

    public static final String TITLE = "Sh'va Rules";

    private ErrorSessionActivity mActivity;

    private ListAdapterError adapter;

    @BindView(R.id.btn_done)
    Button doneButton;

    @BindView(R.id.list)
    ListView mList;

    private View view;

    /**
     * onCreateView reads the "disabled" flag back through getArguments(), so the fragment must be
     * created here for the arguments to exist.
     */
    public static RulesFragment newInstance(boolean disabled) {
        Bundle args = new Bundle();

        RulesFragment fragment = new RulesFragment();
        args.putBoolean("disabled", disabled);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Cached view: only the first call inflates, and ButterKnife rebinds to it every time.
        if(view == null) {
            view = inflater.inflate(R.layout.fragment_rules, container, false);
        }

        ButterKnife.bind(this, view);

        // The cast fails with ClassCastException under any host other than ErrorSessionActivity.
        mActivity = (ErrorSessionActivity) getActivity();
        boolean disabled = getArguments().getBoolean("disabled", false);

        if(disabled) {
            doneButton.setVisibility(View.GONE);
        }

        // The ids are 45 to 47 followed by 58 to 61. They skip 48 to 57, which OtherRulesFragment
        // uses for its own rules.
        List<Error> rules = new ArrayList<>();
        rules.add(new Error(45, "Sh’va Nach"));
        rules.add(new Error(46, "Sh’va Na"));
        rules.add(new Error(47, "Two S’va’s in the Middle of a  Word"));
        rules.add(new Error(58, "Sh’va Na Under the First of Two of the Same Letters"));
        rules.add(new Error(59, "Two Sh’va Nachs at the End of a Word"));
        rules.add(new Error(60, "Sh’va Na Under a Letter with a Dagesh"));
        rules.add(new Error(61, "Sh’va After a Prefix"));

        // The adapter receives the same disabled flag that hides Done.
        adapter = new ListAdapterError(getActivity(), rules , R.layout.detail_list_error , disabled );
        mList.setAdapter(adapter);

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mActivity.goSummary();
            }
        });

        return view;
    }
}
