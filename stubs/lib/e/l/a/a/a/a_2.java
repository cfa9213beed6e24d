// Stand-in for PlayerBase's AssistPlay (com.kk.taurus.playerbase.assist.AssistPlay), under the
// name the code uses: a player that plays in a container it is attached to.
package e.l.a.a.a;

import com.kk.taurus.playerbase.entity.DataSource;

public interface a_2 {
    void setDataSource(DataSource dataSource);

    void play();

    boolean i();

    void pause();

    void resume();

    void stop();
}
