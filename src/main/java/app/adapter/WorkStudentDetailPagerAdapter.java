/*
 * Builds ViewPager pages for a student's work, one WorkStudentDetailView per page, showing the
 * page image with its question tags and handwriting. Each view it creates is kept in inited and
 * tagged with its page index. updateCollectedStatus uses those tags to reach the live views of a
 * page, and instantiateItem uses them to reuse a detached view. notifyDataSetChanged empties that
 * cache and sets process to the page count, so the next getItemPosition calls return POSITION_NONE
 * and the ViewPager destroys and rebuilds those pages.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.teltator.teacher.basemodule.dto.v2.V2StudentWorkPage;
import com.teltator.teacher.model.QuestionBean;
import com.teltator.teacher.view.WorkStudentDetailView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.core.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class WorkStudentDetailPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public Context context;
    public List<V2StudentWorkPage> pages;

    public OnQuestionClickListener listener;

    /**
     * Filled by instantiateItem, pruned by destroyItem and emptied by notifyDataSetChanged.
     */
    public List<WorkStudentDetailView> inited = new ArrayList<>();

    public WorkStudentDetailPagerAdapter(Context context, List<V2StudentWorkPage> pages, OnQuestionClickListener listener) {
        this.context = context;
        this.pages = pages;
        this.listener = listener;
    }

    //更新收藏状态
    public void updateCollectedStatus(int page, int questionCollectType, long questionDetailId) {
        // Updates every cached view tagged with the given page, since more than one may match, and
        // skips null entries.
        for (WorkStudentDetailView view : inited) {
            if (view == null) {
                continue;
            }

            // The tag is the Integer page index set in instantiateItem.
            int tempPage = (int) view.getTag();
            if (tempPage == page) {
                view.setSelectQuestCollectedStatus(questionCollectType, questionDetailId);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view from the cache stops updateCollectedStatus from reaching a page that
        // has been destroyed.
        inited.remove(object);
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }


    //剩余需要强制重建的页面数，由notifyDataSetChanged设置
    public int process = 0;

    @Override
    public int getItemPosition(Object object) {
        // For example, with 4 pages the next four calls return POSITION_NONE; after that the
        // superclass default, POSITION_UNCHANGED, applies again.
        if (process > 0) {
            process--;
            //强制重建该页
            return POSITION_NONE;
        } else return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //获取是否已经存在该View
        WorkStudentDetailView existedView = null;
        for (WorkStudentDetailView view : inited) {
            // Reuses only a cached view for the same page that has no parent, because adding a
            // view that already has a parent throws IllegalStateException.
            if ((int) view.getTag() == position && view.getParent() == null) {
                existedView = view;
                break;
            }
        }


        if (existedView == null) {
            V2StudentWorkPage page = pages.get(position);

            //使用压缩过的图片显示
            String url = "";
            // Uses the processed URL when it is neither null nor empty, and otherwise the raw page
            // URL.
            if (!TextUtils.isEmpty(page.getProcessedUrl())) {
                url = page.getProcessedUrl();
            } else {
                url = page.getUrl();
            }

            List questionTags = page.getQuestionSigns();
            String handwriting = page.getHandwriting();
            WorkStudentDetailView withTagView = new WorkStudentDetailView(context);

            //设置点击标签回调
            withTagView.setTagLisenter(t -> {
                if (listener != null) {
                    listener.onQuestionClick(withTagView, t, position);
                }
            });

            //显示图
            RequestManager imageRequestBuilder = Glide.with(context);
            imageRequestBuilder.applyDefaultRequestOptions(AppConfig.loadingCenterOptions);
            // Adding "|" and the current time makes each load's model string unique, so Glide's
            // caches, keyed on that string, never match and the image is fetched again every time
            // a page is created.
            imageRequestBuilder.load(AppConfig.buildAvatarUrl(url) + "|" +System.currentTimeMillis())
                .into(new WorkDetailPageTarget(this, withTagView, questionTags, handwriting));


            // The page index stored here is what updateCollectedStatus and the reuse lookup above
            // compare against.
            withTagView.setTag(position);
            inited.add(withTagView);
            container.addView(withTagView);
            return withTagView;
        } else {
            container.addView(existedView);
            return existedView;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the view itself.
        return view == object;
    }

    public interface OnQuestionClickListener {
        void onQuestionClick(WorkStudentDetailView v, QuestionBean tag, int pagePosition);
    }

    @Override
    public void notifyDataSetChanged() {
        // The cache is cleared and process is set before calling the superclass, because the
        // superclass call makes the ViewPager query getItemPosition, which consumes process.
        inited.clear();
        process = getCount();
        super.notifyDataSetChanged();
    }
}
