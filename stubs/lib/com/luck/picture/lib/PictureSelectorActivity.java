// Stand-in for PictureSelector's gallery screen: a grid of the device's images from the media
// store (newest first); tapping an image selects or deselects it, up to the maximum, and the done
// button hands the selected files back as LocalMedia. The activity must be declared in the app's
// manifest (the library's own manifest would declare it).
package com.luck.picture.lib;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_CHOOSE_MODE = "extra_choose_mode";
    static final String EXTRA_MAX_SELECT_NUM = "extra_max_select_num";
    static final String EXTRA_IS_CAMERA = "extra_is_camera";

    static ImageEngine imageEngine;

    private final List<LocalMedia> images = new ArrayList<>();
    private final ArrayList<LocalMedia> selected = new ArrayList<>();
    private int maxSelectNum;
    private TextView doneButton;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The choose mode and camera flag in the intent are never read, so no camera cell appears;
        // the library puts one first when the camera is on.
        maxSelectNum = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 9));
        float density = getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF393a3e);
        int pad = (int) (12 * density);
        bar.setPadding(pad, pad, pad, pad);
        TextView back = new TextView(this);
        back.setText("取消");
        back.setTextColor(Color.WHITE);
        back.setOnClickListener(v -> finish());
        bar.addView(back);
        TextView title = new TextView(this);
        title.setText("相机胶卷");
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        doneButton = new TextView(this);
        doneButton.setTextColor(Color.WHITE);
        doneButton.setOnClickListener(v -> done());
        bar.addView(doneButton);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setHorizontalSpacing((int) (2 * density));
        grid.setVerticalSpacing((int) (2 * density));
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        // A tap anywhere on a cell toggles it; the library opens a preview from the image and
        // selects through its corner mark.
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(images.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        updateDone();

        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<LocalMedia> found = queryImages();
            main.post(() -> {
                images.clear();
                images.addAll(found);
                adapter.notifyDataSetChanged();
            });
        }, "picture-selector").start();
    }

    private List<LocalMedia> queryImages() {
        List<LocalMedia> result = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
        // No storage permission is asked for in this stub, unlike the library, which requests it
        // before reading the media store.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    // Both paths get the same file path, and no size, width or height is filled in
                    // as the library does.
                    result.add(new LocalMedia(path, path, cursor.getString(1)));
                }
            }
        } catch (RuntimeException e) {
            // no media store to read: the grid stays empty
        }
        return result;
    }

    private void toggle(LocalMedia media) {
        if (selected.contains(media)) {
            selected.remove(media);
        } else if (selected.size() < maxSelectNum) {
            selected.add(media);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        doneButton.setText(selected.isEmpty() ? "完成" : "完成(" + selected.size() + "/" + maxSelectNum + ")");
        doneButton.setEnabled(!selected.isEmpty());
    }

    private void done() {
        Intent data = new Intent();
        data.putExtra(PictureSelector.EXTRA_RESULT_SELECTION, new ArrayList<>(selected));
        setResult(RESULT_OK, data);
        finish();
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(PictureSelectorActivity.this);
                int size = parent.getWidth() / 4;
                cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : 200));
                ImageView image = new ImageView(PictureSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView mark = new TextView(PictureSelectorActivity.this);
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(0x99000000);
                mark.setPadding(8, 2, 8, 2);
                cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            LocalMedia media = images.get(position);
            ImageView image = (ImageView) cell.getChildAt(0);
            if (imageEngine != null) {
                imageEngine.loadGridImage(PictureSelectorActivity.this, media.getPath(), image);
            }
            TextView mark = (TextView) cell.getChildAt(1);
            int index = selected.indexOf(media);
            mark.setText(index >= 0 ? String.valueOf(index + 1) : "○");
            return cell;
        }
    }
}
