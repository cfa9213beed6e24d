// Stand-in for PlayerBase's PlayerConfig (com.kk.taurus.playerbase.config.PlayerConfig), under the
// name and member names the code uses: b(use) = setUseDefaultNetworkEventProducer, a(record) =
// setPlayRecordState. The settings are kept.
package e.l.a.a.b;

public final class b_2 {
    private static boolean useDefaultNetworkEventProducer;
    private static boolean playRecordState;

    private b_2() {
    }

    public static void b(boolean use) {
        useDefaultNetworkEventProducer = use;
    }

    public static void a(boolean record) {
        playRecordState = record;
    }
}
