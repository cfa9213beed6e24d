/*
 * Holds a name together with two bitmaps, a cover and a thumbnail, stored as passed.
 */
package app.event;

import android.graphics.Bitmap;

public class CoverBitmaps {
	public String name;
	public Bitmap cover;
	public Bitmap thumbnail;

	public CoverBitmaps(String name, Bitmap cover, Bitmap thumbnail) {
		this.name = name;
		this.cover = cover;
		this.thumbnail = thumbnail;
	}
}
