/*
 * Shows example questions as cards, each with an image cropped to the question's region and a
 * source line. On bind, the crop rectangle for the question number is looked up from the DTO's
 * sign data. That rectangle is turned into a cropped image URL and is also used to size the image
 * container before Glide loads the picture. The adapter itself is the click listener for every
 * row: onCreateViewHolder attaches it, onBindViewHolder stores the position in the row's tag, and
 * onClick reads that tag back for OnItemClickListener.
 */
package app.adapter;

import androidx.constraintlayout.solver.widgets.Rectangle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ExampleQuestionDTO;

import app.core.AppConfig;
import app.util.AppHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 示例题适应器
 */

public class ExampleQuestionAdapter extends RecyclerView.Adapter<ExampleQuestionAdapter.ExampleQuestionViewHolder> implements View.OnClickListener {
    public Context context;
    public List<ExampleQuestionDTO> exampleQuestions;
    public LayoutInflater inflater;
    public OnItemClickListener itemClickListener;

    /**
     * The list is kept by reference, not copied; a null list is allowed and shows no rows.
     */
    public ExampleQuestionAdapter(Context context, List<ExampleQuestionDTO> exampleQuestions, OnItemClickListener itemClickListener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.exampleQuestions = exampleQuestions;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ExampleQuestionViewHolder holder, final int position) {
        //获取示例题的信息
        ExampleQuestionDTO dto = exampleQuestions.get(position);

        //原图url
        String url = dto.getAnswerUrl();
        //示例题的题号信息
        Rectangle rect = AppConfig.getQuestionSignRect(dto.getQuestionSignJson(), dto.getQuestionNo());
        //处理原图url
        url = AppConfig.buildCropImageUrl(url, rect.x, rect.y, rect.width, rect.height);

        //图片容器宽度：屏幕宽度减去48dp
        float width = ScreenUtils.getScreenWidth() - AppHelper.dpToPx(context, 48.0F);
        //图片的实际高度
        float photoHeight = width / rect.width * rect.height;
        //当图片高度大于163dp时，高度固定为163dp，否则按图片高度设置
        int ivHeight = AppHelper.dpToPx(context, 163.0F);
        // The width is always the screen width minus 48dp. The height follows the crop's aspect
        // ratio but never exceeds 163dp. For example, width 1000 with rect.width 500 and rect.height 200
        // gives a height of 400.
        if (photoHeight > ivHeight) {
            // Example of the cap: if ivHeight works out to 489 px and the crop would be 600 px
            // tall at the container width, the container is 489 px tall; at 300 px it stays 300.
            ViewGroup.LayoutParams params = holder.imageContainer.getLayoutParams();
            params.width = (int) width;
            params.height = ivHeight;
            holder.imageContainer.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = holder.imageContainer.getLayoutParams();
            params.width = (int) width;
            params.height = (int) photoHeight;
            holder.imageContainer.setLayoutParams(params);
        }
        //设置图片
        Glide.with(context)
                .load(url)
                .error(R.mipmap.load_fail)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.questionImage);
        //显示来源
        holder.sourceView.setText("来源：" + dto.getFromSource() + "-" + dto.getFromStudentName());
        // onClick depends on this tag, and the (int) cast there unboxes it, so a row without a tag
        // would throw.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return exampleQuestions == null ? 0 : exampleQuestions.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public ExampleQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_favorite, parent, false);
        ExampleQuestionViewHolder holder = new ExampleQuestionViewHolder(view);
        // One listener, the adapter, serves every row, so the position has to come from the view's
        // tag rather than from a captured variable.
        view.setOnClickListener(this);
        return holder;
    }

    class ExampleQuestionViewHolder extends RecyclerView.ViewHolder {
        public ImageView questionImage;
        public RelativeLayout imageContainer;
        public TextView sourceView;

        public ExampleQuestionViewHolder(View view) {
            super(view);
            sourceView = view.findViewById(R.id.tvName);
            questionImage = view.findViewById(R.id.ivQuestion);
            imageContainer = view.findViewById(R.id.rLImg);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
