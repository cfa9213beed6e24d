/*
 * Holds the application's shared codes: Spring profile names, byte status and type codes kept per
 * entity, string keys, device labels and message template codes. Most groups are small byte ranges
 * starting at 0 or 1, and the same number recurs across groups, so a code means something only
 * alongside the field it is stored in. getUserTypeName is the one method, turning a user type byte
 * into a Chinese display label. Some values are shared with other declarations: the guardian index
 * color types alias two global statuses, and RoleConstants repeats the user type numbers.
 */
package com.teltator.teacher.basemodule.global;

public class Constants {
    // Spring中的Profile常量
    public static final String SPRING_PROFILES_ACTIVE_DEV_LOCAL = "dev-local";
    public static final String SPRING_PROFILES_ACTIVE_DEV = "dev";
    public static final String SPRING_PROFILES_ACTIVE_PROD = "prod";
    public static final String SPRING_PROFILES_ACTIVE_UAT = "uat";
    public static final String SPRING_PROFILES_ACTIVE_TEST = "test";

    public static final String APP_ENGLISH_NAME = "chuanerxi";

    /**
     * Declared as boxed Byte rather than byte, so unlike the primitive codes below these are not
     * compile-time constants and cannot appear as case labels in a switch.
     */
    public static final Byte GLOBAL_STATUS_NORMAL = 0;
    public static final Byte GLOBAL_STATUS_DISABLE = 1;
    public static final Byte GLOBAL_STATUS_DELETE = 2;

    public static final byte GLOBAL_EFFECTIVE_STATUS_FALSE = 0;
    public static final byte GLOBAL_EFFECTIVE_STATUS_TRUE = 1;

    /**
     * School types start at 1; no school type here uses 0.
     */
    public static final byte SCHOOL_TYPE_NORMAL = 1;
    public static final byte SCHOOL_TYPE_ORGANIZATION = 2;

    public static final String DEFAULT_PASSWORD = "123456";
    public static final String ADMIN_DEFAULT_PASSWORD = "000000";

    /**
     * User type codes run 0 to 5, with the deprecated assistant type at 6; RoleConstants.ROLE_*
     * holds the same seven numbers in the same order.
     */
    public static final byte USER_TYPE_STUDENT = 0;
    public static final byte USER_TYPE_GUARDIAN = 1;
    public static final byte USER_TYPE_SERVICE = 2;
    public static final byte USER_TYPE_TEACHER = 3;
    public static final byte USER_TYPE_SUPER_ADMIN = 4;
    public static final byte USER_TYPE_ADMIN = 5;

    @Deprecated
    public static final byte USER_TYPE_ASSISTANT = 6;

    /**
     * Chooses the label through a switch over the USER_TYPE_* constants, which works because they
     * are primitive compile-time constants; giving two of them the same value would stop this
     * switch compiling.
     */
    public static String getUserTypeName(byte userType) {
        switch (userType) {
            case USER_TYPE_STUDENT:
                return "学生";
            case USER_TYPE_GUARDIAN:
                return "家长";
            case USER_TYPE_SERVICE:
                return "客服";
            case USER_TYPE_TEACHER:
                return "教师";
            case USER_TYPE_SUPER_ADMIN:
                return "超级管理员";
            case USER_TYPE_ADMIN:
                return "管理员";
            // The deprecated assistant code is still matched, so a stored 6 gets its own label
            // instead of falling to the default branch.
            case USER_TYPE_ASSISTANT:
                return "辅导教师";
            default:
                // Any other code is echoed back after an unknown prefix, for example 7 gives 未知:7
                // and -1 gives 未知:-1, so the method never returns null.
                return String.format("未知:%d", userType);
        }
    }

    public static final byte CLASS_JOIN_STATUS_PENDING = 0;
    public static final byte CLASS_JOIN_STATUS_JOINED = 1;
    public static final byte CLASS_JOIN_STATUS_REJECTED = 2;

    @Deprecated // 已经下线，以后用 CLASS_TYPE_TRAINING 代替
    public static final byte CLASS_TYPE_TEACHING = 1;

