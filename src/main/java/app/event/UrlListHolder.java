/*
 * Wraps one list of strings; the getter returns the stored list.
 */
package app.event;

import java.util.List;

public class UrlListHolder {
	public List<String> list;

	public UrlListHolder(List<String> list) {
		this.list = list;
	}

	public List<String> getList() {
		return list;
	}
}
