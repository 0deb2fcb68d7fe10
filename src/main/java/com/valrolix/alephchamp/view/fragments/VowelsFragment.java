/*
 * Shows a grid of twelve vowel tiles inside an ErrorSessionActivity. The grid is built from three
 * parallel arrays of ids, names and drawables and a disabled flag, passed to
 * ListAdapterGridLetter. The flag comes from the arguments set in newInstance. When it is set,
 * Done is hidden; otherwise Done calls goSummary on the activity. Unlike LettersFragment, this
 * fragment never resets the error list in AlepChamp. The root view is inflated once and reused on
 * later view creations.
 */
package com.valrolix.alephchamp.view.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.adapter.ListAdapterGridLetter;
import com.valrolix.alephchamp.view.activities.ErrorSessionActivity;

public class VowelsFragment extends Fragment {

    public static final String TITLE = "Vowels";

    @BindView(R.id.btn_done) Button doneButton;

    @BindView(R.id.grid) GridView grid;

    private ErrorSessionActivity mActivity;
    private View view;

    /**
     * The flag is stored under "disabled" and read back through getArguments(), which is null
     * unless the fragment was created here.
     */
    public static VowelsFragment newInstance(boolean disabled) {
        Bundle args = new Bundle();

        VowelsFragment fragment = new VowelsFragment();
        args.putBoolean("disabled", disabled);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        if(view == null) {
            view = inflater.inflate(R.layout.fragment_vowels, container, false);
        }

        ButterKnife.bind(this, view);

        // The host must be an ErrorSessionActivity for both the cast and goSummary.
        mActivity = (ErrorSessionActivity) getActivity();
        boolean disabled = getArguments().getBoolean("disabled", false);

        if(disabled) {
            doneButton.setVisibility(View.GONE);
        }

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mActivity.goSummary();
            }
        });

        // The arrays line up by index: position 0 is "38", "CHOLAM" and R.drawable.cholam38. The
        // ids run downward in two blocks of six, "38" to "33" and then "44" to "39". Each array
        // holds 12 entries, so a change to one must be made at the same position in the other two.
        String[] idLetter = {"38", "37", "36", "35", "34", "33", "44", "43", "42", "41", "40", "39"};

        String[] nameLetter = {"CHOLAM", "SHVA", "SEGOL", "TZAIRAY", "PATACH", "KAMATZ", "CHATAF SEGOL", "CHATAF PATACH",
                "CHATAF KAMATZ", "SHOOROOK", "KOOBOOTZ", "CHIRIK"};

        ListAdapterGridLetter adapter = new ListAdapterGridLetter(getActivity(), idLetter, nameLetter, new int[]{R.drawable.cholam38,
                R.drawable.shva37, R.drawable.segol36, R.drawable.tzairay35, R.drawable.patach34, R.drawable.kamatz33,
                R.drawable.chataf_segol44, R.drawable.chataf_patach43, R.drawable.chataf_kamatz42, R.drawable.shoorook41,
                R.drawable.koobootz40, R.drawable.chirik39}, disabled);
        grid.setAdapter(adapter);

        return view;
    }
}
