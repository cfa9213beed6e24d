/*
 * Extends V2QuestionSignBase with per-work statistics and per-student data for one question: work
 * and student ids, corrected and right counts, two ratios, the correction record and the question
 * position. It implements Serializable, so Java serialization of an instance succeeds only if each
 * non-null instance field's type is serializable as well; V2WorkStudentQuestionCorrectInfo does
 * implement it.
 */
package com.teltator.teacher.basemodule.dto.v2;

import com.teltator.teacher.model.QuestionPosition;

import java.io.Serializable;

public class V2WorkQuestion extends V2QuestionSignBase implements Serializable {
    public Long workId;
    public Long studentId;
    public Integer correctedCount;
    public Integer rightCount;
    /**
     * avgScoreRatio is a primitive double, so an unset average reads as 0.0, the same as a real
     * zero, while an unset rightRatio reads as null.
     */
    public double avgScoreRatio; // 本题平均得分率
    public Double rightRatio; // 正确率

    public V2WorkStudentQuestionCorrectInfo v2WorkStudentQuestionCorrectInfo; // 批改信息
    public QuestionPosition questionPosition; // 题目截屏
    public Long getWorkId() {
        return workId;
    }
    public void setWorkId(Long workId) {
        this.workId = workId;
    }
    public Long getStudentId() {
        return studentId;
    }
    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }
    public Integer getCorrectedCount() {
        return correctedCount;
    }
    public void setCorrectedCount(Integer correctedCount) {
        this.correctedCount = correctedCount;
    }
    public Integer getRightCount() {
        return rightCount;
    }
    public void setRightCount(Integer rightCount) {
        this.rightCount = rightCount;
    }
    public double getAvgScoreRatio() {
        return avgScoreRatio;
    }
    public void setAvgScoreRatio(double avgScoreRatio) {
        this.avgScoreRatio = avgScoreRatio;
    }
    public Double getRightRatio() {
        return rightRatio;
    }
    public void setRightRatio(Double rightRatio) {
        this.rightRatio = rightRatio;
    }
    public V2WorkStudentQuestionCorrectInfo getV2WorkStudentQuestionCorrectInfo() {
        return v2WorkStudentQuestionCorrectInfo;
    }
    public void setV2WorkStudentQuestionCorrectInfo(V2WorkStudentQuestionCorrectInfo v2WorkStudentQuestionCorrectInfo) {
        this.v2WorkStudentQuestionCorrectInfo = v2WorkStudentQuestionCorrectInfo;
    }
    public QuestionPosition getQuestionPosition() {
        return questionPosition;
    }
    public void setQuestionPosition(QuestionPosition questionPosition) {
        this.questionPosition = questionPosition;
    }
}
