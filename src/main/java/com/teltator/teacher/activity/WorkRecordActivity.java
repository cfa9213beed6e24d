/*
 * Shows one assigned homework to a teacher and offers delete and republish actions from a popup
 * menu. initData reads the work id and regain-only flag from the intent, builds the menu and
 * requests the detail. setWorkDetail stores the result, and showWorkDetail rebuilds the class,
 * template, custom, display and voice lists in place before notifying the grid and voice adapters.
 * Republishing turns the stored detail into a WorkEntity, serialized to JSON with ApiClient's
 * Gson, and opens NewArrangeWorkActivity. finishWithMessage posts refresh events on the default
 * EventBus and closes the screen, and voice playback in the visible rows stops on pause.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.basemodule.dto.ClassDTO;
import com.teltator.teacher.basemodule.dto.UploadFileResultDTO;
import com.teltator.teacher.basemodule.dto.UploadWorkFileDTO;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherWorkDetail;
import com.teltator.teacher.basemodule.dto.v2.V2WorkAttachment;
import com.teltator.teacher.basemodule.dto.v2.V2WorkDetailCustomItemPage;
import com.teltator.teacher.basemodule.dto.v2.V2WorkDetailImportItemTemplatePage;
import com.teltator.teacher.basemodule.dto.v2.V2WorkDetailItem;
import com.teltator.teacher.fragment.NewHomeFragment;
import com.teltator.teacher.fragment.NewWorkSituationsFragment;
import com.teltator.teacher.home.HomeFragment;
import com.teltator.teacher.model.VoiceNativeBean;
import com.teltator.teacher.model.WorkEntity;
import com.teltator.teacher.model.WorkItemSelectEntity;

import app.core.AppConfig;
import app.adapter.VoiceAdapter;
import app.adapter.WorkItemAdapter;
import app.callback.WorkDetailCallback;
import app.callback.WorkRecordBackCallback;
import app.callback.WorkRecordCallback;
import app.callback.WorkRecordItemListener;
import app.callback.WorkRecordVoiceItemListener;
import app.dialog.ConfirmDialog;
import app.event.ImageListHolder;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.util.AppHelper;
import app.util.DateUtils;
import app.util.ToastHelper;
import app.ui.widget.GridSpacingDecoration;

import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@RuntimeTypeMarker
public class WorkRecordActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvClass)
    public TextView tvClass;
    @BindView(R.id.tvStartTime)
    public TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    public TextView tvEndTime;
    @BindView(R.id.tvAllowMakeUp)
    public TextView tvAllowMakeUp;
    @BindView(R.id.recyclerViewContent)
    public RecyclerView recyclerViewContent;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.recyclerViewVoice)
    public RecyclerView recyclerViewVoice;
    @BindView(R.id.recyclerViewVideo)
    public RecyclerView recyclerViewVideo;
    @BindView(R.id.ivMore)
    public ImageView ivMore;

    /**
     * workId comes from the "work_id" extra and is 0 when that extra is missing; classId is
     * overwritten from each loaded detail.
     */
    public Long workId;
    public Long classId;

    public WorkItemAdapter contentAdapter;
    public VoiceAdapter voiceAdapter;

    /**
     * workDetail is null until setWorkDetail runs, and buildWorkEntity dereferences it, so
     * republishing relies on a detail having loaded.
     */
    public V2TeacherWorkDetail workDetail;
    public Boolean onlyRegain = false;

    @BindView(R.id.rlData)
    public NestedScrollView rlData;
    @BindView(R.id.llEmpty)
    public LinearLayout llEmpty;
    @BindView(R.id.llTitle)
    public LinearLayout llTitle;

    public EasyPopup popupMenu;
    public ConfirmDialog deleteDialog;

    /**
     * Backing list of the content grid: template pages, then custom pages, with an extra header
     * entry before the first page of each book name. templateItems and customItems hold the same
     * pages without headers, and computeRealPosition maps grid positions into their combined
     * order.
     */
    public List<WorkItemSelectEntity> displayItems = new ArrayList<>();

    /**
     * Holds exactly one class after each load, and it reaches WorkEntity only when buildWorkEntity
     * is called with true.
     */
    public List<ClassDTO> classList = new ArrayList<>();
    public List<WorkItemSelectEntity> templateItems = new ArrayList<>();
    public List<WorkItemSelectEntity> customItems = new ArrayList<>();
    public List<VoiceNativeBean> voiceItems = new ArrayList<>();

    /**
     * These static forwarders take the activity as their first argument, so listener and callback
     * classes can reach its instance members and lists.
     */
    public static int resolvePosition(WorkRecordActivity obj, int position) {
        return obj.computeRealPosition(position);
    }

    /**
     * Without the "only_regain" extra, initData reads false and the menu offers both delete and
     * republish.
     */
    public static void start(Activity activity, Long workId) {
        Intent intent = new Intent(activity, WorkRecordActivity.class);
        intent.putExtra("work_id", workId);
        activity.startActivity(intent);
    }

    public static void startRegain(Activity activity, Long workId, Boolean b) {
        Intent intent = new Intent(activity, WorkRecordActivity.class);
        intent.putExtra("work_id", workId);
        intent.putExtra("only_regain", b);
        activity.startActivity(intent);
    }

    public static void requestWorkDetailOf(WorkRecordActivity obj) {
        obj.requestWorkDetail();
    }

    public static void playVoiceFor(WorkRecordActivity obj, VoiceAdapter.VoiceViewHolder viewHolder, String voiceUrl) {
        obj.playVoice(viewHolder, voiceUrl);
    }

    public static void finishWithMessageOf(WorkRecordActivity obj, String message) {
        obj.finishWithMessage(message);
    }

    public static void setWorkDetailOf(WorkRecordActivity obj, String message, V2TeacherWorkDetail workDetail) {
        obj.setWorkDetail(message, workDetail);
    }

    public static List<WorkItemSelectEntity> getTemplateItems(WorkRecordActivity obj) {
        return obj.templateItems;
    }

    public static List<WorkItemSelectEntity> getCustomItems(WorkRecordActivity obj) {
        return obj.customItems;
    }

    public static List<VoiceNativeBean> getVoiceItems(WorkRecordActivity obj) {
        return obj.voiceItems;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_record;
    }

    @Override
    public void initViews() {
        // The status bar is set to light mode through two helpers, and llTitle gets a top margin
        // equal to the status bar height.
        StatusBarUtils.setLightStatusBar(this, true);
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true);
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(llTitle);

        // The delete confirmation is built once here with WorkRecordBackCallback and is shown from
        // menu index 0.
        deleteDialog = new ConfirmDialog(activity,
                new WorkRecordBackCallback(this),
                getString(R.string.dialog_prompt_title),
                getString(R.string.dialog_work_delete_msg));

        setupRecyclerViews();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        workId = getIntent().getLongExtra("work_id", 0L);
        onlyRegain = getIntent().getBooleanExtra("only_regain", false);
        // Users whose role is 6 never see the more button, so for them the popup menu is built but
        // never shown.
        if (AppConfig.getCurrentUserRole() == 6) {
            ivMore.setVisibility(View.GONE);
        }
        // setupMenu reads onlyRegain, so it has to run after the extra is read above.
        setupMenu();
        requestWorkRecords();
    }

    /**
     * Returns today at 23:00 in the default time zone. Only hour and minute are set, so seconds
     * and milliseconds carry over from now; a call at 14:37:12.500 gives 23:00:12.500 of the same
     * day.
     */
    public final Date getDeadline() {
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 0);
        return calendar.getTime();
    }

    /**
     * Menu entries follow list order. In regain-only mode the single entry at index 0 republishes;
     * otherwise index 0 asks to delete and index 1 republishes.
     */
    public final void setupMenu() {
        List<Integer> titles, icons;
        if (onlyRegain) {
            titles = Arrays.asList(R.string.work_record_menu_more_republish_title);
            icons = Arrays.asList(R.drawable.pop_menu_icon_work_regain_selector);
        } else {
            titles = Arrays.asList(R.string.work_record_menu_more_delete_title, R.string.work_record_menu_more_republish_title);
            icons = Arrays.asList(R.drawable.pop_menu_icon_work_delete_selector, R.drawable.pop_menu_icon_work_regain_selector);
        }
        popupMenu = AppHelper.createIconMenuPopup(this,
                R.layout.pop_menu, R.layout.item_pop_menu,
                titles,
                icons,
                v -> {
                    popupMenu.dismiss();
                    // The clicked item's tag, read as an int, is its index in titles and icons.
                    switch ((int) v.getTag()) {
                        case 0:
                            if (!onlyRegain) {
                                deleteDialog.show();
                                break;
                            }
                            // with only the republish entry, position 0 republishes
                        case 1:
                            // Republishing passes buildWorkEntity(false), so the new work starts
                            // with no class, releases now and ends at getDeadline(); the value 8
                            // is passed along with the JSON.
                            NewArrangeWorkActivity.start(activity, ApiClient.getGson().toJson(buildWorkEntity(false)), 8);
                            break;
                    }

                });
    }

    /**
     * With b true, the entity carries the loaded class list, end time, release time and
     * release-now flag. With b false, it gets an empty class list, today's 23:00 deadline, no
     * release time and release-now true. Both cases pass subject, content and the three item
     * lists, and map isSadlAllowed to true for any non-zero value.
     */
    public final WorkEntity buildWorkEntity(boolean b) {
        return new WorkEntity(workId, b ? classList : new ArrayList<>(), workDetail.getSubjectName(), workDetail.getSubjectId(), b ? workDetail.getEndTime() : getDeadline(), b ? workDetail.getReleaseTime() : null, b ? workDetail.getReleaseNow() : true, workDetail.getIsSadlAllowed() != 0, templateItems, customItems, voiceItems, workDetail.getContent(), false);
    }

    /**
     * Reloads the detail for workId whenever this hook receives a UrlListHolder; the holder's
     * contents are not inspected.
     */
    @Override
    public void handleUpdateData(UrlListHolder holder) {
        requestWorkRecords();
    }

    /**
     * A three-column grid for page thumbnails, with spacing keys of 20 for top and bottom and 10
     * for left and right read by GridSpacingDecoration.
     */
    public final void setupRecyclerViews() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        HashMap<String, Integer> decorationGap = new HashMap<>();
        decorationGap.put("top_decoration", 20);
        decorationGap.put("bottom_decoration", 20);
        decorationGap.put("left_decoration", 10);
        decorationGap.put("right_decoration", 10);
        recyclerViewContent.addItemDecoration(new GridSpacingDecoration(decorationGap));
        recyclerViewContent.setLayoutManager(layoutManager);
        // Both adapters are given the activity's list objects, which showWorkDetail refills with
        // clear and add, rather than replacing them, before calling notifyDataSetChanged.
        contentAdapter = new WorkItemAdapter(activity, displayItems, new WorkRecordItemListener(this));
        recyclerViewContent.setAdapter(contentAdapter);

        LinearLayoutManager voiceLayoutManager = new LinearLayoutManager(this);
        recyclerViewVoice.setLayoutManager(voiceLayoutManager);
        voiceAdapter = new VoiceAdapter(activity, voiceItems, new WorkRecordVoiceItemListener(this), false);
        recyclerViewVoice.setAdapter(voiceAdapter);
    }

    /**
     * Sends the delete request for workId, with WorkRecordCallback handling the response.
     */
    public final void requestWorkDetail() {
        ApiClient.getInstance().deleteWork(workId, new WorkRecordCallback(this, activity, false));
    }

    /**
     * Loads the teacher's view of workId, with WorkDetailCallback handling the response.
     */
    public final void requestWorkRecords() {
        ApiClient.getInstance().fetchTeacherWorkDetail(workId, new WorkDetailCallback(this, activity, false));
    }

    /**
     * Shows the message, posts one UrlListHolder naming the two work list fragments and one
     * ImageListHolder naming HomeFragment, both by simple class name, then closes this screen.
     */
    public final void finishWithMessage(String message) {
        ToastHelper.showSuccess(activity, message);
        org.greenrobot.eventbus.EventBus.getDefault().post(new UrlListHolder(Arrays.asList(NewHomeFragment.class.getSimpleName(), NewWorkSituationsFragment.class.getSimpleName())));
        org.greenrobot.eventbus.EventBus.getDefault().post(new ImageListHolder(Arrays.asList(HomeFragment.class.getSimpleName())));
        finish();
    }

    /**
     * The detail is stored before rendering, so buildWorkEntity later reads the same object that
     * is shown.
     */
    public final void setWorkDetail(String message, V2TeacherWorkDetail workDetail) {
        this.workDetail = workDetail;
        showWorkDetail(workDetail);
    }

    public final void showWorkDetail(V2TeacherWorkDetail workDetail) {
        // Each successful load switches from the empty view to the content view.
        llEmpty.setVisibility(View.GONE);
        rlData.setVisibility(View.VISIBLE);
        String title = AppConfig.formatDate(workDetail.getReleaseTime(), workDetail.getName());
        tvTitle.setText(title);

        // classList is rebuilt to a single ClassDTO made from the detail's class name and id.
        classList.clear();
        classId = workDetail.getClassId();
        tvClass.setText(workDetail.getSchoolName() + workDetail.getClassName());
        ClassDTO classItem = new ClassDTO();
        classItem.setName(workDetail.getClassName());
        classItem.setId(classId);
        classList.add(classItem);

        String startDate = DateUtils.formatYearMonthDayTime(workDetail.getReleaseTime());
        tvStartTime.setText(startDate);
        String endDate = DateUtils.formatYearMonthDayTime(workDetail.getEndTime());
        tvEndTime.setText(endDate);
        // The text is chosen by whether isSadlAllowed equals 1, but the view is then made
        // INVISIBLE, which hides it while keeping its layout space.
        tvAllowMakeUp.setText(workDetail.getIsSadlAllowed().byteValue() == 1 ?
                activity.getString(R.string.arrange_work_allow_make_up_title) :
                activity.getString(R.string.arrange_work_not_allow_make_up_title));
        tvAllowMakeUp.setVisibility(View.INVISIBLE);

        List<V2WorkDetailItem> items = workDetail.getItems();
        templateItems.clear();
        customItems.clear();
        // A null or empty item list leaves both page lists empty. Items of type 1 add template
        // pages named by their remark, and every other type adds custom pages.
        if (items != null && items.size() > 0) {
            for (V2WorkDetailItem i : items) {
                if (i.getType().byteValue() == 1) {
                    List<V2WorkDetailImportItemTemplatePage> pages = i.getTemplatePages();
                    addTemplatePages(i.getRemark(), pages);
                } else {
                    addCustomPages(i.getCustomPages());
                }
            }
        }
        displayItems.clear();
        // Pages of the same book sort by ascending serial number, and different books by
        // descending bookId; for example, book 5 pages 2 and 1 plus book 3 page 1 sort as 5/1,
        // 5/2, 3/1.
        Collections.sort(templateItems, (o1, o2) -> {
            if (o1.getBookId().compareTo(o2.getBookId()) == 0) {
                return o1.getSerialNumber().compareTo(o2.getSerialNumber()) > 0 ? 1 : -1;
            } else {
                return o2.getBookId().compareTo(o1.getBookId());
            }
        });
        // Template pages go first without delete, then custom pages with hasDelete true.
        addDisplayItems(templateItems, false);
        addDisplayItems(customItems, true);
        contentAdapter.notifyDataSetChanged();

        String content = workDetail.getContent();
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the text
        // view.
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }

        List<V2WorkAttachment> voices = workDetail.getVoices();
        voiceItems.clear();
        // Each voice becomes a VoiceNativeBean whose upload map, keyed by the detail's id, holds
        // one UploadFileResultDTO. That result has the voice's resource id, URL, extension and
        // duration, plus a single UploadWorkFileDTO for the same URL.
        if (voices != null && voices.size() > 0) {
            ArrayList<UploadWorkFileDTO> urls;
            VoiceNativeBean voice;
            for (V2WorkAttachment voiceEntity : voices) {
                UploadFileResultDTO uploadFileResultDTO = new UploadFileResultDTO(voiceEntity.getResourceId(), 0, voiceEntity.getUrl(), voiceEntity.getExtension(), voiceEntity.getAudioDuration());
                urls = new ArrayList<>();
                urls.add(new UploadWorkFileDTO(voiceEntity.getWorkId(), voiceEntity.getUrl()));
                uploadFileResultDTO.setUrls(urls);
                voice = new VoiceNativeBean("", true, 0, voiceEntity.getResourceId());
                voice.getUploadWorkIdMap().put(workDetail.getId(), uploadFileResultDTO);
                voiceItems.add(voice);
            }
        }
        voiceAdapter.notifyDataSetChanged();
    }

    /**
     * Each template page becomes an entry with its template book id, the given book name, its page
     * number as serial number and resource id 0.
     */
    public final void addTemplatePages(String bookName, List<V2WorkDetailImportItemTemplatePage> pages) {
        WorkItemSelectEntity item;
        for (V2WorkDetailImportItemTemplatePage page : pages) {
            Long bookId = page.getTemplateBookId();
            item = new WorkItemSelectEntity(bookId, bookName, page.getPageNo(), "", page.getUrl(), page.getId(), 0L, false, true, true, false);
            templateItems.add(item);
        }
    }

    /**
     * Custom pages share book id 0 and one fixed book name, so addDisplayItems groups them under
     * one header. Serial numbers restart at 1 on every call, so two custom items of two pages each
     * give 1, 2, 1, 2.
     */
    public final void addCustomPages(List<V2WorkDetailCustomItemPage> pages) {
        WorkItemSelectEntity item;
        int sn = 0;
        for (V2WorkDetailCustomItemPage page : pages) {
            item = new WorkItemSelectEntity(0L, "其他", ++sn, "", page.getUrl(), page.getId(), page.getResourceId(), true, true, true, false);
            customItems.add(item);
        }
    }

    /**
     * Each source entry adds one page entry, preceded by a header copy when no display entry has
     * that book name yet. Book A with two pages plus two custom pages gives A header, A1, A2,
     * custom header, C1, C2. The check scans all of displayItems, so a book name that appears
     * again later gets no second header.
     */
    public final void addDisplayItems(List<WorkItemSelectEntity> items, boolean hasDelete) {
        WorkItemSelectEntity item;
        String bookName;
        for (WorkItemSelectEntity i : items) {
            bookName = i.getBookName();
            // the first entry of each book acts as its header
            if (!containsBookName(displayItems, bookName)) {
                item = new WorkItemSelectEntity(i.getBookId(), bookName, i.getSerialNumber(), "", i.getUrl(), i.getTemplatePageId(), i.getResourceId(), hasDelete, true, true, i.isViolation());
                displayItems.add(item);
            }
            item = new WorkItemSelectEntity(i.getBookId(), bookName, i.getSerialNumber(), "", i.getUrl(), i.getTemplatePageId(), i.getResourceId(), hasDelete, false, true, i.isViolation());
            displayItems.add(item);
        }
    }

    /**
     * This is a linear scan with equals on book names, so building the display list grows
     * quadratically with the page count.
     */
    public final boolean containsBookName(List<WorkItemSelectEntity> items, String bookName) {
        for (WorkItemSelectEntity i : items) {
            if (i.getBookName().equals(bookName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a grid position, headers included, to an index in templateItems followed by customItems
     * by matching URLs. The first match wins, and -1 is returned if none matches. In the grid A
     * header, A1, A2, custom header, C1, C2, position 4 misses both templates and finds C1 at
     * custom index 0, giving 2. The A header shares A1's URL, so it maps to 0.
     */
    public final int computeRealPosition(int position) {
        WorkItemSelectEntity item = displayItems.get(position);
        int realPosition = -1;
        for (int i = 0; i < templateItems.size(); ++i) {
            if (templateItems.get(i).getUrl().equals(item.getUrl())) {
                realPosition = i;
                break;
            }
        }
        Log.e("WorkRecordActivity", "realPosition1:" + realPosition);
        if (realPosition == -1) {
            for (int i = 0; i < customItems.size(); ++i) {
                if (customItems.get(i).getUrl().equals(item.getUrl())) {
                    realPosition = i + templateItems.size();
                    break;
                }
            }
        }
        Log.e("WorkRecordActivity", "realPosition2:" + realPosition);
        return realPosition;
    }

    @OnClick({R.id.llBack, R.id.ivMore})
    public void onViewClicked(View view) {
        // Clicks that AppConfig.isFastClick reports as too quick are dropped.
        if (AppConfig.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ivMore:
                // Shows the popup anchored to the more button, offset horizontally by the button's
                // width.
                popupMenu.showAtAnchorView(this.ivMore, 2, 1, this.ivMore.getWidth(), 0);
                break;
            case R.id.llBack:
                finish();
                break;
        }
    }

    /**
     * If this holder is playing, the voice is stopped; when the tapped URL matches the current
     * path it returns there, so a second tap toggles playback off. Otherwise the new URL plays,
     * and its animation stops in the completion callback. Only this view holder's player is
     * checked.
     */
    public final void playVoice(VoiceAdapter.VoiceViewHolder viewHolder, String voiceUrl) {
        if (viewHolder.player.isPlaying()) {
            viewHolder.player.stop();
            viewHolder.stopAnimation();
            if (voiceUrl.equals(viewHolder.player.getCurrentPath())) {
                return;
            }
        }
        viewHolder.player.play(voiceUrl, mediaPlayer -> viewHolder.stopAnimation());
        viewHolder.startAnimation();
    }

    /**
     * Positions whose view holders are not currently attached return null from
     * findViewHolderForAdapterPosition and are skipped.
     */
    public final void stopAllVoices() {
        VoiceAdapter.VoiceViewHolder viewHolder;
        for (int position = 0; position < voiceItems.size(); position++) {
            viewHolder = (VoiceAdapter.VoiceViewHolder) recyclerViewVoice.findViewHolderForAdapterPosition(position);
            if (viewHolder != null && viewHolder.player.isPlaying()) {
                viewHolder.player.stop();
                viewHolder.stopAnimation();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onPause() {
        // Playback in the visible voice rows is stopped before the superclass pause handling runs.
        stopAllVoices();
        super.onPause();
    }
}
