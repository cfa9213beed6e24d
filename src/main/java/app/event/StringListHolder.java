/*
 * Wraps one list of strings as items; the getter returns that same list.
 */
package app.event;

import java.util.List;

public class StringListHolder {
    public List<String> items;

    public StringListHolder(List<String> items) {
        this.items = items;
    }

    public List<String> getItems() {
        return items;
    }
}
