/*
 * Shows one photo per student answer in a RecyclerView, optionally with a teacher star toggle, and
 * reports row and star taps to an AnswerClickListener. Callers supply students through setData,
 * which refreshes the list, and supply the crop region and star flag through setQuestionSigns.
 * During binding, each row picks its image URL, crops it to the first question sign when there is
 * one, and hands the load to Glide.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.V2TeacherWorkQuestionDetail;

import app.core.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class StudentAnswerAdapter extends RecyclerView.Adapter<StudentAnswerAdapter.AnswerViewHolder> {

    public LayoutInflater inflater;
    public Context context;

    public List<V2TeacherWorkQuestionDetail.StudentsBean> students;
    /**
     * Starts as an empty list so binding can test isEmpty before setQuestionSigns is called;
     * replacing it with null would make binding fail.
     */
    public List<V2TeacherWorkQuestionDetail.QuestionSignsBean> questionSigns = new ArrayList<>();
    public AnswerClickListener listener;
    /**
     * Read at bind time: when false, the star container is hidden and no star listener is
     * attached.
     */
    public boolean showStar = false;

    public StudentAnswerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setListener(AnswerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference and then rebinds every row; a null list shows zero rows.
     */
    public void setData(List<V2TeacherWorkQuestionDetail.StudentsBean> data) {
        this.students = data;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StudentAnswerAdapter.AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_answers, parent, false);
        AnswerViewHolder viewHolder = new AnswerViewHolder(view);
        return viewHolder;
    }


    class AnswerViewHolder extends RecyclerView.ViewHolder {

        public ImageView photo;
        public ImageView starIcon;
        public FrameLayout starContainer;

        public AnswerViewHolder(@NonNull View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.ivImage);
            starIcon = itemView.findViewById(R.id.ivCollect);
            starContainer = itemView.findViewById(R.id.flCollect);
        }
    }

    public interface AnswerClickListener {
        void onStudentClick(View v, int pos, V2TeacherWorkQuestionDetail.StudentsBean student);

        void onStarClick(View v, int pos, V2TeacherWorkQuestionDetail.StudentsBean student);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentAnswerAdapter.AnswerViewHolder viewHolder, final int i) {

        V2TeacherWorkQuestionDetail.StudentsBean request = students.get(i);

        if (showStar) {
            viewHolder.starContainer.setVisibility(View.VISIBLE);
            // Both branches set an icon, so a recycled row never keeps the star state of a
            // previous student.
            if (request.isIsTeacherStarred()) {
                viewHolder.starIcon.setImageResource(R.mipmap.icon_star_selected);
            } else {
                viewHolder.starIcon.setImageResource(R.mipmap.icon_star_unselected);
            }

            // The listener reads students at click time using the bound position i, so it reports
            // whichever student sits at that index when tapped.
            viewHolder.starContainer.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onStarClick(view, i, students.get(i));
                }
            });
        } else {
            viewHolder.starContainer.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onStudentClick(view, i, students.get(i));
            }
        });

        String url;
        // The processed URL wins whenever it is non-empty; an empty or null one falls back to the
        // original URL.
        if (TextUtils.isEmpty(request.getProcessedUrl())) {
            url = request.getUrl();
        } else {
            url = request.getProcessedUrl();
        }
        //这里需要显示一个裁切过的图片。
        RequestBuilder<Drawable> request1;
        // Only the first question sign is used for the crop. Example: url "a.jpg" with a sign at
        // left 10, top 20, width 300 and height 40 becomes
        // "a.jpg?x-oss-process=image/crop,x_10,y_20,w_300,h_40".
        if (!questionSigns.isEmpty()) {
            V2TeacherWorkQuestionDetail.QuestionSignsBean q = questionSigns.get(0);
            String cropUrl = String.format("%s?x-oss-process=image/crop,x_%d,y_%d,w_%d,h_%d",
                    url,
                    q.getLeftPoint(),
                    q.getTopPoint(),
                    q.getWidth(),
                    q.getHeight());
            request1 = Glide.with(context).load(cropUrl);
        } else {
            RequestManager manager = Glide.with(context);
            // Without a crop, AppConfig.emptyOptions becomes the default request options of this
            // Glide manager before the plain URL is loaded.
            manager.applyDefaultRequestOptions(AppConfig.emptyOptions);
            request1 = manager.load(url);
        }
        request1.into(viewHolder.photo);
    }


    /**
     * Only stores both values and does not refresh rows, so rows already bound keep their old crop
     * and star state until rebound; calling it before setData lets that refresh pick the values
     * up.
     */
    public void setQuestionSigns(List<V2TeacherWorkQuestionDetail.QuestionSignsBean> questionSigns, boolean showStar) {
        this.questionSigns = questionSigns;
        this.showStar = showStar;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (students == null) {
            return 0;
        } else {
            return students.size();
        }
    }

}
