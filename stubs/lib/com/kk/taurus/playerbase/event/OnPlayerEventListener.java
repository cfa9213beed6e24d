// Stand-in for PlayerBase's OnPlayerEventListener (com.kk.taurus.playerbase.event
// .OnPlayerEventListener). Codes: -99001 data source set, -99004 start, -99005 pause, -99006
// resume, -99007 stop, -99009 destroy.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public interface OnPlayerEventListener {
    int PLAYER_EVENT_ON_DATA_SOURCE_SET = -99001;
    int PLAYER_EVENT_ON_START = -99004;
    int PLAYER_EVENT_ON_PAUSE = -99005;
    int PLAYER_EVENT_ON_RESUME = -99006;
    int PLAYER_EVENT_ON_STOP = -99007;
    int PLAYER_EVENT_ON_DESTROY = -99009;

    void onPlayerEvent(int eventCode, Bundle bundle);
}