    /**
     * These share numbers with the deprecated names around them: NORMAL and
     * CLASS_TYPE_ADMINISTRATIVE are both 0, TRAINING and CLASS_TYPE_TEACHING are both 1, so a
     * stored class type reads the same whichever name wrote it.
     */
    public static final byte CLASS_TYPE_NORMAL = 0;
    public static final byte CLASS_TYPE_TRAINING = 1;

    @Deprecated  // 已经下线了，以后用 CLASS_TYPE_NORMAL 代替
    public static final byte CLASS_TYPE_ADMINISTRATIVE = 0;

    //域名开通状态,正常
    public static final byte CLASS_FREE_TRUE = 1;
    //域名开通状态,欠费
    public static final byte CLASS_FREE_FALSE = 0;

    /**
     * Binding states use the same 0 pending, 1 accepted, 2 refused layout as the class join
     * statuses above.
     */
    public static final byte GUARDIAN_STUDENT_ASSOCIATION_BOUND_STATUS_PENDING = 0;
    public static final byte GUARDIAN_STUDENT_ASSOCIATION_BOUND_STATUS_ALLOW = 1;
    public static final byte GUARDIAN_STUDENT_ASSOCIATION_BOUND_STATUS_REFUSE = 2;

    /**
     * Plain string keys; each value is the camelCase spelling of its constant name.
     */
    public static final String ADMIN_TOKEN = "adminToken";
    public static final String SERVICE_TOKEN = "serviceToken";

    public static final String MACHINE_CODE = "machineCode";
    public static final String USER_AGENT = "userAgent";
    public static final String ACCOUNT = "account";
    public static final String USER_ID = "userId";
    public static final String USER_TYPE = "userType";

    public static final String MESSAGE_TEMPLATE_CODE_VERIFY_CODE = "SMS_168340808";
    public static final String MESSAGE_TEMPLATE_CODE_INVITE = "SMS_172742805";
    public static final String MESSAGE_TEMPLATE_CODE_TUTORIAL_VIOLATION_BOOK = "SMS_187120140";
    public static final String MESSAGE_TEMPLATE_CODE_TUTORIAL_VIOLATION_WORK = "SMS_187120136";

    /**
     * Case and underscores are part of each value, so Android_Phone, iPhone and Phone are all
     * different labels.
     */
    public static final String DEVICE_PHONE = "Phone";
    public static final String DEVICE_PAD = "Pad";
    public static final String DEVICE_ANDROID_PHONE = "Android_Phone";
    public static final String DEVICE_ANDROID_PAD = "Android_Pad";
    public static final String DEVICE_IPHONE = "iPhone";
    public static final String DEVICE_IPAD = "iPad";

    public static final byte GENDER_SECRETLY = 0;
    public static final byte GENDER_MALE = 1;
    public static final byte GENDER_FEMALE = 2;

    /**
     * Feedback types start at 1, as school types do.
     */
    public static final byte FEEDBACK_TYPE_SUGGEST = 1;
    public static final byte FEEDBACK_TYPE_BOOK_MISSING = 2;
    public static final byte FEEDBACK_TYPE_CREATE_SCHOOL_APPLY = 3;

    /**
     * Not independent values: they alias GLOBAL_STATUS_DISABLE (1) and GLOBAL_STATUS_DELETE (2),
     * so editing either global status also changes these color types, and they are boxed Byte as a
     * result.
     */
    public static final Byte GUARDIAN_INDEX_COLOR_TYPE_NORMAL = GLOBAL_STATUS_DISABLE;
    public static final Byte GUARDIAN_INDEX_COLOR_TYPE_WARNING = GLOBAL_STATUS_DELETE;

    //tutorial类型:图片
    public static final byte TUTORIAL_IMAGE_TYPE = 0;
    //tutorial类型:音频
    public static final byte TUTORIAL_VOICE_TYPE = 1;
    //tutorial类型:视频
    public static final byte TUTORIAL_VIDEO_TYPE = 2;
    //tutorial类型:智能批改
    public static final byte TUTORIAL_WISDOM_TYPE = 3;

    //workTemplate来源:服务器
    public static final byte WORK_TEMPLATE_FROM_STATUS_SERVICE = 0;
    //workTemplate来源:老师自定义
    public static final byte WORK_TEMPLATE_FROM_STATUS_TEACHER = 1;

