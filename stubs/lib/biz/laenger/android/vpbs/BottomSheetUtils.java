// Stand-in for ViewPagerBottomSheet's BottomSheetUtils (biz.laenger.android.vpbs
// .BottomSheetUtils): setupViewPager lays the bottom sheet holding the pager out again whenever
// the pager shows another page.
package biz.laenger.android.vpbs;

import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

/**
 * Unlike the library's setupViewPager, which searches up for a view that carries a
 * ViewPagerBottomSheetBehavior and does nothing if none is found, this stub takes the view just
 * under the nearest CoordinatorLayout, and from then throws if that view has another behavior.
 */
public final class BottomSheetUtils {
    private BottomSheetUtils() {
    }

    public static void setupViewPager(ViewPager viewPager) {
        View sheet = viewPager;
        ViewParent parent = viewPager.getParent();
        while (parent instanceof View && !(parent instanceof CoordinatorLayout)) {
            sheet = (View) parent;
            parent = parent.getParent();
        }
        if (!(parent instanceof CoordinatorLayout)) {
            return;
        }
        final ViewPagerBottomSheetBehavior<View> behavior = ViewPagerBottomSheetBehavior.from(sheet);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                behavior.invalidateScrollingChild();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
