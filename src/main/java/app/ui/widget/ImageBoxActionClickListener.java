/*
 * Click listener that forwards a click to onActionClick of the adapter's listener. It fetches that
 * listener through ImageBox.ImageAdapter.getListener at click time and does nothing when it is
 * null.
 */
package app.ui.widget;

import android.view.View;

import com.teltator.teacher.view.ImageBox;

public class ImageBoxActionClickListener implements View.OnClickListener {
        public final ImageBox.ImageAdapter listener;

        public ImageBoxActionClickListener(ImageBox.ImageAdapter listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (ImageBox.ImageAdapter.getListener(listener) != null) {
                ImageBox.ImageAdapter.getListener(listener).onActionClick();
            }
        }
    }
