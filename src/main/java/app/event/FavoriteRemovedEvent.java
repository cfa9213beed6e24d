package app.event;

import java.util.List;

/**
 * Posted after a favourite was removed; only screens whose simple name is in classNames react, and
 * mine tells which of their lists (my favourites or the recommended ones) lost the row at index.
 */
public class FavoriteRemovedEvent {
    public List<String> classNames;
    public int index;
    public boolean mine;

    public FavoriteRemovedEvent(List<String> classNames, int index, boolean mine) {
        this.classNames = classNames;
        this.index = index;
        this.mine = mine;
    }

    public List<String> getClassNames() {
        return classNames;
    }

    public boolean isMine() {
        return mine;
    }
}
