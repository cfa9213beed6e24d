/*
 * Holds role codes 0 to 6 that match Constants.USER_TYPE_* one for one; only the Constants copy
 * marks 6 deprecated.
 */
package com.teltator.teacher.basemodule.global;

public final class RoleConstants {

    public static final byte ROLE_STUDENT = 0;
    public static final byte ROLE_GUARDIAN = 1;
    public static final byte ROLE_SERVICE = 2;
    public static final byte ROLE_TEACHER = 3;
    public static final byte ROLE_SUPER_ADMIN = 4;
    public static final byte ROLE_ADMIN = 5;
    public static final byte ROLE_ASSISTANT = 6;
}
