/*
 * Long-click counterpart of the item click listener: it passes position, the item's url, path,
 * type and tag, and the holder's image view to onImageLongClick of the adapter's listener.
 */
package app.ui.widget;

import android.view.View;

import com.teltator.teacher.view.ImageBox;

public class ImageBoxItemLongClickListener implements View.OnLongClickListener {
        public final ImageBox.ImageAdapter box;

        public final int position;

        public final ImageBox.ImageViewHolder listener;

        public ImageBoxItemLongClickListener(ImageBox.ImageAdapter box, int position, ImageBox.ImageViewHolder listener) {
            this.box = box;
            this.position = position;
            this.listener = listener;
        }

        @Override
        public boolean onLongClick(View v) {
            if (ImageBox.ImageAdapter.getListener(box) != null) {
                // Items are read at press time with the position captured at construction, which
                // must still index into getItems.
                ImageBox.ImageAdapter.getListener(box).onImageLongClick(position,
                        ImageBox.ImageAdapter.getItems(box).get(position).getUrl(),
                        ImageBox.ImageAdapter.getItems(box).get(position).getPath(),
                        ImageBox.ImageAdapter.getItems(box).get(position).getType(),
                        ImageBox.ImageViewHolder.getImageView(listener),
                        ImageBox.ImageAdapter.getItems(box).get(position).getTag());
                // The long press is consumed only when a listener received it; with no listener,
                // false is returned so the view handles the press itself.
                return true;
            }

            return false;
        }
    }
