/*
 * Bottom sheet callback for WorkCoachActivity. It switches the selected tab's page image between
 * display modes as the sheet changes state and resizes that image while the sheet slides. It also
 * swaps the tag image's icon and rebinds its click to move the sheet to the other state.
 */
package app.tutoring;

import android.view.View;

import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import com.teltator.teacher.R;
import com.teltator.teacher.work_coach.WorkCoachActivity;

/**
 * BottomSheet的回调处理
 */

public class WorkCoachSheetCallback extends ViewPagerBottomSheetBehavior.BottomSheetCallback {

    public final WorkCoachActivity activity;

    public WorkCoachSheetCallback(WorkCoachActivity host) {
        this.activity = host;
    }

    @Override
    public void onStateChanged(View view, int state) {
        // In state 4, a tag click moves the sheet to state 3, and the image keeps the current
        // question highlighted with full-screen off and minimum scale type 2.
        if (state == 4) {
            // 关闭
            WorkCoachActivity.getTagImage(activity).setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_path_h));
            WorkCoachActivity.getTagImage(activity).setOnClickListener(v -> {
                WorkCoachActivity.getBottomSheet(activity).setState(3);
            });

            SubsamplingImageFragment fragment = WorkCoachActivity.getTabItems(activity).get(WorkCoachActivity.getSelectedIndex(activity));
            fragment.applyScaleSettings(false, 2, WorkCoachActivity.getCurrentIndex(activity));
        } else if (state == 5) {
            // 隐藏
            WorkCoachActivity.getOutlineAdapter(activity).selectItem(WorkCoachActivity.getCurrentIndex(activity), true);
            // The outline entry is reset for the old index before currentIndex becomes -1; the -1
            // passed below then clears the image's highlight.
            WorkCoachActivity.setCurrentIndex(activity,-1);

            SubsamplingImageFragment fragment = WorkCoachActivity.getTabItems(activity).get(WorkCoachActivity.getSelectedIndex(activity));
            fragment.applyScaleSettings(true, 1, -1);
        } else if (state == 3) {
            // 展开
            WorkCoachActivity.getTagImage(activity).setOnClickListener(v -> {
                WorkCoachActivity.getBottomSheet(activity).setState(4);
            });
        }
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        // Offsets of zero or more change only the icon, and only once the offset is above 0.5;
        // negative offsets resize the image instead.
        if (slideOffset >= 0) {
            if (slideOffset > 0.5) {
                WorkCoachActivity.getTagImage(activity).setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_path));
            }
            return;
        }

        // Example: a content height of 1000 and a page offset of 200 give a maxHeight of 800, so a
        // sheet top at 950 sets the image height to 150.
        int maxHeight = WorkCoachActivity.getContentHeight(activity) - WorkCoachActivity.getPageOffset(activity);
        int viewOffset = view.getTop() - maxHeight;
        SubsamplingImageFragment fragment = WorkCoachActivity.getTabItems(activity).get(WorkCoachActivity.getSelectedIndex(activity));
        fragment.setImageHeight(viewOffset);
    }

}
