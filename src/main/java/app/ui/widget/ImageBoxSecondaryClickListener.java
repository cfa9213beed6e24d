/*
 * Click listener for a secondary control on an ImageBox item. When the adapter's listener is set,
 * it sends position and the item's url, path, type and tag, read from getItems at click time, to
 * onSecondaryClick. Unlike the item click, no image view is passed.
 */
package app.ui.widget;

import android.view.View;

import com.teltator.teacher.view.ImageBox;

public class ImageBoxSecondaryClickListener implements View.OnClickListener {
        public final ImageBox.ImageAdapter listener;

        public final int position;

        public ImageBoxSecondaryClickListener(ImageBox.ImageAdapter listener, int position) {
            this.listener = listener;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (ImageBox.ImageAdapter.getListener(listener) != null) {
                ImageBox.ImageAdapter.getListener(listener).onSecondaryClick(position,
                        ImageBox.ImageAdapter.getItems(listener).get(position).getUrl(),
                        ImageBox.ImageAdapter.getItems(listener).get(position).getPath(),
                        ImageBox.ImageAdapter.getItems(listener).get(position).getType(),
                        ImageBox.ImageAdapter.getItems(listener).get(position).getTag());
            }
        }
    }
