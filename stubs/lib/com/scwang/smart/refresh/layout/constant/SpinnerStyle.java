// Stand-in for SmartRefreshLayout's SpinnerStyle (com.scwang.smart.refresh.layout.constant
// .SpinnerStyle): Translate (the header or footer moves with the content), FixedBehind, Scale,
// FixedFront, MatchLayout.
package com.scwang.smart.refresh.layout.constant;

public final class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle("Translate");
    public static final SpinnerStyle FixedBehind = new SpinnerStyle("FixedBehind");
    public static final SpinnerStyle Scale = new SpinnerStyle("Scale");
    public static final SpinnerStyle FixedFront = new SpinnerStyle("FixedFront");
    public static final SpinnerStyle MatchLayout = new SpinnerStyle("MatchLayout");

    private final String name;

    private SpinnerStyle(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
