/*
 * Push payload shaped like JPushActionDTO without the assignment time: an action code, a student
 * id and name and a work id, Serializable through PushExtras. Its nested Builder has a with method
 * for each of the four fields, each calling the matching setter and returning the builder for
 * chaining.
 */
package com.teltator.teacher.basemodule.dto.push;

public class JPushCoachingResourcesUpdateDTO implements PushExtras {
    public Integer action;
    public Long userId; // 学生id
    public String userName; // 学生姓名
    public Long workId;

    public static JPushCoachingResourcesUpdateDTO.Builder newBuilder(){
        return new JPushCoachingResourcesUpdateDTO.Builder();
    }

    public static class Builder{
        /**
         * Created once in the private constructor; outside this class newBuilder is the way to
         * obtain a Builder, so each builder owns exactly one instance.
         */
        public final JPushCoachingResourcesUpdateDTO instance;
        private Builder(){
            instance = new JPushCoachingResourcesUpdateDTO();
        }

        /**
         * Hands back that same instance, so calling build twice gives one object and later with
         * calls keep mutating it.
         */
        public JPushCoachingResourcesUpdateDTO build(){
            return instance;
        }

        public JPushCoachingResourcesUpdateDTO.Builder withAction(Integer action){
            instance.setAction(action);
            return this;
        }

        public JPushCoachingResourcesUpdateDTO.Builder withUserId(Long userId){
            instance.setUserId(userId);
            return this;
        }

        public JPushCoachingResourcesUpdateDTO.Builder withUserName(String userName){
            instance.setUserName(userName);
            return this;
        }

        public JPushCoachingResourcesUpdateDTO.Builder withWorkId(Long workId){
            instance.setWorkId(workId);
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

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

}
