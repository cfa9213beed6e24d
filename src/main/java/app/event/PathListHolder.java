/*
 * Wraps a single list of strings, kept and returned as passed.
 */
package app.event;

import java.util.List;

public class PathListHolder {
	public List<String> list;

	public PathListHolder(List<String> list) {
		this.list = list;
	}

	public List<String> getList() {
		return list;
	}
}
