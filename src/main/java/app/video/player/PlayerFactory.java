package app.video.player;

import android.content.Context;

import com.kk.taurus.playerbase.receiver.GroupValue;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

/**
 * Builds the receiver group that PlayerManager's player runs with. The group shares groupValue
 * with its receivers; with null it starts a value set of its own.
 */
public class PlayerFactory {

    public static PlayerFactory instance;

    public static PlayerFactory getInstance() {
        if (instance == null) {
            instance = new PlayerFactory();
        }
        return instance;
    }

    public ReceiverGroup createPlayerConfig(Context context, GroupValue groupValue) {
        return new ReceiverGroup(groupValue);
    }
}
