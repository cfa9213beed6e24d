// Stand-in for PhotoView's OnViewTapListener (com.github.chrisbanes.photoview.OnViewTapListener),
// under the name the code uses: told a tap anywhere on the view, in view coordinates.
package e.g.a.a;

import android.view.View;

public interface k_2 {
    void onViewTap(View view, float x, float y);
}
