/*
 * Pages through one WorkSituationsListFragment per class work entry. All fragments are created up
 * front in the constructor, each with arguments holding the class id and name and the shared start
 * and end times. FragmentStatePagerAdapter then pulls the fragments by position through getItem.
 */
package app.adapter;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.teltator.teacher.basemodule.dto.v2.V2ClassWork;
import com.teltator.teacher.fragment.WorkSituationsListFragment;

import java.util.ArrayList;
import java.util.List;

public class WorkSituationPagerAdapter extends FragmentStatePagerAdapter {

    public List<V2ClassWork>             workClasses;
    public List<WorkSituationsListFragment>  fragments = new ArrayList<>();
    public FragmentManager                           fragmentManager;
    public String                        startTime;
    public String                        endTime;

    public WorkSituationPagerAdapter(FragmentManager fm, List<V2ClassWork> workClasses, String startTime, String endTime) {
        // behavior 1: only the current fragment is resumed
        super(fm, 1);
        this.fragmentManager = fm;
        this.workClasses = workClasses;
        this.startTime = startTime;
        this.endTime = endTime;
        fragments.clear();
        initFragments();
    }

    /**
     * Appends one fragment per entry in workClasses order, so fragment index and class index line
     * up. A null workClasses fails here.
     */
    public final void initFragments() {
        for (V2ClassWork item : workClasses) {
            WorkSituationsListFragment fragment = new WorkSituationsListFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("classId", item.getId());
            bundle.putString("className", item.getName());
            bundle.putString("startTime", startTime);
            bundle.putString("endTime", endTime);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Counts workClasses while getItem reads fragments, so both lists must keep the same
        // length, as initFragments makes them.
        return workClasses.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always rebuilt on refresh
        return POSITION_NONE;
    }

}
