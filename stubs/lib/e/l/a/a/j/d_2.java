// Stand-in for PlayerBase's PlayRecordManager (com.kk.taurus.playerbase.record.PlayRecordManager),
// under the names the code uses: a(config) = setRecordConfig; a_2 = RecordConfig, whose builder
// a_3 has a(count) = setMaxRecordCount and a() = build.
package e.l.a.a.j;

public final class d_2 {
    private static a_2 recordConfig;

    private d_2() {
    }

    public static void a(a_2 config) {
        recordConfig = config;
    }

    public static final class a_2 {
        public final int maxRecordCount;

        private a_2(int maxRecordCount) {
            this.maxRecordCount = maxRecordCount;
        }

        public static final class a_3 {
            private int maxRecordCount = 200;

            public a_3 a(int maxRecordCount) {
                this.maxRecordCount = maxRecordCount;
                return this;
            }

            public a_2 a() {
                return new a_2(maxRecordCount);
            }
        }
    }
}