    //tutorial来源:书本
    public static final byte WORK_TUTORIAL_SOURCE_TYPE_BOOK = 1;
    //tutorial来源:作业
    public static final byte WORK_TUTORIAL_SOURCE_TYPE_WORK = 2;

    //作业状态:未发布
    public static final byte WORK_STATUS_UNRELEASED = -1;
    //作业状态:已发布
    public static final byte WORK_STATUS_RELEASED = 0;
    //作业状态:标作中
    public static final byte WORK_STATUS_TEMPLATE_DOING = 1;
    //作业状态:标作完成
    public static final byte WORK_STATUS_TEMPLATE_MATCHED = 2;
    //作业状态:已批改
    public static final byte WORK_STATUS_MARKED = 3;

    /**
     * Start at 1; no work item type uses 0.
     */
    public static final byte WORK_ITEM_TYPE_IMPORT = 1;
    public static final byte WORK_ITEM_TYPE_CUSTOM = 2;

    //workAttachmentSource:教师上传
    public static final byte WORK_ATTACHMENT_SOURCE_TEACHER = 1;
    //workAttachmentSource:服务器转换
    public static final byte WORK_ATTACHMENT_SOURCE_CONVERTED = 2;

    //作业类型:1-普通作业
    public static final byte WORK_TYPE_NORMAL = 1;
    //作业类型:2-错题作业
    public static final byte WORK_TYPE_ERROR = 2;

    //full_release_status:不完整发布
    public static final byte TEMPLATE_PAGE_STATUS_UN_RELEASE = 0;
    //full_release_status:完整发布
    public static final byte TEMPLATE_PAGE_STATUS_RELEASE = 1;

    /**
     * Four template book states numbered 0 to 3; unlike the 0/1 full-release flag above, this set
     * also records being off the shelves and being updated.
     */
    public static final byte TEMPLATE_BOOK_STATUS_DRAFT = 0;
    public static final byte TEMPLATE_BOOK_STATUS_RELEASE = 1;
    public static final byte TEMPLATE_BOOK_STATUS_OFF_SHELVES = 2;
    public static final byte TEMPLATE_BOOK_STATUS_UPDATE = 3;

    /**
     * Marks which relationship is the primary one, using the common 0 false / 1 true pair.
     */
    public static final byte RELATIONSHIP_PRIMARY_STATUS_FALSE = 0;
    public static final byte RELATIONSHIP_PRIMARY_STATUS_TRUE = 1;

    //学生作业状态
    public static final byte STUDENT_WORK_STATUS_UNCOMMITTED = 0;
    /**
     * With STUDENT_WORK_STATUS_UNCOMMITTED above at 0, student work codes run without gaps from 0
     * to 5; the numbers overlap the WORK_STATUS_* codes, which start at -1 for unreleased work, so
     * the two sets are not interchangeable.
     */
    public static final byte STUDENT_WORK_STATUS_COMMITTED = 1;
    public static final byte STUDENT_WORK_STATUS_MATCHED = 2;
    public static final byte STUDENT_WORK_STATUS_MARKED = 3;
    public static final byte STUDENT_WORK_STATUS_UNFINISHED_CORRECTED = 4;
    public static final byte STUDENT_WORK_STATUS_UNCORRECTED = 5;

    /** 练习册时批改未点击批改的状态 */
    public static final byte STUDENT_WORK_PAGE_CORRECTED_STATUS_UNMARKED = 0;
    /**
     * Pairs with the unmarked value 0 above; 1 is the only other page correction state defined.
     */
    public static final byte STUDENT_WORK_PAGE_CORRECTED_STATUS_MATCHED = 1;

    public static final byte IMAGE_REDRESS_STATUS_FALSE = 0;
    public static final byte IMAGE_REDRESS_STATUS_TRUE = 1;

    public static final byte STUDENT_WORK_MATCH_STATUS_FALSE = 0;
    public static final byte STUDENT_WORK_MATCH_STATUS_TRUE = 1;

