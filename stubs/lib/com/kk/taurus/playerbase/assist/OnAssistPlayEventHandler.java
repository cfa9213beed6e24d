// Stand-in for PlayerBase's OnAssistPlayEventHandler (com.kk.taurus.playerbase.assist
// .OnAssistPlayEventHandler): onAssistHandle(assist, eventCode, bundle) handles the events of a
// player's receivers (-100 back, -104 full screen, -111 complete). The stand-in player has no
// receivers, so nothing needs handling here by default.
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

public class OnAssistPlayEventHandler {
    public OnAssistPlayEventHandler() {
    }

    public void onAssistHandle(AssistPlay assist, int eventCode, Bundle bundle) {
    }
}
