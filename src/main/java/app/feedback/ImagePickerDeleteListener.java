/*
 * On a position click, each raw entry of the image adapter is mapped through buildAvatarUrl. The
 * tapped index and the whole mapped list are then passed to the picker's image listener, if one is
 * set. A null data list gives an empty list.
 */
package app.feedback;

import java.util.ArrayList;
import java.util.List;

import app.core.AppConfig;

public class ImagePickerDeleteListener implements ImageAdapter.PositionListener {
	public final FeedbackAdapter picker;
	public final ImageAdapter adapter;

	public ImagePickerDeleteListener(FeedbackAdapter picker, ImageAdapter adapter) {
		this.picker = picker;
		this.adapter = adapter;
	}

	@Override
	public void onPositionClick(int index) {
		List<String> uris = new ArrayList<>();
		List<String> rawUris = adapter.getData();
		if (rawUris != null) {
			for (String uri : rawUris) {
				uris.add(AppConfig.buildAvatarUrl(uri));
			}
		}
		if (picker.imageListener != null) {
			picker.imageListener.onImagesClick(index, uris);
		}
	}
}
