package com.teltator.teacher.model;

/**
 * <p>Title:QuestionPosition
 */
public enum QuestionPosition {
    /**
     * 题目位置的默认值
     */
    QuestionPositionDefault,
    /**
     * 题目位于试卷左侧
     */
    QuestionPositionLeft,
    /**
     *题目位于试卷右侧
     */
    QuestionPositionRight;
}
