/*
 * Shows template book collections, each as a cover image, a name and an add-status label. Covers
 * load through Glide from a URL built by AppConfig.buildImageUrl, and a placeholder image is used
 * when a book has no cover URL. Taps on the cover or the status label pass the position and the
 * book to TemplateBookListener, and are dropped when no listener is set.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.core.AppConfig;

import java.util.List;

public class TemplateBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<TemplateBookCollectionDTO> books;
    /**
     * May be null; both click handlers check it before calling.
     */
    public TemplateBookListener listener;

    public interface TemplateBookListener{
        void onCoverClick(View v, int position, TemplateBookCollectionDTO templateCollection);
        void onAddClick(View v, int position, TemplateBookCollectionDTO templateCollection);
    }

    public TemplateBookAdapter(Context context, List<TemplateBookCollectionDTO> books, TemplateBookListener listener) {
        this.context = context;
        this.books = books;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TemplateBookCollectionDTO book = books.get(position);
        String coverUrl = book.getCoverUrl();

        // The cast holds because onCreateViewHolder only ever creates TemplateBookViewHolder.
        TemplateBookViewHolder viewHolder = (TemplateBookViewHolder) holder;

        //高度按宽度比例计算
        ViewGroup.LayoutParams layoutParams = viewHolder.coverView.getLayoutParams();
        // Height follows the layout's width at 233:165, multiplying before dividing so integer
        // division keeps the ratio, e.g. width 330 gives 330 * 233 / 165 = 466, where 233 / 165
        // first would give 1 and a height of 330.
        layoutParams.height = layoutParams.width * 233 / 165;
        viewHolder.coverView.setLayoutParams(layoutParams);

        // A null or empty cover URL shows the bundled placeholder and makes no network request.
        if(TextUtils.isEmpty(coverUrl)){
            viewHolder.coverView.setImageResource(R.mipmap.no_page_cover);
        }else{
            // The cover URL goes through AppConfig.buildImageUrl with 400 and 400 before loading.
            String imageUrl = AppConfig.buildImageUrl(coverUrl, 400, 400);
            RequestManager imageRequestBuilder = Glide.with(context);
            // The default options from AppConfig.emptyOptions are applied to this context's
            // RequestManager before the load starts.
            imageRequestBuilder.applyDefaultRequestOptions(AppConfig.emptyOptions);
            imageRequestBuilder.load(imageUrl)
                    .into(viewHolder.coverView);
        }

        viewHolder.nameText.setText(book.getName());
        //已添加/添加
        if(book.getCollectedStatus()){
            viewHolder.statusText.setText("已添加");
            viewHolder.statusText.setBackgroundResource(R.drawable.bg_corner_blue_disable);
        }else{
            viewHolder.statusText.setText("添加");
            viewHolder.statusText.setBackgroundResource(R.drawable.bg_corner_06d2ff);
        }

        // Both lambdas capture the position and book of this bind and are replaced when the holder
        // is bound again.
        viewHolder.statusText.setOnClickListener(v -> {
            if(listener != null){
                listener.onAddClick(v, position, book);
            }
        });

        viewHolder.coverView.setOnClickListener(v -> {
            if(listener != null){
                listener.onCoverClick(v, position, book);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder inflates item_book; its cover height is adjusted later in
        // onBindViewHolder.
        View v = LayoutInflater.from(context).inflate(R.layout.item_book, parent, false);
        return new TemplateBookViewHolder(v);
    }

    public static class TemplateBookViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText;
        public TextView statusText;
        public ImageView coverView;
        public TemplateBookViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.ivPage);
            nameText = itemView.findViewById(R.id.tvPage);
            statusText = itemView.findViewById(R.id.tvSelected);
        }
    }
}
