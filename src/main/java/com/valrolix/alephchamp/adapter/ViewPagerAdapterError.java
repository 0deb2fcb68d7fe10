/*
 * Serves four tabs titled Letters, Vowels, Sh'va Rules and Other Rules. A new fragment is created
 * each time the pager asks for a position, and every fragment gets the disabled flag given to the
 * constructor. Because this is a FragmentStatePagerAdapter, the pager can save and drop fragments
 * that scroll out of view.
 */
package com.valrolix.alephchamp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valrolix.alephchamp.view.fragments.LettersFragment;
import com.valrolix.alephchamp.view.fragments.OtherRulesFragment;
import com.valrolix.alephchamp.view.fragments.RulesFragment;
import com.valrolix.alephchamp.view.fragments.VowelsFragment;

public class ViewPagerAdapterError extends FragmentStatePagerAdapter {

    private static int TAB_COUNT = 4;
    private boolean disabled;

    public ViewPagerAdapterError(FragmentManager fm, boolean disabled){
        super(fm);

        this.disabled = disabled;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        // Positions 0 to 3 match getCount; any other position leaves the fragment null.
        switch (position){
            case 0:
                fragment = LettersFragment.newInstance(disabled);
                break;
            case 1:
                fragment = VowelsFragment.newInstance(disabled);
                break;
            case 2:
                fragment = RulesFragment.newInstance(disabled);
                break;
            case 3:
                fragment = OtherRulesFragment.newInstance(disabled);
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() { return TAB_COUNT; }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return "Letters";
            case 1:
                return "Vowels";
            case 2:
                return "Sh'va Rules";
            case 3:
                return "Other Rules";
        }
        // Positions outside 0 to 3 fall back to the base class title.
        return super.getPageTitle(position);
    }
}
