// Stand-in for androidx.fragment.app.FragmentStatePagerAdapter (AndroidX fragment): one fragment
// per page, added to the pager through the FragmentManager and removed when its page leaves.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private final int behavior;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentTransaction current;
    private Fragment primary;

    public FragmentStatePagerAdapter(FragmentManager fm, int behavior) {
        this.fragmentManager = fm;
        this.behavior = behavior;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (fragments.size() > position && fragments.get(position) != null) {
            return fragments.get(position);
        }
        if (current == null) {
            current = fragmentManager.beginTransaction();
        }
        Fragment fragment = getItem(position);
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragments.set(position, fragment);
        current.add(container.getId(), fragment, null);
        // This stub makes no setMenuVisibility(false) call here, unlike the library.
        if (behavior == FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            current.setMaxLifecycle(fragment, Fragment.STARTED);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (current == null) {
            current = fragmentManager.beginTransaction();
        }
        if (position < fragments.size()) {
            fragments.set(position, null);
        }
        // This stub drops the fragment's state, whereas the library saves it with
        // saveFragmentInstanceState here and gives it back through setInitialSavedState when the
        // page is built again.
        current.remove((Fragment) object);
        if (object == primary) {
            primary = null;
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primary) {
            if (behavior == FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                if (current == null) {
                    current = fragmentManager.beginTransaction();
                }
                if (primary != null) {
                    current.setMaxLifecycle(primary, Fragment.STARTED);
                }
                current.setMaxLifecycle(fragment, Fragment.RESUMED);
            }
            primary = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (current != null) {
            current.commitNowAllowingStateLoss();
            current = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
