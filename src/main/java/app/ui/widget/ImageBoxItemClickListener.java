/*
 * Click listener for one item of an ImageBox.ImageAdapter. On click it passes position, the item's
 * url, path, type and tag, and the holder's image view to onImageClick of the adapter's listener,
 * if one is set. The item fields are read from getItems at that moment.
 */
package app.ui.widget;

import android.view.View;

import com.teltator.teacher.view.ImageBox;

public class ImageBoxItemClickListener implements View.OnClickListener {

        public final ImageBox.ImageAdapter box;

        public final int position;

        public final ImageBox.ImageViewHolder listener;

        public ImageBoxItemClickListener(ImageBox.ImageAdapter box, int position, ImageBox.ImageViewHolder listener) {
            this.box = box;
            this.position = position;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (ImageBox.ImageAdapter.getListener(box) != null) {
                // position is fixed when the listener is created, so it must still be a valid
                // index into getItems when the click arrives, or get throws.
                ImageBox.ImageAdapter.getListener(box).onImageClick(position,
                        ImageBox.ImageAdapter.getItems(box).get(position).getUrl(),
                        ImageBox.ImageAdapter.getItems(box).get(position).getPath(),
                        ImageBox.ImageAdapter.getItems(box).get(position).getType(),
                        ImageBox.ImageViewHolder.getImageView(listener),
                        ImageBox.ImageAdapter.getItems(box).get(position).getTag());
            }
        }
    }
