// Stand-in for androidx.constraintlayout.solver.widgets.Rectangle (ConstraintLayout's solver): a
// rectangle kept as position and size.
package androidx.constraintlayout.solver.widgets;

public class Rectangle {
    public int x;
    public int y;
    public int width;
    public int height;

    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
