/*
 * A full-screen pager over a list of image paths that opens at a chosen index. start places the
 * index and a copy of the paths in the intent. initData reads them back, sets the page title,
 * builds a PhotoPagerAdapter over the paths and jumps to the index. initListener adds a
 * PageChangeListener that holds this screen, and refreshTitle re-applies the title built from the
 * position field.
 */
package com.teltator.teacher.feed_back;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.view.ViewPagerFixed;

import app.core.AppConfig;
import app.adapter.PhotoPagerAdapter;
import app.event.UrlListHolder;
import app.feedback.PageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class FeedBackBrowseActivity extends BaseActivity implements PhotoPagerAdapter.OnItemClickListener{


    @BindView(R.id.llBack)
    public LinearLayout llBack;

    @BindView(R.id.tvTopTitle)
    public TextView tvTopTitle;

    @BindView(R.id.vpMain)
    public ViewPagerFixed vpMain;

   public PhotoPagerAdapter pagerAdapter;

   /**
    * Zero-based index of the page to show; buildTitle displays it plus one.
    */
   public int position;

     public List<String> imagePaths;

    public static void start(Activity activity, int position, List<String> imagePaths) {
        Intent intent = new Intent(activity, FeedBackBrowseActivity.class);
        intent.putExtra("position", position);
        // The paths are copied into a new ArrayList because putStringArrayListExtra accepts only
        // an ArrayList.
        intent.putStringArrayListExtra("image_paths", new ArrayList<>(imagePaths));
        activity.startActivity(intent);
    }

     /**
      * This screen does nothing with update events.
      */
     @Override
    public void handleUpdateData(UrlListHolder data) {

     }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_browse;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Opens on the first page when no index was passed.
        position = intent.getIntExtra("position", 0);
        imagePaths =  intent.getStringArrayListExtra("image_paths");

        tvTopTitle.setText(buildTitle());

        // Keeps two pages on each side of the current one built.
        vpMain.setOffscreenPageLimit(2);
        pagerAdapter = new PhotoPagerAdapter(this,imagePaths,this::onItemClick);
        vpMain.setAdapter(pagerAdapter);
        // Called after setAdapter, so the pager already has pages to move to.
        vpMain.setCurrentItem(position);
    }

    @Override
    public void initListener() {
        llBack.setOnClickListener(v -> {
            // Taps that AppConfig.isFastClick reports as too quick are ignored.
            if(AppConfig.isFastClick()) return;
            finish();
        });
        vpMain.addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void initViews() {

    }

    /**
     * The index is shown one-based: position 0 gives 第1页, and position 4 gives 第5页.
     */
    public final String buildTitle(){
        return String.format("第%d页", position + 1);
    }

    public final void refreshTitle(){
        tvTopTitle.setText(buildTitle());
    }

    /**
     * Taps on an image do nothing here.
     */
    @Override
    public void onItemClick(View itemView, int position) {

    }
}
