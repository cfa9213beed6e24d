// Stand-in for PlayerBase's AssistPlay (com.kk.taurus.playerbase.assist.AssistPlay): a player
// that plays in a container it is attached to.
package com.kk.taurus.playerbase.assist;

import com.kk.taurus.playerbase.entity.DataSource;

public interface AssistPlay {
    void setDataSource(DataSource dataSource);

    void play();

    boolean isPlaying();

    void pause();

    void resume();

    void stop();
}
