// Stand-in for EasyPopup's EasyPopup (com.zyyoona7.popup.EasyPopup, not on Maven Central), under
// the name the code uses: r() = create; everything else is its base popup's (e.u.a.d).
package e.u.a;

public class e_2 extends d<e_2> {
    public static e_2 r() {
        return new e_2();
    }
}
