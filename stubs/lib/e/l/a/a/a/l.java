// Stand-in for PlayerBase's RelationAssist (com.kk.taurus.playerbase.assist.RelationAssist), under
// the name and member names the code uses: g() = getSuperContainer, c(type) = setRenderType,
// a(receiverGroup) = setReceiverGroup, a(listener) = setOnPlayerEventListener, a(handler) =
// setEventAssistHandler, a(container) = attachContainer, i() = isPlaying, c() = destroy. A plain
// player: it keeps its state and its container view and tells the player listener each change,
// but decodes no video.
package e.l.a.a.a;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

import e.l.a.a.d.r;

public class l implements a_2 {
    private static final int IDLE = 0;
    private static final int STARTED = 3;
    private static final int PAUSED = 4;
    private static final int STOPPED = 5;
    private static final int END = 6;

    private final FrameLayout superContainer;
    private ReceiverGroup receiverGroup;
    private r playerListener;
    private c_2 assistHandler;
    private DataSource dataSource;
    private int renderType;
    private int state = IDLE;

    public l(Context context) {
        superContainer = new FrameLayout(context);
    }

    public ViewGroup g() {
        return superContainer;
    }

    public void c(int renderType) {
        this.renderType = renderType;
    }

    public void a(ReceiverGroup receiverGroup) {
        this.receiverGroup = receiverGroup;
    }

    public void a(r listener) {
        this.playerListener = listener;
    }

    public void a(c_2 handler) {
        this.assistHandler = handler;
    }

    public void a(ViewGroup container) {
        if (superContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) superContainer.getParent()).removeView(superContainer);
        }
        if (container != null) {
            container.addView(superContainer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void event(int code) {
        if (playerListener != null) {
            playerListener.a(code, new Bundle());
        }
    }

    @Override
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        state = IDLE;
        event(r.PLAYER_EVENT_ON_DATA_SOURCE_SET);
    }

    @Override
    public void play() {
        if (dataSource != null && state != END) {
            state = STARTED;
            event(r.PLAYER_EVENT_ON_START);
        }
    }

    @Override
    public boolean i() {
        return state == STARTED;
    }

    @Override
    public void pause() {
        if (state == STARTED) {
            state = PAUSED;
            event(r.PLAYER_EVENT_ON_PAUSE);
        }
    }

    @Override
    public void resume() {
        if (state == PAUSED) {
            state = STARTED;
            event(r.PLAYER_EVENT_ON_RESUME);
        }
    }

    @Override
    public void stop() {
        if (state == STARTED || state == PAUSED) {
            state = STOPPED;
            event(r.PLAYER_EVENT_ON_STOP);
        }
    }

    public void c() {
        state = END;
        event(r.PLAYER_EVENT_ON_DESTROY);
        a((ViewGroup) null);
    }
}
