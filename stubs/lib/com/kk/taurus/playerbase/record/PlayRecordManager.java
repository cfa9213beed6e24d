// Stand-in for PlayerBase's PlayRecordManager (com.kk.taurus.playerbase.record.PlayRecordManager),
// with its RecordConfig and that config's Builder.
package com.kk.taurus.playerbase.record;

public final class PlayRecordManager {
    private static RecordConfig recordConfig;

    private PlayRecordManager() {
    }

    /**
     * Only stored; no play positions are saved or restored, unlike the library's record manager.
     */
    public static void setRecordConfig(RecordConfig config) {
        recordConfig = config;
    }

    public static final class RecordConfig {
        public final int maxRecordCount;

        private RecordConfig(int maxRecordCount) {
            this.maxRecordCount = maxRecordCount;
        }

        public static final class Builder {
            private int maxRecordCount = 200;

            public Builder setMaxRecordCount(int maxRecordCount) {
                this.maxRecordCount = maxRecordCount;
                return this;
            }

            public RecordConfig build() {
                return new RecordConfig(maxRecordCount);
            }
        }
    }
}
