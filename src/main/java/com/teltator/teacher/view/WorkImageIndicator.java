/*
 * Page indicator for a ViewPager, built from a horizontal RecyclerView. setViewPager binds the
 * pager and fills the adapter with one placeholder item per page. onPageSelected moves the
 * selected position; no page listener is registered here, so callers have to forward page changes
 * themselves. A pager with one page or none leaves the adapter without items.
 */
package com.teltator.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teltator.teacher.R;

import app.adapter.ImageIndicatorAdapter;
import app.ui.widget.NonHorizontalLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class WorkImageIndicator extends RelativeLayout {

    public RecyclerView mRecyclerView;
    public ImageIndicatorAdapter mWorkImageIndicatorAdapter;
    public ViewPager mViewPager;

    public WorkImageIndicator(Context context) {
        this(context, null);
    }

    public WorkImageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkImageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.layout_image_indicator, this);
        mRecyclerView = inflate.findViewById(R.id.rvRecycler);

        NonHorizontalLayoutManager layoutManager = new NonHorizontalLayoutManager(this, context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mWorkImageIndicatorAdapter = new ImageIndicatorAdapter();
        mRecyclerView.setAdapter(mWorkImageIndicatorAdapter);
    }

    /**
     * Items are empty Objects: the adapter only needs the count and the selected position. Fewer
     * than two pages leaves the data untouched, and the selection is set before the new list is
     * handed over.
     */
    private void setUpData(int size) {
        if (size <= 1) {
            return;
        }
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            items.add(new Object());
        }
        mWorkImageIndicatorAdapter.setSelectedPosition(selectIndex);
        mWorkImageIndicatorAdapter.setNewData(items);
    }

    /**
     * The last position passed to onPageSelected; setUpData also passes it to the adapter as the
     * selected position.
     */
    public int selectIndex;

    public void onPageSelected(int position) {
        // An empty adapter means setUpData has not filled it yet, for example because the pager
        // had one page when bound. The position is stored and filling is retried from the pager's
        // current count, which requires setViewPager to have run first.
        if (mWorkImageIndicatorAdapter.getData().size() == 0) {
            this.selectIndex = position;
            setUpData(mViewPager.getAdapter().getCount());
            return;
        }
        // Re-selecting the same page skips the full refresh.
        if (this.selectIndex == position)
            return;
        this.selectIndex = position;
        this.mWorkImageIndicatorAdapter.setSelectedPosition(this.selectIndex);
        mWorkImageIndicatorAdapter.notifyDataSetChanged();
    }

    public void setViewPager(ViewPager viewPager) {
        // Binding the same pager again does nothing. A pager without an adapter is rejected,
        // because the item count comes from that adapter.
        if (mViewPager != viewPager) {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter == null) {
                throw new IllegalStateException("ViewPager does not have adapter instance.");
            }
            this.mViewPager = viewPager;
            setUpData(adapter.getCount());
        }
    }

    public void setSnap(boolean snap){};
}
