// Stand-in for PlayerBase's DataSource (com.kk.taurus.playerbase, not on Maven Central): what a
// player plays, by its URL.
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;
import java.util.HashMap;

public class DataSource implements Serializable {
    private String data;
    private HashMap<String, String> extra;

    public DataSource(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    /** Extra request headers for the stream. */
    public void setExtra(HashMap<String, String> extra) {
        this.extra = extra;
    }
}
