// Stand-in for the layout ids of BaseRecyclerViewAdapterHelper's resources (its R.layout), under
// the name the code uses. The stand-in ships no layout, so the load-more footer layout id is 0
// (no resource).
package e.d.a;

public final class b_2 {
    public static final int brvah_quick_view_load_more = 0;

    private b_2() {
    }
}
