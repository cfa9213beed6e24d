// Stand-in for PlayerBase's GroupValue: the key/value settings that a receiver group shares.
package com.kk.taurus.playerbase.receiver;

import java.util.HashMap;
import java.util.Map;

public final class GroupValue {
    private final Map<String, Object> values = new HashMap<>();

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }
}
