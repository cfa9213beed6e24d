/*
 * Plays a voice recording when its row is tapped. The URL starts as the recording's local file
 * path. For an uploaded recording it is replaced by the first URL found in its upload map, turned
 * into a full URL by AppConfig.toOssUrl. Playback then goes through playVoiceFor with that row's
 * view holder.
 */
package app.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.activity.WorkRecordActivity;
import com.teltator.teacher.basemodule.dto.UploadFileResultDTO;
import com.teltator.teacher.basemodule.dto.UploadWorkFileDTO;
import com.teltator.teacher.model.VoiceNativeBean;

import app.core.AppConfig;
import app.adapter.VoiceAdapter;

import java.util.List;
import java.util.Map;

public class WorkRecordVoiceItemListener implements VoiceAdapter.VoiceActionListener {
    public final WorkRecordActivity activity;

    public WorkRecordVoiceItemListener(WorkRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must be a valid index into the voice list, or get throws before anything plays.
        VoiceNativeBean bean = WorkRecordActivity.getVoiceItems(activity).get(position);
        String url = bean.getFilePath();
        // Uploaded recordings play from the first uploaded file's url instead of the local path.
        if (WorkRecordActivity.getVoiceItems(activity).get(position).isUpLoaded) {
            // Entries are checked in the map's iteration order. For example, if the first entry
            // has an empty list and the second has ["a"], url becomes toOssUrl("a"). If no entry
            // has any URL, the local path stays.
            for (Map.Entry<Long, UploadFileResultDTO> file : WorkRecordActivity.getVoiceItems(activity).get(position).getUploadWorkIdMap().entrySet()) {
                List<UploadWorkFileDTO> urls = file.getValue().getUrls();
                if (urls != null && urls.size() > 0) {
                    url = AppConfig.toOssUrl(urls.get(0).getUrl());
                    break;
                }
            }
        }
        // The holder is found through the RecyclerView by its adapter position and must be a
        // VoiceViewHolder.
        RecyclerView recyclerView = activity.recyclerViewVoice;
        VoiceAdapter.VoiceViewHolder viewHolder = (VoiceAdapter.VoiceViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition returns null when no holder is currently laid out at
        // that position, and then nothing plays.
        if (viewHolder != null) {
            WorkRecordActivity.playVoiceFor(activity, viewHolder, url);
        }
    }

    @Override
    public void onDeleteClick(View view, int position) {

    }
}
