/*
 * Plays a voice clip when its row in the WorkDetailActivity voice list is tapped. It starts with
 * the item's local file path. If the item is marked uploaded, it uses the first upload-map entry
 * that has a non-empty url list and turns that entry's first url into a full address with
 * AppConfig.toOssUrl. Delete clicks do nothing.
 */
package app.workdetail.ui;

import android.view.View;

import app.adapter.VoiceAdapter;
import app.core.AppConfig;

import com.teltator.teacher.basemodule.dto.UploadFileResultDTO;
import com.teltator.teacher.basemodule.dto.UploadWorkFileDTO;
import com.teltator.teacher.work_detail.WorkDetailActivity;

import java.util.List;
import java.util.Map;

public class VoiceItemClickListener implements VoiceAdapter.VoiceActionListener {

    public final WorkDetailActivity activity;

    public VoiceItemClickListener(WorkDetailActivity host) {
        this.activity = host;
    }

    @Override
    public void onItemClick(View v, int i) {
        // i is an adapter position, and get throws if it is outside the voice list.
        String url = WorkDetailActivity.getVoiceList(activity).get(i).getFilePath();
        boolean uploaded = WorkDetailActivity.getVoiceList(activity).get(i).isUpLoaded;
        if (uploaded) {
            // Which entry is used depends on the map's iteration order. If no entry has urls, the
            // local file path stays in use.
            for (Map.Entry<Long, UploadFileResultDTO> entry : WorkDetailActivity.getVoiceList(activity).get(i).getUploadWorkIdMap().entrySet()) {
                UploadFileResultDTO value = entry.getValue();
                List<UploadWorkFileDTO> urls = value.getUrls();
                if (urls != null && urls.size() > 0) {
                    url = AppConfig.toOssUrl(urls.get(0).getUrl());
                    break;
                }
            }
        }

       // Playback goes to the holder bound to adapter position i. Nothing plays when no holder
       // comes back.
       VoiceAdapter.VoiceViewHolder holder = (VoiceAdapter.VoiceViewHolder) activity.recyclerViewVoice.findViewHolderForAdapterPosition(i);
       if (holder != null) {
           WorkDetailActivity.applyVoicePlayer(activity, holder, url);
       }
    }

    @Override
    public void onDeleteClick(View v, int i) {

    }
}
