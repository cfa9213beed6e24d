/*
 * Shows a list of files found in five fixed folders under external storage and returns the ones
 * the user picks. Each loadFiles call starts a LoadFilesTask. The task reads the shared mode field
 * on a background thread, turns the files of the folders for that mode into FileItem rows through
 * buildFileItems, and hands them to fileAdapter on the main thread while progressHud covers the
 * scan. Tabs tagged 0 to 3 carry the mode values, and outside code switches the filter with
 * setMode followed by refresh.
 */
package com.teltator.teacher.file;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.event.UrlListHolder;
import app.filechooser.ChooseFileAdapter;
import app.filechooser.ChooseFileTabListener;
import app.filechooser.FileItem;
import app.filechooser.SelectionCountListener;
import app.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists files from fixed external-storage folders, filtered by the selected tab. btnOk returns
 * RESULT_OK with the chosen files' paths under "filePaths".
 */
public class ChooseFileActivity extends BaseActivity {


    /**
     * Opens the picker for a result; the caller gets the path list back in onActivityResult under
     * the same requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity,ChooseFileActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.tlModeMenu)
    public TabLayout tlModeMenu;
    @BindView(R.id.recyclerViewData)
    public RecyclerView recyclerViewData;
    @BindView(R.id.btnOk)
    public Button btnOk;

    public KProgressHUD progressHud;
    /**
     * Selects which folders LoadFilesTask scans: 0 scans all of them, and 1 to 3 each scan one
     * group; any other value yields an empty list. It starts at 0, the tag of the first tab added.
     */
    public int mode = 0;
    public ChooseFileAdapter fileAdapter;

