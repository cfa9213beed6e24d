package app.adapter;

import a.o.a.m_2;
import a.o.a.y;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * The fragment list is held, not copied, so changes to it change getCount and getItem.
 */
public class FragmentListPagerAdapter2 extends y {
    public List<Fragment> fragments;
    public m_2 fragmentManager;

    public FragmentListPagerAdapter2(m_2 fm, List<Fragment> fragments){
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
