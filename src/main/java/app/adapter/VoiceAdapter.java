/*
 * Lists voice recordings, each row showing a voice icon, its length in seconds, an optional
 * length-scaled bar and an optional delete button. The length comes from the local recording until
 * it is uploaded, and after that from the first upload result. Row taps go through the adapter's
 * onClick using the position tag, and delete taps call onDeleteClick. Each view holder also offers
 * start and stop of the icon animation for the caller to drive during playback.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.UploadFileResultDTO;
import com.teltator.teacher.model.VoiceNativeBean;

import app.util.AudioPlayer;

import java.util.List;
import java.util.Map;

public class VoiceAdapter extends RecyclerView.Adapter<VoiceAdapter.VoiceViewHolder> implements View.OnClickListener {

    public LayoutInflater inflater;
    public Context context;

    public List<VoiceNativeBean> voices;
    public VoiceActionListener listener;
    /**
     * When false, the scaled bar container is hidden.
     */
    public boolean showTimeBar = true;
    /**
     * Fixed at construction; decides whether rows show a delete button.
     */
    public boolean deletable;

    public VoiceAdapter(Context context, List<VoiceNativeBean> voices, VoiceActionListener listener, boolean deletable) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.voices = voices;
        this.deletable = deletable;
        this.listener = listener;
    }

    @NonNull
    @Override
    public VoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_record_voice, parent, false);
        VoiceViewHolder viewHolder = new VoiceViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }

    public class VoiceViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;

        public ImageView voiceIcon;
        public TextView durationView;
        public ImageView deleteButton;
        public AnimationDrawable animation;
        public AudioPlayer player;

        public VoiceViewHolder(@NonNull View itemView) {
            super(itemView);

            this.container = itemView.findViewById(R.id.llEmpty);

            this.voiceIcon = itemView.findViewById(R.id.ivVoice);
            this.durationView = itemView.findViewById(R.id.tvTime);
            this.deleteButton = itemView.findViewById(R.id.ivDelete);

            // Each holder asks AudioPlayer.getInstance with the adapter's context; the adapter
            // itself never uses this player.
            this.player = AudioPlayer.getInstance(context);
        }

        /**
         * The voice_playing drawable must be an AnimationDrawable or the cast fails; the reference
         * is kept so stopAnimation can stop it.
         */
        public void startAnimation() {
            voiceIcon.setImageResource(R.drawable.voice_playing);
            animation = (AnimationDrawable) voiceIcon.getDrawable();
            animation.start();
        }

        public void stopAnimation() {
            if(animation != null){
                animation.stop();
            }
            // Restores the static mipmap icon of the same name in place of the animated drawable.
            voiceIcon.setImageResource(R.mipmap.voice_playing);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VoiceAdapter.VoiceViewHolder viewHolder, final int i) {
        // Stays 0 when an uploaded recording has an empty upload map.
        Long duration = 0L;
        if (!voices.get(i).isUpLoaded) {
            duration = (long) voices.get(i).getDuration();
        } else {
            // Only the first entry in the map's iteration order is read; a missing duration there
            // is shown as 60 seconds.
            for (Map.Entry<Long, UploadFileResultDTO> entry : voices.get(i).getUploadWorkIdMap().entrySet()) {
                duration = entry.getValue().getDuration();
                if (duration == null) {
                    duration = 60L;
                }
                break;
            }
        }

        viewHolder.voiceIcon.setImageResource(R.mipmap.voice_playing);
        // Example: a duration of 15 prints as 15 followed by a double quote mark.
        String durationText = String.format("%d\"", duration);
        viewHolder.durationView.setText(durationText);

        if (showTimeBar) {
            float maxWidthWeightSum = 4;
            float maxWidthWeightSumTeacher = 4;

            float rate = 0.5f;
            // Maps 60 seconds to the full weight of 4 and clamps the result to 0.5..4: 15 s gives
            // 1.0, 3 s gives 0.2 raised to 0.5, and 90 s gives 6 cut to 4.
            float widthWeightSum = duration * maxWidthWeightSum / 60f;
            widthWeightSum = widthWeightSum < rate ? rate : widthWeightSum;
            widthWeightSum = widthWeightSum > maxWidthWeightSumTeacher ? maxWidthWeightSumTeacher : widthWeightSum;

            ViewGroup.LayoutParams lp;
            // The weight only takes effect when the container's parent is a LinearLayout, whose
            // orientation decides which dimension it shares out.
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, widthWeightSum);

            viewHolder.container.setLayoutParams(lp);
            viewHolder.container.setVisibility(View.VISIBLE);
        } else {
            viewHolder.container.setVisibility(View.GONE);
        }

        // The delete listener is attached only when deletable, so a non-deletable list never calls
        // onDeleteClick.
        if (!deletable) {
            viewHolder.deleteButton.setVisibility(View.GONE);
        } else {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            viewHolder.deleteButton.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onDeleteClick(view, i);
                }
            });
        }

        viewHolder.itemView.setTag(i);
    }

    /**
     * Takes effect on the next bind; rows already shown are not refreshed here.
     */
    public void setShowTimeBar(boolean value) {
        this.showTimeBar = value;
    }

    @Override
    public int getItemCount() {
        if (voices == null) {
            return 0;
        } else {
            return voices.size();
        }
    }

    public interface VoiceActionListener {
        void onItemClick(View v, int pos);

        void onDeleteClick(View v, int pos);
    }

    @Override
    public void onClick(View view) {
        // The tag is the position stored at bind time, so the cast to int requires that the row
        // was bound.
        int index = (int) view.getTag();
        if (listener != null) {
            listener.onItemClick(view, index);
        }
    }
}
