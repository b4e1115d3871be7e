/*
 * Backs the start screen's pager with one LanguageListFragment per page, built fresh each time the
 * pager asks for one.
 */
package pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import de.Zendaria.mclang.activitys.StartZendaria;

import languagelist.LanguageListFragment;

/**
 * The four pages of the start screen: all knots, favourites, usage categories, knot types.
 */
public class StartPagerAdapter extends FragmentStateAdapter {
    public final StartZendaria activity;

    public StartPagerAdapter(StartZendaria activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Fixed at four, so createFragment only ever receives positions 0 to 3.
        return 4;
    }

    @Override
    public Fragment createFragment(int position) {
        LanguageListFragment fragment = new LanguageListFragment();
        Bundle arguments = new Bundle();
        // The position travels as "param1", so the fragment for position 2 carries param1 = 2.
        arguments.putInt("param1", position);
        fragment.mArguments = arguments;
        return fragment;
    }
}
