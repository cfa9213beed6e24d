/*
 * Wraps one list of strings; the getter returns the stored reference.
 */
package app.event;

import java.util.List;

public class ImageListHolder {
	public List<String> list;

	public ImageListHolder(List<String> list) {
		this.list = list;
	}

	public List<String> getList() {
		return list;
	}
}
