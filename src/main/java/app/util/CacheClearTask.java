/*
 * Runnable that clears Glide's in-memory image cache and then posts a CacheClearedEvent on the
 * default EventBus, so subscribers learn the clear has run.
 */
package app.util;

import android.content.Context;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import app.event.CacheClearedEvent;

public class CacheClearTask implements Runnable {

    public final CacheManager cacheManager;
    public final Context context;

    public CacheClearTask(CacheManager cacheManager, Context context) {
        this.cacheManager = cacheManager;
        this.context = context;
    }

    @Override
    public void run() {
        Glide.get(context).clearMemory();
        // Posted only after clearMemory returns, so a subscriber that receives the event sees the
        // memory cache already cleared.
        EventBus.getDefault().post(new CacheClearedEvent());
    }
}