    /**
     * setMode only stores the value; the list changes once refresh or loadFiles runs afterwards,
     * since the task reads mode only when it executes.
     */
    public static void setMode(ChooseFileActivity a, int mode) { a.mode = mode; }
    public static void refresh(ChooseFileActivity a) { a.loadFiles(); }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_file;
    }
    @Override
    public void initData() {

        // Each tab's tag is the mode value it stands for, in the same 0 to 3 order as the switch
        // in doInBackground.
        TabLayout.Tab tab;
        tab = tlModeMenu.newTab();
        tab.setText("所有");
        tab.setTag(0);
        tlModeMenu.addTab(tab);

        tab = tlModeMenu.newTab();
        tab.setText("微信");
        tab.setTag(1);
        tlModeMenu.addTab(tab);

        tab = tlModeMenu.newTab();
        tab.setText("QQ");
        tab.setTag(2);
        tlModeMenu.addTab(tab);

        tab = tlModeMenu.newTab();
        tab.setText("钉钉");
        tab.setTag(3);
        tlModeMenu.addTab(tab);


        // Runs the first scan with mode 0; the task uses progressHud and fileAdapter, so initViews
        // must already have run.
        loadFiles();

    }
    @Override
    public void initListener() {

        tlModeMenu.addOnTabSelectedListener(new ChooseFileTabListener(this));

        // fileAdapter is only created in initViews, so this call throws NullPointerException if
        // initViews has not run first.
        fileAdapter.setSelectionListener(new SelectionCountListener(this));

    }
    @Override
    public void handleUpdateData(UrlListHolder event) {
        // Rescans with whatever mode is current when the event arrives.
        loadFiles();
    }

    @Override
    public void initViews() {

        progressHud = KProgressHUD.create(activity);
        progressHud.setLabel("正在扫描");
        progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);

        // A grid with span count 1 lays the items out as a single-column list.
        recyclerViewData.setLayoutManager(new GridLayoutManager(this,1));
        fileAdapter =new ChooseFileAdapter();
        recyclerViewData.setAdapter(fileAdapter);

    }



    /**
     * Each call makes a new task, since an AsyncTask instance can be executed only once; each
     * finished task replaces the adapter data with its own results.
     */
    public final void loadFiles(){
        new LoadFilesTask().execute();
    }




    /**
     * Null or empty input gives an empty list rather than null, so callers can addAll the result
     * directly. Each item gets the same platform value who, the file name as title and the full
     * path as source.
     */
    public List<FileItem> buildFileItems(List<File> files,int who){
        List<FileItem> fileItems = new ArrayList<>();

        if(files!=null&&files.size()>0){
            for (File file:files ) {
                FileItem fileItem = new FileItem();
                fileItem.setPlatform(who);
                fileItem.setTitle(file.getName());
                fileItem.setSource(file.getPath());

                String size = FileUtils.formatFileSize(FileUtils.getFileLength(file));

                fileItem.setSizeText(size);
                // 0 for pdf files, 1 for everything else
                int fileType = !file.getName().toLowerCase().endsWith("pdf") ? 1 : 0;
                fileItem.setFileType(fileType);
                fileItem.setDate(FileUtils.formatModifiedTime(file));
                fileItems.add(fileItem);
            }
        }
        return fileItems;
    }





    @OnClick({R.id.btnOk, R.id.llBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                Intent resultIntent = new Intent();
                // The chosen files' paths. Execution falls through to finish().
                resultIntent.putStringArrayListExtra("filePaths", new ArrayList<>(fileAdapter.selectedFiles));
                setResult(Activity.RESULT_OK, resultIntent);
                // fall through: both buttons close the page

            case R.id.llBack:
                finish();
                break;
        }
    }

    private class LoadFilesTask extends AsyncTask<Void, Void, List<FileItem>> {
        /**
         * The paths are built in the constructor, on the thread that creates the task, and each
         * new task recomputes them from the current external storage root.
         */
        public File wechatDataDir;
        public File wechatDir;
        public File qqDir;
        public File qqDataDir;
        public File dingTalkDir;
        public LoadFilesTask() {

            String sdCardPath = Environment.getExternalStorageDirectory().getPath();


             qqDir = new File(sdCardPath + "/tencent/MobileQQ");
             qqDataDir = new File(sdCardPath + "/android/data/com.tencent.mobileqq/Tencent");
             wechatDataDir = new File(sdCardPath + "/android/data/com.tencent.mm//MicroMsg");
             wechatDir = new File(sdCardPath + "/tencent/MicroMsg");
             dingTalkDir = new File(sdCardPath + "/DingTalk");

        }
        @Override
        public List<FileItem> doInBackground(Void... voids) {
            List<FileItem> allFileList = new ArrayList<>();

            // Platform values differ from tab tags: wechatDataDir and wechatDir give 0, qqDir and
            // qqDataDir give 1, and dingTalkDir gives 2, so tab 2 yields items with platform 1. In
            // mode 0 the items keep the folder order of the calls below.
            switch (mode){
                case 0:
                    allFileList.addAll(buildFileItems(FileUtils.listFiles(wechatDataDir),0));
                    allFileList.addAll(buildFileItems(FileUtils.listFiles(wechatDir),0));
                    allFileList.addAll(buildFileItems(FileUtils.listFiles(qqDir),1));
                    allFileList.addAll(buildFileItems(FileUtils.listFiles(qqDataDir),1));
                    allFileList.addAll(buildFileItems(FileUtils.listFiles(dingTalkDir),2));
                    break;
                case 1:
                    allFileList.addAll(buildFileItems(FileUtils.listFiles(wechatDataDir),0));
                    allFileList.addAll(buildFileItems(FileUtils.listFiles(wechatDir),0));
                    break;
                case 2:
                    allFileList.addAll(buildFileItems(FileUtils.listFiles(qqDir),1));
                    allFileList.addAll(buildFileItems(FileUtils.listFiles(qqDataDir),1));
                    break;
                case 3:
                    allFileList.addAll(buildFileItems(FileUtils.listFiles(dingTalkDir),2));
                    break;
            }
            return allFileList;
        }

        /**
         * Runs on the main thread after doInBackground; the spinner is dismissed before the new
         * list replaces the old one.
         */
        @Override
        public void onPostExecute(List<FileItem> fileItems) {
            super.onPostExecute(fileItems);

            progressHud.dismiss();
            fileAdapter.setNewData(fileItems);
        }

        /**
         * Shows the spinner on the main thread before the background scan starts.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressHud.show();
        }
    }
}
