/*
 * Lists ten fixed reading rules as Error entries in a ListView inside an ErrorSessionActivity. The
 * list uses ListAdapterError with the detail_list_error row layout and a disabled flag.
 * newInstance passes the flag through the arguments, and onCreateView hides the Done button when
 * it is set. Otherwise Done moves the activity to its summary. The root view is kept in a field
 * and rebound on each view creation, while the rule list and adapter are rebuilt every time.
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

public class OtherRulesFragment extends Fragment {

    public static final String TITLE = "Other Rules";

    private ErrorSessionActivity mActivity;

    private ListAdapterError adapter;

    @BindView(R.id.btn_done)
    Button doneButton;

    @BindView(R.id.list)
    ListView mList;

    private View view;

    private boolean disabled;

    /**
     * The flag is stored under "disabled", and onCreateView reads it through getArguments(). That
     * call returns null unless the fragment was created here.
     */
    public static OtherRulesFragment newInstance(boolean disabled) {
        Bundle args = new Bundle();

        OtherRulesFragment fragment = new OtherRulesFragment();
        args.putBoolean("disabled", disabled);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Inflates only the first time, and later calls reuse the same view objects.
        if(view == null) {
            view = inflater.inflate(R.layout.fragment_other_rules, container, false);
        }

        ButterKnife.bind(this, view);

        // The host must be an ErrorSessionActivity, both for this cast and for the goSummary call.
        mActivity = (ErrorSessionActivity) getActivity();
        boolean disabled = getArguments().getBoolean("disabled", false);

        if(disabled) {
            doneButton.setVisibility(View.GONE);
        }

        // The rule ids 48 to 57 are consecutive and do not overlap the ids 45 to 47 and 58 to 61
        // used in RulesFragment.
        List<Error> rules = new ArrayList<>();
        rules.add(new Error(48, "Patach Ches at the End of a Word"));
        rules.add(new Error(49, "Patach Hay at the End of the Word"));
        rules.add(new Error(50, "Patach Yud at the End of a Word"));
        rules.add(new Error(51, "Shoorook Yud at the End of a Word"));
        rules.add(new Error(52, "Kamatz Yud at the End of a Word"));
        rules.add(new Error(53, "Kamatz Yud Vov at the End of a Word"));
        rules.add(new Error(54, "Silent letter in the Middle of a Word"));
        rules.add(new Error(55, "Double Duty Dot"));
        rules.add(new Error(56, "Cholam Vov in the Middle of a Word"));
        rules.add(new Error(57, "Nekuda in a Final Letter"));

        // The disabled flag goes to the adapter as well as controlling whether Done is shown.
        adapter = new ListAdapterError(getActivity(), rules, R.layout.detail_list_error, disabled );
        mList.setAdapter(adapter);

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // The listener is attached even when Done is hidden.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mActivity.goSummary();
            }
        });

        return view;
    }
}
