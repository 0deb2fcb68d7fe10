/*
 * Shows a grid of letter tiles inside an ErrorSessionActivity. The grid is built from three
 * parallel arrays of ids, names and drawables, passed to ListAdapterGridLetter together with a
 * disabled flag. newInstance stores that flag in the arguments. When the flag is false, the
 * fragment replaces the shared error list in AlepChamp with an empty one and keeps a Done button
 * that moves the activity to its summary. The inflated view is kept in a field and reused whenever
 * the view is created again.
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
import com.valrolix.alephchamp.data.Error;
import com.valrolix.alephchamp.util.AlepChamp;
import com.valrolix.alephchamp.view.activities.ErrorSessionActivity;

import java.util.ArrayList;
import java.util.List;

public class LettersFragment extends Fragment {

    public static final String TITLE = "Letters";

    @BindView(R.id.btn_done) Button doneButton;

    @BindView(R.id.grid) GridView grid;

    private ErrorSessionActivity mActivity;
    /**
     * The cached root view is inflated only on the first onCreateView. Later calls rebind
     * ButterKnife to it and set a new adapter on the same grid.
     */
    private View view;

    /**
     * The flag is stored under "disabled", and onCreateView reads it through getArguments(). That
     * call returns null if the fragment was not created by this method.
     */
    public static LettersFragment newInstance(boolean disabled) {
        Bundle args = new Bundle();
        LettersFragment fragment = new LettersFragment();
        args.putBoolean("disabled", disabled);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        if(view == null) {
            view = inflater.inflate(R.layout.fragment_letters, container, false);

        }

        ButterKnife.bind(this, view);

        // The host must be an ErrorSessionActivity, because the Done button calls goSummary on it.
        mActivity = (ErrorSessionActivity) getActivity();
        boolean disabled = getArguments().getBoolean("disabled", false);

        // When disabled, Done is hidden and the stored errors are left untouched.
        if(disabled) {
            doneButton.setVisibility(View.GONE);

        } else {
            // Every time the view is created in the non-disabled case, the errors held by
            // AlepChamp are replaced with a new empty list. Errors recorded before that point are
            // dropped.
            List<Error> listErrors = new ArrayList<>();
            AlepChamp.setErrors(listErrors);
        }

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mActivity.goSummary();
            }
        });

        // The three arrays line up by index, as the drawable names show. Position 0 is "6", "HAY"
        // and R.drawable.hay6, and position 5 is "1", "ALEPH" and R.drawable.aleph1. The ids run
        // downward in blocks of six (6 to 1, then 12 to 7, and so on), with a final block of 32,
        // 31. All three arrays hold 32 entries, so adding an entry to one means adding it to the
        // other two at the same position.
        String[] idLetter = {"6", "5", "4", "3", "2", "1", "12", "11", "10", "9", "8", "7", "18", "17",
                "16", "15", "14", "13", "24", "23", "22", "21", "20", "19", "30", "29", "28", "27", "26", "25",
                "32", "31" };

        String[] nameLetter = {"HAY", "DALED", "GIMMEL", "VAIS", "BAIS", "ALEPH", "CUF", "YUD", "TES", "CHES", "ZAYIN",
                "VOV", "NUN", "FINAL MEM", "MEM", "LAMED", "FINAL CHUF", "CHUF", "FINAL FAY", "FAY", "PAY", "AYIN",
                "SAMACH", "FINAL NUN", "SIN", "SHIN", "RAISH", "KOOF", "FINAL TZADDIK", "TZADDIK", "SUF", "TUF"};

        ListAdapterGridLetter adapter = new ListAdapterGridLetter(getActivity() , idLetter, nameLetter,
                new int[]{R.drawable.hay6, R.drawable.daled5, R.drawable.gimmel4, R.drawable.vais3, R.drawable.bais2, R.drawable.aleph1, R.drawable.cuf12,
                        R.drawable.yud11, R.drawable.tes10, R.drawable.ches9, R.drawable.zayin8, R.drawable.vov7, R.drawable.nun18, R.drawable.final_mem17, R.drawable.mem16,
                        R.drawable.lamed15, R.drawable.final_chuf14, R.drawable.chuf13, R.drawable.final_fay24, R.drawable.fay23, R.drawable.pay22, R.drawable.ayin21, R.drawable.samach20,
                        R.drawable.final_nun19, R.drawable.sin30, R.drawable.shin29, R.drawable.raish28, R.drawable.koof27, R.drawable.final_tzaddik26,
                        R.drawable.tzaddik25, R.drawable.suf32, R.drawable.tuf31 }, disabled);
        // A new adapter is set on every view creation, so the grid always reflects the current
        // disabled flag.
        grid.setAdapter(adapter);

        return view;
    }
}
