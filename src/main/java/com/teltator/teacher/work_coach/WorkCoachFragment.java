/*
 * Pages through a WorkDetailVo in vpMain and shows a current/total counter in tvIndicator.
 * initData builds the pager. WorkCoachFragmentPageListener receives page changes and uses the
 * static accessors to update currentIndex and the counter. workDetail has to be assigned before
 * initData runs, because the adapter is created with it.
 */
package com.teltator.teacher.work_coach;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.WorkDetailVo;
import com.teltator.teacher.view.ViewPagerFixed;

import app.event.UrlListHolder;
import app.fragment.listener.BaseFragment;
import app.tutoring.WorkCoachFragmentPageListener;
import app.tutoring.WorkDetailPagerAdapter;

public class WorkCoachFragment extends BaseFragment {

    @BindView(R.id.tvIndicator)
    public TextView tvIndicator;
    @BindView(R.id.vpMain)
    public ViewPagerFixed vpMain;

    public WorkDetailPagerAdapter pagerAdapter;
    public WorkDetailVo workDetail;

    /**
     * Zero-based; the counter shows it plus 1.
     */
    public int currentIndex = 0;

    @Override
    public void bindListeners(View rootView) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_correction;
    }

    @Override
    public void initData(View rootView) {
        initPager();
    }

    @Override
    public void initViews(View rootView) {

    }

    @Override
    public void handleUpdateEvent(UrlListHolder event) {

    }

    /**
     * 初始化viewpager
     */
    public final void initPager() {
        // Keeps two pages on each side of the current one alive.
        vpMain.setOffscreenPageLimit(2);
        vpMain.addOnPageChangeListener(new WorkCoachFragmentPageListener(this));
        // Uses the child fragment manager, so the page fragments belong to this fragment.
        pagerAdapter = new WorkDetailPagerAdapter(getChildFragmentManager(), false, workDetail);
        vpMain.setAdapter(pagerAdapter);
        // Set before updateIndicator so the first counter matches the shown page.
        vpMain.setCurrentItem(currentIndex);
        updateIndicator();
    }

    /**
     * 更新页码指示器
     */
    public final void updateIndicator() {
        // The text is built when the runnable runs on the UI thread, so it uses currentIndex at
        // that moment. Example: currentIndex 2 of 7 pages gives "3/7".
        getActivity().runOnUiThread(() -> tvIndicator.setText((currentIndex + 1) + "/" + pagerAdapter.getCount()));
    }

    // Static accessors that WorkCoachFragmentPageListener calls with this fragment.
    public static void setCurrentIndex(WorkCoachFragment fragment, int index) { fragment.currentIndex = index; }
    public static void callUpdateIndicator(WorkCoachFragment fragment) { fragment.updateIndicator(); }
}
