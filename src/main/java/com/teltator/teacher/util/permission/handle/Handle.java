/*
 * Abstract handler for one permission: check reports the permission's current state, and handle
 * does the work for it and calls the supplied callback's onFinish when done.
 */
package com.teltator.teacher.util.permission.handle;

import app.util.permission.PermissionRequest;

public abstract class Handle {
    public interface HandleCallback {
        void onFinish();
    }

    abstract public void handle(PermissionRequest request, String permission, HandleCallback callback);

    abstract public CheckResult check(PermissionRequest request, String permission);

    /**
     * Only Resolve sets IsResolve. Only FinalReject sets IsFinalReject, which lets a plain Reject
     * be told apart from a final one.
     */
    public enum CheckResult {
        Resolve(true, false),
        Reject(false, false),
        FinalReject(false, true);
        public final boolean IsResolve;
        public final boolean IsFinalReject;

        CheckResult(boolean isResolve, boolean isFinalReject) {
            this.IsResolve = isResolve;
            this.IsFinalReject = isFinalReject;
        }
    }
}
