/*
 * Turns every raw entry of the image adapter into a full URL with buildAvatarUrl and reports the
 * tapped index with that list to the picker's image listener when it is set. If the adapter has no
 * data list, an empty list is sent.
 */
package app.feedback;

import java.util.ArrayList;
import java.util.List;

import app.core.AppConfig;

public class ImagePickerPreviewListener implements ImageAdapter.PositionListener {
	public final FeedbackAdapter picker;
	public final ImageAdapter adapter;

	public ImagePickerPreviewListener(FeedbackAdapter picker, ImageAdapter adapter) {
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
