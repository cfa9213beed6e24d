// Stand-in for PlayerBase's OnAssistPlayEventHandler (com.kk.taurus.playerbase.assist
// .OnAssistPlayEventHandler), under the name the code uses: a(assist, eventCode, bundle) handles
// the events of a player's receivers (-100 back, -104 full screen, -111 complete). The stand-in
// player has no receivers, so nothing needs handling here by default.
package e.l.a.a.a;

import android.os.Bundle;

public class c_2 {
    public c_2() {
    }

    public void a(a_2 assist, int eventCode, Bundle bundle) {
    }
}
