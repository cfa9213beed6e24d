/*
 * Supplies a ViewPager with fragments taken by index from a list the caller owns; a null list
 * yields no pages, and destroyItem only defers to the superclass.
 */
package app.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    public List<?> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<?> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Each element is cast to Fragment, so a non-Fragment entry throws ClassCastException when
        // its page is created.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
