package app.event;

import java.util.List;

/**
 * Posted when a class's name or free status changes; names lists the simple names of the screens
 * that should take the new values.
 */
public class ClassChangeEvent {
    public byte free;
    public String name;
    public List<String> names;

    public ClassChangeEvent(byte free, String name, List<String> names) {
        this.free = free;
        this.name = name;
        this.names = names;
    }

    public byte getFree() {
        return free;
    }

    public String getName() {
        return name;
    }

    public List<String> getNames() {
        return names;
    }
}
