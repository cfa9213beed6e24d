// Stand-in for PlayerBase's PlayerConfig (com.kk.taurus.playerbase.config.PlayerConfig). The
// settings are kept.
package com.kk.taurus.playerbase.config;

public final class PlayerConfig {
    /**
     * Both flags are only stored; nothing reads them.
     */
    private static boolean useDefaultNetworkEventProducer;
    private static boolean playRecordState;

    private PlayerConfig() {
    }

    public static void setUseDefaultNetworkEventProducer(boolean use) {
        useDefaultNetworkEventProducer = use;
    }

    public static void setPlayRecordState(boolean record) {
        playRecordState = record;
    }
}
