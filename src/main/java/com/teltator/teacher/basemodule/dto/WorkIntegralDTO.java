/*
 * Holds one student's points record for an assignment: record id, assignment and student ids, a
 * viewed flag, points from submission time and from correctness, a submission number and a score.
 * Instances are filled either through the setters or through Builder. Builder's with-methods write
 * straight into a single object, which build() hands back.
 */
package com.teltator.teacher.basemodule.dto;

/**
 * @description: 作业积分
 **/

public class WorkIntegralDTO {
    public Long id;

    /**作业id**/
    public Long workId;

    /**学生id**/
    public Long studentId;

    /**是否查看**/
    public boolean seeStatus;

    /**提交时间-提别的积分**/
    public Integer commitIntegral;

    /**正确率-积分**/
    public Integer scoreIntegral;

    /**提交编号**/
    public Integer commitNo;

    /**考试成绩**/
    public Integer workScore;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public boolean isSeeStatus() {
        return seeStatus;
    }

    public void setSeeStatus(boolean seeStatus) {
        this.seeStatus = seeStatus;
    }

    public Integer getCommitIntegral() {
        return commitIntegral;
    }

    public void setCommitIntegral(Integer commitIntegral) {
        this.commitIntegral = commitIntegral;
    }

    public Integer getScoreIntegral() {
        return scoreIntegral;
    }

    public void setScoreIntegral(Integer scoreIntegral) {
        this.scoreIntegral = scoreIntegral;
    }

    public Integer getCommitNo() {
        return commitNo;
    }

    public void setCommitNo(Integer commitNo) {
        this.commitNo = commitNo;
    }

    public Integer getWorkScore() {
        return workScore;
    }

    public void setWorkScore(Integer workScore) {
        this.workScore = workScore;
    }

    /**
     * Each call yields a new Builder wrapping a new, empty record. Builder's constructor is
     * private, so this method is the only way to get one.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Public and final: the reference never changes, but callers can read and change the
         * record through it, before or after build().
         */
        public final WorkIntegralDTO instance;

        private Builder() {
            this.instance = new WorkIntegralDTO();
        }

        /**
         * Returns the same instance every time, not a copy. Calling build() twice gives one shared
         * object, and any later with-call changes records already returned.
         */
        public WorkIntegralDTO build() {
            return this.instance;
        }

        /**
         * Each with-method calls the matching setter and returns this for chaining. Fields that
         * are never set stay null, except seeStatus, which stays false.
         */
        public Builder withId(Long id) {
            this.instance.setId(id);
            return this;
        }

        public Builder withWorkId(Long workId) {
            this.instance.setWorkId(workId);
            return this;
        }

        public Builder withStudentId(Long studentId) {
            this.instance.setStudentId(studentId);
            return this;
        }

        public Builder withSeeStatus(boolean seeStatus) {
            this.instance.setSeeStatus(seeStatus);
            return this;
        }

        public Builder withCommitIntegral(Integer commitIntegral) {
            this.instance.setCommitIntegral(commitIntegral);
            return this;
        }

        public Builder withScoreIntegral(Integer scoreIntegral) {
            this.instance.setScoreIntegral(scoreIntegral);
            return this;
        }

        public Builder withCommitNo(Integer commitNo) {
            this.instance.setCommitNo(commitNo);
            return this;
        }

        public Builder withWorkScore(Integer workScore) {
            this.instance.setWorkScore(workScore);
            return this;
        }
    }
}
