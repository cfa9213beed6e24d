/*
 * Serves a caller-built list of fragments to a ViewPager, returning the fragment at each position
 * and using the list size as the page count. The list must not be null.
 */
package app.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;

import java.util.List;

public class StudentAnswerPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public FragmentManager fragmentManager;

    public StudentAnswerPagerAdapter(FragmentManager fm, List<Fragment> fragments){
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
