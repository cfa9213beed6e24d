// Stand-in for PlayerBase's ReceiverGroup: the player's cover/controller receivers and the group
// value they share. The stand-in player has no receiver views, so only the value is kept.
package com.kk.taurus.playerbase.receiver;

public final class ReceiverGroup {
    private final GroupValue groupValue;

    public ReceiverGroup(GroupValue groupValue) {
        this.groupValue = groupValue == null ? new GroupValue() : groupValue;
    }

    public GroupValue getGroupValue() {
        return groupValue;
    }
}
