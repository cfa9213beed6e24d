/*
 * Holds one student's row of work data as a Serializable bean: id, name, image string, two int
 * state codes, a float score, a reason text and four boolean flags. Every field is public and also
 * has a getter and setter, so code may use either. UnStudentWorkVo keeps a list of these and is
 * passed whole through an Intent extra, which needs this class to be Serializable as well.
 */
package com.teltator.teacher.work_detail;

import java.io.Serializable;

public class StudentWorkDetailVo implements Serializable {
    /**
     * Boxed Long, so it may be null, while the primitive fields default to 0 or false.
     */
    public Long id;
    public String name;
    public int errorState;
    public String img;
    public int state;
    public float scroe;
    public String reason;
    public boolean rejectedStatus;
    public boolean submitStatus;

    public boolean isMakeUp;//是否补交
    public boolean isFinishCorrect;//是否完成批改

    public int getErrorState() {
        return errorState;
    }

    public Long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getReason() {
        return reason;
    }

    public float getScroe() {
        return scroe;
    }

    public int getState() {
        return state;
    }

    /**
     * The accessors for isFinishCorrect and isMakeUp drop the field's "is" prefix, so bean-style
     * tools see the properties finishCorrect and makeUp while the public fields keep their
     * prefixed names.
     */
    public boolean isFinishCorrect() {
        return isFinishCorrect;
    }

    public boolean isMakeUp() {
        return isMakeUp;
    }

    public boolean isRejectedStatus() {
        return rejectedStatus;
    }

    public boolean isSubmitStatus() {
        return submitStatus;
    }

    public void setErrorState(int errorState) {
        this.errorState = errorState;
    }

    public void setFinishCorrect(boolean finishCorrect) {
        isFinishCorrect = finishCorrect;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMakeUp(boolean makeUp) {
        isMakeUp = makeUp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRejectedStatus(boolean rejectedStatus) {
        this.rejectedStatus = rejectedStatus;
    }

    public void setScroe(float scroe) {
        this.scroe = scroe;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubmitStatus(boolean submitStatus) {
        this.submitStatus = submitStatus;
    }
}
