/*
 * Packs three code families for work tutorials, pick state, source type and scan status, into one
 * enum whose constants each wrap a Byte.
 */
package com.teltator.teacher.basemodule.global;

public enum  WorkTutorialEnum {

    /**
     * 参数的作用，是否被提交待批改
     */
    TUTORIAL_PICKED((byte) 1),
    /**
     * 参数的作用，未被提交待批改
     */
    TUTORIAL_NOT_PICKED((byte) 0),

    /** workTutorial的来源，练习册 */
    TUTORIAL_SOURCE_TYPE_PRACTICE((byte) 1),
    TUTORIAL_SOURCE_TYPE_WORK((byte) 2),

    /** 等待检测 */
    TUTORIAL_SCAN_STATUS_WAIT((byte) 0),
    /** 内容安全 */
    TUTORIAL_SCAN_STATUS_SAFE((byte) 1),
    /** 内容不安全，已经屏蔽 */
    TUTORIAL_SCAN_STATUS_ILLEGAL((byte) 2),
    /** 内容正在检测中 */
    TUTORIAL_SCAN_STATUS_GOING_ON((byte) 3);

    /**
     * Values repeat across families: TUTORIAL_PICKED, TUTORIAL_SOURCE_TYPE_PRACTICE and
     * TUTORIAL_SCAN_STATUS_SAFE are all 1, so a byte cannot be mapped back to one constant.
     */
    public Byte value;

    WorkTutorialEnum(Byte value) {
        this.value = value;
    }

    public Byte getValue() {
        return value;
    }

    /**
     * Enum constants are single shared instances, so this changes the value seen everywhere that
     * constant is used.
     */
    public void setValue(Byte value) {
        this.value = value;
    }
}
