/*
 * Backs a ViewPager of work pages, built either from template pages or from student pages
 * depending on which constructor ran; getCount uses whichever list is set. instantiateItem reuses
 * or creates a NewWorkPageView per position, tags it with that position and keeps it in pageViews,
 * and destroyItem drops it again. Each new view starts a Glide load whose PageImageTarget fills
 * the view once the image arrives. Question-tag taps are forwarded to the OnPageActionListener
 * when one is set.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.teltator.teacher.basemodule.dto.v2.V2StudentWorkPage;
import com.teltator.teacher.basemodule.dto.v2.V2WorkDetailImportItemTemplatePage;
import com.teltator.teacher.view.NewWorkPageView;

import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.core.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class WorkPagerAdapter extends PagerAdapter {

    public interface OnPageActionListener {
        void onQuestionTagClick(Long questionId, int serialNumber);
    }

    private Context context;
    private List<V2WorkDetailImportItemTemplatePage> templatePages;
    private List<V2StudentWorkPage> studentPages;
    private OnPageActionListener listener;
    private boolean teacherMode;
    /**
     * Number of upcoming getItemPosition calls that must still answer POSITION_NONE; set by
     * notifyDataSetChanged.
     */
    private int pendingRefreshCount = 0;
    /**
     * Cache of created page views, each tagged with its page position; shrunk by destroyItem and
     * emptied by notifyDataSetChanged.
     */
    private List<NewWorkPageView> pageViews = new ArrayList<>();

    public WorkPagerAdapter(Context context, List<V2WorkDetailImportItemTemplatePage> templatePages, OnPageActionListener listener) {
        this.context = context;
        this.templatePages = templatePages;
        this.listener = listener;
    }

    public WorkPagerAdapter(Context context, List<V2StudentWorkPage> studentPages, OnPageActionListener listener, boolean teacherMode) {
        this.context = context;
        this.studentPages = studentPages;
        this.listener = listener;
        this.teacherMode = teacherMode;
    }

    /**
     * Static accessors that give package classes such as PageImageTarget read access to these
     * private fields.
     */
    public static Context getContext(WorkPagerAdapter adapter) {
        return adapter.context;
    }

    public static List getTemplatePages(WorkPagerAdapter adapter) {
        return adapter.templatePages;
    }

    public static List getStudentPages(WorkPagerAdapter adapter) {
        return adapter.studentPages;
    }

    public static boolean isTeacherMode(WorkPagerAdapter adapter) {
        return adapter.teacherMode;
    }

    @Override
    public int getItemPosition(Object object) {
        // While the counter is positive each call consumes one and reports the page as gone, so
        // ViewPager destroys it and calls instantiateItem again, which rebuilds it with fresh
        // data.
        if (pendingRefreshCount > 0) {
            pendingRefreshCount--;
            // POSITION_NONE: the page is re-created
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    private NewWorkPageView obtainPageView(ViewGroup collection, int position) {
        for (NewWorkPageView view : pageViews) {
            // A cached view is reused only if its tag matches the position and it has no parent,
            // so a view already in the container is not added again.
            if ((Integer) view.getTag() == position && view.getParent() == null) {
                return view;
            }
        }

        NewWorkPageView view = createPageView(collection, position);
        view.setTag(position);
        view.setClipToOutline(true);
        view.setOutlineProvider(new PageOutlineProvider(this));
        pageViews.add(view);
        return view;
    }

    public void resetQuestionSelection(int index) {
        for (NewWorkPageView view: pageViews) {
            if (view == null || (Integer) view.getTag() != index) {
                continue;
            }
            // -1 is passed to setSelectQuestion for each cached view tagged with index; null
            // entries are skipped.
            view.setSelectQuestion(-1);
        }
    }

    private NewWorkPageView createPageView(ViewGroup container, final int position) {
        NewWorkPageView view = new NewWorkPageView(context);

        String pageUrl = "";
        StringBuffer handwritingText = new StringBuffer();
        List questionSigns = new ArrayList<>();

        if (templatePages != null) {
            V2WorkDetailImportItemTemplatePage templatePage = templatePages.get(position);
            pageUrl = templatePage.getUrl();

            if (templatePage.getQuestionSigns() != null && !templatePage.getQuestionSigns().isEmpty()) {
                questionSigns.addAll(templatePage.getQuestionSigns());
            }
        } else if (studentPages != null) {
            V2StudentWorkPage studentPage = studentPages.get(position);

            if (studentPage.getQuestionSigns() != null && !studentPage.getQuestionSigns().isEmpty()) {
                questionSigns.addAll(studentPage.getQuestionSigns());
            }

            // The image falls back from the processed url to the raw url and then to the template
            // page url, taking the first non-empty one; with none the url stays empty.
            if (!TextUtils.isEmpty(studentPage.getProcessedUrl())) {
                pageUrl = studentPage.getProcessedUrl();
            } else if (!TextUtils.isEmpty(studentPage.getUrl())) {
                pageUrl = studentPage.getUrl();
            } else if (!TextUtils.isEmpty(studentPage.getTemplatePageUrl())) {
                pageUrl = studentPage.getTemplatePageUrl();
            }
            // In teacher mode the teacher handwriting wins over the plain handwriting; otherwise
            // only the assistant handwriting is used.
            if (teacherMode) {
                if (!TextUtils.isEmpty(studentPage.getTeacherHandwriting())) {
                    handwritingText.append(studentPage.getTeacherHandwriting());
                } else if (!TextUtils.isEmpty(studentPage.getHandwriting())) {
                    handwritingText.append(studentPage.getHandwriting());
                }
            } else {
                if (!TextUtils.isEmpty(studentPage.getAssistantHandwriting())) {
                    handwritingText.append(studentPage.getAssistantHandwriting());
                }
            }
        }

        view.setTagLisenter(data -> {
            if (listener != null) {
                listener.onQuestionTagClick(data.questionId, data.serialNumber);
            }
        });

        String imageUrl = AppConfig.buildAvatarUrl(pageUrl);
        RequestManager requestManager = Glide.with(context);
        requestManager.applyDefaultRequestOptions(AppConfig.loadingCenterOptions);
        // Appending | and the current time makes every load request's model string different, even
        // for the same page url.
        requestManager.load(imageUrl + "|" + System.currentTimeMillis()).into(new PageImageTarget(this, view, questionSigns, handwritingText));

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        pageViews.remove(object);
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (templatePages != null) {
            return templatePages.size();
        }
        if (studentPages != null) {
            return studentPages.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {

        NewWorkPageView view = obtainPageView(collection, position);
        collection.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Clearing the cache and arming the counter with the page count makes the next
        // getItemPosition calls answer POSITION_NONE, e.g. 4 pages gives 4 such answers, so
        // ViewPager rebuilds its pages.
        pageViews.clear();
        pendingRefreshCount = getCount();
        super.notifyDataSetChanged();
    }
}
