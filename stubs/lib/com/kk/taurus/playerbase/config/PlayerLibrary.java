// Stand-in for PlayerBase's PlayerLibrary (com.kk.taurus.playerbase.config.PlayerLibrary): init
// keeps the application context.
package com.kk.taurus.playerbase.config;

import android.content.Context;

public final class PlayerLibrary {
    private static Context appContext;

    private PlayerLibrary() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
