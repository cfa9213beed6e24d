/*
 * Reacts to play and delete taps in the voice list, working on the activity's voice list and
 * adapter by position.
 */
package app.assignwork.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.basemodule.dto.UploadFileResultDTO;
import com.teltator.teacher.basemodule.dto.UploadWorkFileDTO;

import app.util.FileUtils;
import app.adapter.VoiceAdapter;
import app.core.AppConfig;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class VoicePlayListener implements VoiceAdapter.VoiceActionListener {

    public final NewArrangeWorkActivity activity;

    public VoicePlayListener(final NewArrangeWorkActivity arrangeWorkActivity) {
        this.activity = arrangeWorkActivity;
    }

    /**
     * Plays the local file unless the recording is uploaded; then the first upload result with at
     * least one URL supplies the remote address. Example: an entry with an empty list, then one
     * with two URLs, gives the first URL of the second entry.
     */
    @Override
    public void onItemClick(View v, int position) {
        String path = NewArrangeWorkActivity.getVoiceList(this.activity).get(position).getFilePath();
        if (NewArrangeWorkActivity.getVoiceList(this.activity).get(position).isUpLoaded) {
            Iterator<Map.Entry<Long, UploadFileResultDTO>> iterator = NewArrangeWorkActivity.getVoiceList(this.activity).get(position).getUploadWorkIdMap().entrySet().iterator();
            while (iterator.hasNext()) {
                List<UploadWorkFileDTO> files = iterator.next().getValue().getUrls();
                if (Objects.nonNull(files) && files.size() > 0) {
                    path = AppConfig.toOssUrl(files.get(0).getUrl());
                    break;
                }
            }
        }

        // A holder is found only while that row is laid out; otherwise nothing plays.
        RecyclerView recyclerView = this.activity.recyclerViewVoice;
        VoiceAdapter.VoiceViewHolder holder = (VoiceAdapter.VoiceViewHolder)recyclerView.findViewHolderForAdapterPosition(position);
        if (Objects.nonNull(holder)) {
            NewArrangeWorkActivity.playVoice(this.activity, holder, path);
        }
    }

    /**
     * Playback stops before the list changes. The local file is deleted only for recordings never
     * uploaded; after removal the adapter redraws all rows and the activity recomputes the
     * recorder visibility.
     */
    @Override
    public void onDeleteClick(View v, int position) {
        NewArrangeWorkActivity.stopVoicePlayback(this.activity);
        if (!NewArrangeWorkActivity.getVoiceList(this.activity).get(position).isUpLoaded()) {
            FileUtils.deleteFile(NewArrangeWorkActivity.getVoiceList(this.activity).get(position).getFilePath());
        }
        NewArrangeWorkActivity.getVoiceList(this.activity).remove(position);
        NewArrangeWorkActivity.getVoiceAdapter(this.activity).notifyDataSetChanged();
        NewArrangeWorkActivity.updateVoiceVisibility(this.activity, null, true);
    }

}