    //错题资源类型 0 图片，1语音，2视频，3 Word，4 PDF
    public static final byte RESOURCE_TYPE_PICTURE = 0;
    /**
     * The picture, voice and video numbers (0, 1, 2) equal TUTORIAL_IMAGE_TYPE,
     * TUTORIAL_VOICE_TYPE and TUTORIAL_VIDEO_TYPE, but 3 means Word here while the tutorial 3
     * means intelligent correction.
     */
    public static final byte RESOURCE_TYPE_VOICE = 1;
    public static final byte RESOURCE_TYPE_VIDEO = 2;
    public static final byte RESOURCE_TYPE_WORD = 3;
    public static final byte RESOURCE_TYPE_PDF = 4;

    //操作指南阅读记录类型
    public static final byte OPERATING_GUIDE_READING_RECORD_TYPE_CORRECT_WORK = 1;

    //例题纠错状态 0未纠错 1已纠错 2完全正确
    public static final byte EXAMPLE_RECTIFY_UNREVISED = 0;
    public static final byte EXAMPLE_RECTIFY_REVISED = 1;
    public static final byte EXAMPLE_RECTIFY_MASTERED = 2;

    //精批作业中，该作业是否使用了智能批改学生作业
    public static final byte USE_STUDENT_PAGE_CORRECT_FALSE = 0;
    public static final byte USE_STUDENT_PAGE_CORRECT_TRUE = 1;

    //题目符号汇总状态
    public static final byte QUESTION_SIGN_ASSEMBLE_STATUS_FALSE = 0;
    public static final byte QUESTION_SIGN_ASSEMBLE_STATUS_TRUE = 1;

    //辅导资料是否发布到学生
    public static final byte COACHING_RESOURCES_RELEASE_STATUS_FALSE = 0;
    public static final byte COACHING_RESOURCES_RELEASE_STATUS_TRUE = 1;

    public static final byte STUDENT_COACHING__STATUS_FALSE = 0;
    public static final byte STUDENT_COACHING__STATUS_TRUE = 1;

    public static final byte WORK_STUDENT_QUESTION_CORRECT_RESULT_FALSE = 0;
    public static final byte WORK_STUDENT_QUESTION_CORRECT_RESULT_TRUE = 1;

    /**
     * The only int among these byte codes: an upper bound of 10 for the question score ratio.
     */
    public static final int WORK_STUDENT_QUESTION_SCORE_RATIO_MAX = 10;

    /**
     * 书本展示权限
     * <p>
     * 1，自定义公开
     * 2，自定义校内
     */
    public static final byte TEMPLATE_BOOK_VIEW_ACL_ALL = 1;
    /**
     * With ALL at 1 and SCHOOL at 2, 0 is not a defined view scope.
     */
    public static final byte TEMPLATE_BOOK_VIEW_ACL_SCHOOL = 2;

    /** 用户的命名空间 */
    public static final String USER_NAMESPACE_STUDENT = "student";
    public static final String USER_NAMESPACE_GUARDIAN = "guardian";
    public static final String USER_NAMESPACE_MISC = "misc";

    public static final byte WORK_REVIEW_STATUS_PENDING = 0;
    public static final byte WORK_REVIEW_STATUS_REVIEWING = 1;
    public static final byte WORK_REVIEW_STATUS_REVIEWED = 2;

    /**
     * Example question categories 0 to 3; they are separate from the EXAMPLE_RECTIFY_* codes,
     * which reuse 0 to 2 for correction progress.
     */
    public static final byte EXAMPLE_QUESTION_TYPE_WRONG = 0;
    public static final byte EXAMPLE_QUESTION_TYPE_COLLECTED = 1;
    public static final byte EXAMPLE_QUESTION_TYPE_COLLECTED_TEACHER = 2;
    public static final byte EXAMPLE_QUESTION_TYPE_IMPORTANT = 3;

    /** 上传文件类型 */
    public static final byte UPLOAD_FILE_TYPE_TEACHER_RELEASE_WORK = 1;
    /**
     * Upload file types run 1 to 5 without gaps; 0 is not assigned.
     */
    public static final byte UPLOAD_FILE_TYPE_STUDENT_COMMIT_WORK = 2;
    public static final byte UPLOAD_FILE_TYPE_MATCH_SERVER_PROCESSED = 3;
    public static final byte UPLOAD_FILE_TYPE_TEACHER_VOICE_REVIEW = 4;
    public static final byte UPLOAD_FILE_TYPE_TEACHER_UPDATE_WORK_VOICE = 5;


}
