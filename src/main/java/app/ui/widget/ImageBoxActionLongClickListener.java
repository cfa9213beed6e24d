/*
 * Long-click listener that forwards to onActionLongClick of the adapter's listener, read through
 * ImageBox.ImageAdapter.getListener when the press happens. It returns true to consume the long
 * press only when a listener exists; false lets the view treat it as unhandled.
 */
package app.ui.widget;

import android.view.View;

import com.teltator.teacher.view.ImageBox;

public class ImageBoxActionLongClickListener implements View.OnLongClickListener {
        public final ImageBox.ImageAdapter listener;

        public ImageBoxActionLongClickListener(ImageBox.ImageAdapter listener) {
            this.listener = listener;
        }

        @Override
        public boolean onLongClick(View v) {
            if (ImageBox.ImageAdapter.getListener(listener) != null) {
                ImageBox.ImageAdapter.getListener(listener).onActionLongClick();
                return true;
            } else {
                return false;
            }
        }
    }
