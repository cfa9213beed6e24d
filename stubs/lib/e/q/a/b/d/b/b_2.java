// Stand-in for SmartRefreshLayout's SpinnerStyle (com.scwang.smart.refresh.layout.constant
// .SpinnerStyle), under the name the code uses: a = Translate (the header or footer moves with
// the content), b = FixedBehind, c = Scale, d = FixedFront, e = MatchLayout.
package e.q.a.b.d.b;

public final class b_2 {
    public static final b_2 a = new b_2("Translate");
    public static final b_2 b = new b_2("FixedBehind");
    public static final b_2 c = new b_2("Scale");
    public static final b_2 d = new b_2("FixedFront");
    public static final b_2 e = new b_2("MatchLayout");

    private final String name;

    private b_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
