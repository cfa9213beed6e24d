/*
 * Push payload carrying an action code, a student id and name, a work id and a work assignment
 * time held as a String; as a PushExtras it is Serializable. Callers either set the public fields
 * or setters directly, or chain the nested Builder's with methods and finish with build.
 */
package com.teltator.teacher.basemodule.dto.push;

public class JPushActionDTO implements PushExtras {
    public Integer action;
    public Long userId; // 学生id
    public String userName; // 学生姓名
    public Long workId;
    public String workAssignTime; // 作业布置时间

    public static Builder newBuilder(){
        return new Builder();
    }

    public static class Builder{
        /**
         * The builder creates this one object up front and each with call mutates it, so one
         * builder yields one object.
         */
        public final JPushActionDTO instance;
        private Builder(){
            instance = new JPushActionDTO();
        }

        /**
         * Returns the very instance the builder holds, not a copy, so with calls made after build
         * still change the object already handed out.
         */
        public JPushActionDTO build(){
            return instance;
        }

        public Builder withAction(Integer action){
            instance.setAction(action);
            return this;
        }

        public Builder withUserId(Long userId){
            instance.setUserId(userId);
            return this;
        }

        public Builder withUserName(String userName){
            instance.setUserName(userName);
            return this;
        }

        public Builder withWorkAssignTime(String workAssignTime){
            instance.setWorkAssignTime(workAssignTime);
            return this;
        }
    }

    public Integer getAction() {
        return action;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getWorkAssignTime() {
        return workAssignTime;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWorkAssignTime(String workAssignTime) {
        this.workAssignTime = workAssignTime;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

}
