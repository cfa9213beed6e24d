/*
 * Holds the teacher app's shared static state and helpers. initEnvironment reads manifest
 * meta-data into the base URLs and version strings, and the URL builders and buildHeaders then
 * read those fields, so it has to run first. The static fields also hold the signed-in user,
 * teacher and token, plus Glide request presets. TeacherInfoCallback writes the teacher in, and
 * logout and clearLoginInfo null the session fields and their saved preferences before opening the
 * login screen. The remaining methods build OSS resource URLs and external-storage paths, and
 * format dates and subject names for display.
 */
package app.core;

import androidx.constraintlayout.solver.widgets.Rectangle;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.teltator.teacher.App;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.LoginActivity;
import com.teltator.teacher.basemodule.dto.ExampleQuestionDTO;
import com.teltator.teacher.basemodule.dto.QuestionSignDTO;
import com.teltator.teacher.basemodule.dto.SubjectDTO;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.teltator.teacher.basemodule.dto.TeacherDTO;
import com.teltator.teacher.basemodule.dto.UserDTO;
import com.teltator.teacher.basemodule.global.TokenInfo;
import com.teltator.teacher.home.MainActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestManager;

import app.event.StringListHolder;
import app.http.ApiClient;
import app.http.SimpleCallback;
import app.util.DateUtils;
import app.util.DeviceIdUtil;
import app.util.PreferenceUtil;
import app.util.ToastHelper;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppConfig {

  /** App Cache Dir */
  public static String appCacheDir;

  /** Api Base Url */
  public static String apiBaseUrl;

  /** Web Base Url */
  public static String webBaseUrl;

  /** Oss Base Url */
  public static String ossBaseUrl;

  /** App Version */
  public static String clientVersion = "";
  /**
   * Both version strings start empty, so buildHeaders puts empty strings rather than null into its
   * header map if it runs before initEnvironment.
   */
  public static String apiVersion = "";

  /** 用户协议页面 */
  public static String protocolPageUrl;

  /** 隐私政策页面 */
  public static String privacyPageUrl;

  /** 帮助页面 */
  public static String helpPageUrl;

  /** Sharing Preference */
  public static final String PREF_TOKEN_INFO = "token";
  /**
   * clearLoginInfo writes null under each of these four preference keys.
   */
  public static final String PREF_CURRENT_USER = "current_user";
  public static final String PREF_CURRENT_TEACHER = "current_teacher";
  public static final String PREF_SAVE_WORK = "save_work";

  /**
   * Session fields; clearLoginInfo sets all three to null, so code running after logout must
   * handle null even though user and teacher start as empty objects.
   */
  public static TokenInfo tokenInfo;
  public static UserDTO currentUser = new UserDTO();
  public static TeacherDTO currentTeacher = new TeacherDTO();
  public static TeacherClassDTO currentClass = null;
  public static List<ExampleQuestionDTO> exampleQuestions = null;

  /** 设备标识 */
  public static String deviceType;
  /**
   * Filled on the first getDeviceId call and reused after that.
   */
  public static String deviceId;
  /**
   * Time in milliseconds of the last click that isFastClick accepted.
   */
  public static long lastClickTime;

  /** loadingOptions */
  public static final com.bumptech.glide.request.RequestOptions loadingOptions = new com.bumptech.glide.request.RequestOptions()
      .placeholder(R.mipmap.loading)
      .diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.load_fail);

  /** emptyOptions */
  public static final com.bumptech.glide.request.RequestOptions emptyOptions = new com.bumptech.glide.request.RequestOptions()
      .skipMemoryCache(false)
      .diskCacheStrategy(DiskCacheStrategy.ALL)
      .placeholder(R.mipmap.empty)
      .error(R.mipmap.load_fail);

  /** loadingCropOptions */
  public static final com.bumptech.glide.request.RequestOptions loadingCropOptions = new com.bumptech.glide.request.RequestOptions()
      .placeholder(R.mipmap.loading)
      .skipMemoryCache(true)
      .diskCacheStrategy(DiskCacheStrategy.NONE)
      .error(R.mipmap.load_fail);

  /** loadingFitOptions */
  public static final com.bumptech.glide.request.RequestOptions loadingFitOptions = new com.bumptech.glide.request.RequestOptions()
      .placeholder(R.mipmap.loading)
      .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
      .error(R.mipmap.load_fail);

  /** loadingCenterOptions */
  public static final com.bumptech.glide.request.RequestOptions loadingCenterOptions = new com.bumptech.glide.request.RequestOptions()
      .placeholder(R.mipmap.loading)
      .skipMemoryCache(true)
      .diskCacheStrategy(DiskCacheStrategy.NONE)
      .error(R.mipmap.load_fail);

  /** avatarOptions */
  public static final com.bumptech.glide.request.RequestOptions avatarOptions = new com.bumptech.glide.request.RequestOptions()
      .placeholder(R.mipmap.avatar_default)
      .error(R.mipmap.avatar_default);

  /** defaultUserOptions */
  public static final com.bumptech.glide.request.RequestOptions defaultUserOptions = new com.bumptech.glide.request.RequestOptions()
      .placeholder(R.mipmap.icon_big_defaulet_user)
      .error(R.mipmap.icon_big_defaulet_user);

  /**
   * Maps subject codes 1–11 to their icons, and null or any other code to the generic drawable;
   * for example 8 gives the physics icon and 12 gives the fallback.
   */
  public static int getSubjectIconRes(Integer role) {
    if (role == null) {
      return R.drawable.subject_other;
    }
    switch (role) {
      case 1:
        return R.mipmap.subject_chinese;
      case 2:
        return R.mipmap.subject_math;
      case 3:
        return R.mipmap.subject_english;
      case 4:
        return R.mipmap.subject_politics;
      case 5:
        return R.mipmap.subject_history;
      case 6:
        return R.mipmap.subject_geography;
      case 7:
        return R.mipmap.subject_biology;
      case 8:
        return R.mipmap.subject_physics;
      case 9:
        return R.mipmap.subject_chemistry;
      case 10:
        return R.mipmap.subject_computer;
      case 11:
        return R.mipmap.subject_art;
    }
    return R.drawable.subject_other;
  }

  // 角色组合：同时含3和6返回1，只含3返回3，只含6返回6，否则返回0
  public static int getSubjectFlag(Set<Byte> roles) {
    if (roles == null || roles.size() == 0) {
      return 0;
    }
    // Only the presence of 3 and 6 matters and other roles are ignored, so {2, 6} gives 6 and {2,
    // 5} gives 0.
    if (containsByte(roles, (byte) 3) && containsByte(roles, (byte) 6)) {
      return 1;
    } else if (containsByte(roles, (byte) 3) && !containsByte(roles, (byte) 6)) {
      return 3;
    } else if (!containsByte(roles, (byte) 3) && containsByte(roles, (byte) 6)) {
      return 6;
    }
    return 0;
  }

  /**
   * Linear scan in which each element is unboxed for ==, so a null element in the set throws
   * NullPointerException.
   */
  public static boolean containsByte(Set<Byte> bytes, byte value) {
    for (Byte b : bytes) {
      if (b == value) {
        return true;
      }
    }
    return false;
  }

  /**
   * Parses the JSON as a list of signs and returns the first one whose serial number equals
   * number.
   */
  public static QuestionSignDTO findQuestionSign(String json, int number) {
    try {
      List<QuestionSignDTO> dto = ApiClient
          .getGson().fromJson(json, new QuestionSignListType().getType());
      for (QuestionSignDTO sign : dto) {
        if (sign.getSerialNumber() == number) {
          return sign;
        }
      }
    } catch (Exception ex) {
      // Any exception from parsing or scanning is printed and swallowed, so null means either no
      // match or unreadable input.
      ex.printStackTrace();
    }
    return null;
  }

  /**
   * When no sign matches, falls back to a 100×40 rectangle at the origin, so callers always get a
   * non-null Rectangle.
   */
  public static Rectangle getQuestionSignRect(String preScoreDetail, int i) {
    QuestionSignDTO sign = findQuestionSign(preScoreDetail, i);
    if (sign != null) {
      return buildRect(sign);
    } else {
      Rectangle rect = new Rectangle();
      rect.setBounds(0, 0, 100, 40);
      return rect;
    }
  }

  public static Rectangle buildRect(QuestionSignDTO sign) {
    Rectangle rect = new Rectangle();
    // Copies the sign's values straight into setBounds without checking that width and height are
    // positive.
    rect.setBounds(sign.getLeftPoint(), sign.getTopPoint(), sign.getWidth(), sign.getHeight());
    return rect;
  }

  public static Byte getStageCode(Long clazzNameId) {
    // Ids 1–6 give 1, ids 7–12 give 2, and any other id also gives 1; for example 8 → 2 and 13 →
    // 1. The Long is unboxed, so null throws.
    if (clazzNameId >= 1 && clazzNameId <= 6) {
      return (byte) 1;
    } else if ((clazzNameId >= 7 && clazzNameId <= 9)
        || (clazzNameId >= 10 && clazzNameId <= 12)) {
      return (byte) 2;
    }
    return (byte) 1;
  }

  /**
   * Decides whether two dates fall on the same day by comparing their formatChineseDate strings,
   * so the result depends on which fields that formatter prints.
   */
  public static boolean isSameDay(Date createdAt, Date now) {
    String date1 = DateUtils.formatChineseDate(createdAt);
    String date2 = DateUtils.formatChineseDate(now);
    return date1.equals(date2);
  }

  public static Integer getVersionCode(Context ctx) {
    try {
      PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
      // 0 stands for both a missing package info and a lookup failure.
      if (pi == null) {
        return 0;
      }
      // 请注意，这里用的是 versionCode
      return pi.versionCode;
    } catch (PackageManager.NameNotFoundException ex) {
      ex.printStackTrace();
    }
    return 0;
  }

  public static String getVersionName(Context ctx) {
    try {
      PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
      if (pi == null) {
        return "Unknown";
      }
      return pi.versionName;
    } catch (PackageManager.NameNotFoundException ex) {
      ex.printStackTrace();
    }
    return "Unknown";
  }

  /**
   * Reads a string from the manifest's application meta-data. It returns an empty string only when
   * the package lookup fails; a missing key gives null from Bundle.getString.
   */
  public static String getMetaData(Context ctx, String key) {
    try {
      ApplicationInfo appInfo = ctx.getPackageManager()
          .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
      Bundle metaData = appInfo.metaData;
      return metaData.getString(key);
    } catch (PackageManager.NameNotFoundException ex) {
      ex.printStackTrace();
    }
    return "";
  }

  /** 初始化系统环境 */
  public static void initEnvironment(Context ctx) {
    // A String switch on null throws NullPointerException, so publishType must exist in the
    // meta-data. Any value other than DEMO, DEV or PROD leaves every URL field unset.
    String type = AppConfig.getMetaData(ctx, "publishType");
    AppConfig.clientVersion = AppConfig.getMetaData(ctx, "publishClientVersion");
    AppConfig.apiVersion = AppConfig.getMetaData(ctx, "publishApiVersion");

    switch (type) {
      case "DEMO":

        apiBaseUrl = "https://demoapi.example";
        webBaseUrl = "https://demo.example";
        ossBaseUrl = "https://files-dev.example/";
        // DEMO and DEV build the page URLs from webBaseUrl, so these lines must come after it is
        // assigned.
        protocolPageUrl = webBaseUrl + "/static-pages/protocol.html";
        privacyPageUrl = webBaseUrl + "/static-pages/private.html";
        helpPageUrl = webBaseUrl + "/static-pages/help_teacher.html";
        break;

      case "DEV":

        apiBaseUrl = "https://devapi.example";
        webBaseUrl = "https://dev.example";
        ossBaseUrl = "https://files-dev.example/";
        protocolPageUrl = webBaseUrl + "/static-pages/protocol.html";
        privacyPageUrl = webBaseUrl + "/static-pages/private.html";
        helpPageUrl = webBaseUrl + "/static-pages/help_teacher.html";
        break;

      case "PROD":

        // PROD also clears ApiClient.enabled, and its page URLs come from a separate static host
        // instead of webBaseUrl.
        ApiClient.enabled = false;
        apiBaseUrl = "https://api.example";
        webBaseUrl = "https://web.example";
        ossBaseUrl = "https://files-prod.example/";
        protocolPageUrl = "https://static-pages.example/protocol.html";
        privacyPageUrl = "https://static-pages.example/private.html";
        helpPageUrl = "https://static-pages.example/help_teacher.html";
        break;
    }
  }

  public static void ensureDir(String dir) {
    /** 创建文件夹 */
    File f0 = new File(dir);
    boolean result0;
    // Creates the directory and any missing parents only when it is absent. A failed mkdirs is
    // only logged, so callers still get their path back.
    if (!f0.exists()) {
      //按照指定的路径创建文件夹
      result0 = f0.mkdirs();
      Log.e("TAG", !result0 ? "文件夹创建失败" : "文件夹创建成功");
    }
  }

  /**
   * Gives the current user's role flag (0, 1, 3 or 6), and 0 once logout has nulled currentUser.
   */
  public static int getCurrentUserRole() {
    if (currentUser != null) {
      return getSubjectFlag(currentUser.getRoles());
    }
    return 0;
  }

  public static String formatMessageTime(Date time) {
    String full = DateUtils.formatMonthDayTimeCompact(time);
    String today = DateUtils.formatChineseDate(new Date());
    String check = DateUtils.formatChineseDate(time);
    String hm = DateUtils.formatTime(time);
    // Today's times become 今天 plus the formatTime output; other days get the compact
    // month-day-time form.
    if (check.equals(today)) {
      return "今天" + " " + hm;
    } else {
      return full;
    }
  }

  /**
   * Same day test as formatMessageTime, but it pairs 今天 or the month-day string with the weekday
   * name.
   */
  public static String formatDateTime(Date time) {
    String today = DateUtils.formatChineseDate(new Date());
    String check = DateUtils.formatChineseDate(time);
    String date = DateUtils.formatMonthDay(time);
    String dayOfWeek = DateUtils.weekdayName(time);
    if (check.equals(today)) {
      return "今天" + " " + dayOfWeek;
    } else {
      return date + " " + dayOfWeek;
    }
  }

  public static String formatDate(Date date, String course) {
    String month = DateUtils.formatMonthDay(date);
    String today = DateUtils.formatMonthDay(new Date());
    // Only month-day strings are compared, so the same month and day in another year also gets the
    // 今日 prefix.
    if (month.equals(today)) {
      return "今日" + course;
    } else {
      return month + course;
    }
  }

  /**
   * The Device header uses the application context, and the two version headers come from
   * initEnvironment.
   */
  public static Map<String, String> buildHeaders(String token) {
    Map<String, String> dto = new HashMap<>();
    dto.put("Device", getDeviceType(App.getAppContext()));
    dto.put("X-Api-Version", AppConfig.apiVersion);
    dto.put("X-Client-Version", AppConfig.clientVersion);
    // Authorization is added only for a non-null token and is sent exactly as given.
    if (token != null) {
      dto.put("Authorization", token);
    }
    return dto;
  }

  /**
   * The device type is fixed on first use and cached in deviceType.
   */
  public static String getDeviceType(Context ctx) {
    if (deviceType == null) {
      deviceType = "Android_Phone";
    }
    return deviceType;
  }

  /**
   * The id comes from DeviceIdUtil once per process and is then cached.
   */
  public static String getDeviceId(Context ctx) {
    if (deviceId == null) {
      deviceId = DeviceIdUtil.getDeviceUuid(ctx);
    }
    return deviceId;
  }

  public static void loadAvatar(Context ctx, ImageView imageView) {
    if (currentUser != null && !TextUtils.isEmpty(currentUser.getAvatarUrl())) {
      String url = buildAvatarUrl(currentUser.getAvatarUrl());
      RequestManager builder = Glide.with(ctx);
      // applyDefaultRequestOptions changes the defaults of the RequestManager for this context, so
      // it affects later loads too, not just this one.
      builder.applyDefaultRequestOptions(avatarOptions);
      builder.load(url).into(imageView);
    } else {
      // With no user or no avatar path, shows the default avatar directly without a network load.
      imageView.setImageResource(R.mipmap.avatar_default);
    }
  }

  /**
   * Adds OSS processing for quality 80 and JPEG output; "a/b.png" becomes ossBaseUrl +
   * "a/b.png?x-oss-process=image/quality,q_80/format,jpg". The path must not carry a query of its
   * own.
   */
  public static String buildAvatarUrl(String avatarPath) {
    return AppConfig.ossBaseUrl + avatarPath
        + "?x-oss-process=image/quality,q_80/format,jpg";
  }

  public static String getRootDir() {
    String dir =
        Environment.getExternalStorageDirectory()
            .getPath()
            + File.separator
            + "teacher_android";
    // Every call checks for the directory again, and each subdirectory getter calls this and then
    // ensures its own level, so both levels exist.
    ensureDir(dir);
    return dir;
  }

  public static String getVoicesDir() {
    String dir = getRootDir() + File.separator + "voices";
    ensureDir(dir);
    return dir;
  }

  public static String getImagesDir() {
    String dir = getRootDir() + File.separator + "images";
    ensureDir(dir);
    return dir;
  }

  public static String getFeedbackDir() {
    String dir = getRootDir() + File.separator + "feedback";
    ensureDir(dir);
    return dir;
  }

  /**
   * The file is placed in the images directory and named "feedback" + stamp + ".jpg", so two calls
   * that get the same stamp return the same path.
   */
  public static String newFeedbackImagePath() {
    String stamp = DateUtils.formatFileStamp(new Date());
    return getImagesDir() + File.separator + "feedback" + stamp + ".jpg";
  }

  public static String getApkDir() {
    String dir = getRootDir() + File.separator + "apk";
    ensureDir(dir);
    return dir;
  }

  /**
   * Every configured ossBaseUrl ends in "/", so relative paths passed here should not start with
   * one.
   */
  public static String toOssUrl(String relativePath) {
    return AppConfig.ossBaseUrl + relativePath;
  }

  public static String getResourceUrl(String relativePath) {
    return AppConfig.ossBaseUrl + relativePath;
  }

  /**
   * Height comes before width in the arguments to match h_ then w_; ("a.jpg", 300, 200) gives
   * "a.jpg?x-oss-process=image/resize,m_lfit,h_200,w_300" after the base URL.
   */
  public static String buildImageUrl(String relativePath, int width, int height) {
    return String.format(
        "%s%s?x-oss-process=image/resize,m_lfit,h_%d,w_%d",
        AppConfig.ossBaseUrl,
        relativePath,
        height,
        width);
  }

  public static String getSmallImagePath() {
    return getImagesDir() + File.separator + "small.jpg";
  }

  public static String getIconPath() {
    return AppConfig.getImagesDir() + File.separator + "icon.jpg";
  }

  public static String getApkPath() {
    return getApkDir() + File.separator + "teacher_android.apk";
  }

  /**
   * Seconds are converted to milliseconds for t_, so second 3 gives t_3000.
   */
  public static String buildVideoSnapshotUrl(String videoUrl, int second) {
    return String.format(
        "%s%s?x-oss-process=video/snapshot,t_%d,f_png",
        AppConfig.ossBaseUrl,
        videoUrl,
        second * 1000);
  }

  /**
   * Builds a crop URL from the left/top offset and the size; (10, 20, 100, 50) gives
   * "crop,x_10,y_20,w_100,h_50".
   */
  public static String buildCropImageUrl(
      String url, int left, int top, int width, int height) {
    return String
        .format(
            "%s%s?x-oss-process=image/crop,x_%d,y_%d,w_%d,h_%d",
            AppConfig.ossBaseUrl,
            url,
            left,
            top,
            width,
            height);
  }

  public static String formatSubjects(Context context, List<SubjectDTO> subjectNames) {
    StringBuilder teaches = new StringBuilder();
    if (subjectNames != null) {
      for (SubjectDTO teach : subjectNames) {
        // Puts 、 only between names; for example [Math, Physics] becomes "Math、Physics".
        if (teaches.length() != 0) {
          teaches.append("、");
        }
        teaches.append(teach.getName());
      }
    }
    // A null or empty list, or names that are all empty, gives the localized "none" string.
    if (TextUtils.isEmpty(teaches.toString())) {
      return context.getString(R.string.user_info_subject_none);
    } else {
      return teaches.toString();
    }
  }

  public static void clearStackExceptMain() {
    List<String> whiteList = Arrays.asList(LoginActivity.class.getSimpleName(),
        MainActivity.class.getSimpleName());
    // Posts the simple names of the login and main activities on the default EventBus, so a
    // subscriber outside this class can act on the activities not in that list.
    org.greenrobot.eventbus.EventBus.getDefault().post(new StringListHolder(whiteList));
  }

  public static boolean isFastClick() {
    long time = System.currentTimeMillis();
    // A click within 500 ms of the last accepted click is reported without moving lastClickTime.
    // With taps at 0, 400 and 800 ms, the first and third are accepted.
    if (time - lastClickTime < 500) {
      return true;
    }
    lastClickTime = time;
    return false;
  }

  /**
   * Returns the stored token, which is null before login and after clearLoginInfo.
   */
  public static TokenInfo getTokenInfo() {
    if (tokenInfo == null) {
      new TokenInfo();
    }
    return tokenInfo;
  }

  /**
   * 请求教师信息，未登录时跳转到登录页面
   *
   */
  public static void loadTeacher(final Activity ctx, boolean showToast, SimpleCallback callback) {
    // Without a token it logs out instead of fetching, and the callback is never run.
    if (tokenInfo == null) {
      logout(ctx, null);
      return;
    }
    // TeacherInfoCallback stores the fetched teacher and runs callback when the request completes.
    ApiClient.getInstance().fetchCurrentTeacher(new TeacherInfoCallback(ctx, true, ctx,
        callback));
  }

  /** Runs callback once the teacher is read: at once, or after loadTeacher when none is yet (a fresh login). */
  public static void withTeacher(final Activity ctx, SimpleCallback callback) {
    if (currentTeacher == null || currentTeacher.getId() == null) {
      loadTeacher(ctx, false, callback);
    } else {
      callback.onDone();
    }
  }

  /**
   * 统一处理token异常
   *
   * @param ctx 调用Activity
   * @param message 错误消息
   */
  public static void handleError(Activity ctx, Integer code, String message) {
    // 认证未通过
    if (code == 401) {
      // On 401 this asks the server to log out and clears local data; logout then clears it again
      // and opens login with the message. Other codes only show the message as an error toast.
      clearSessionAndLogout(ctx);
      AppConfig.logout(ctx, message);
    } else {
      ToastHelper.showError(ctx, message);
    }
  }

  /**
   * 请求登出
   *  @param ctx 调用Activity
   * @param message 消息(可选，传给登录页面)
   */
  public static void logout(Activity ctx, String message) {
    // Order: the whitelist event is posted first, then session data is cleared, then the login
    // screen starts with an optional message that may be null.
    clearStackExceptMain();
    clearLoginInfo(ctx);
    LoginActivity.start(ctx, message);
  }

  /** 清除登录信息 */
  public static void clearLoginInfo(Activity ctx) {
    // 清除数据
    currentUser = null;
    // Each session field is cleared both in memory and in its saved preference; the saved work
    // entry is cleared as well.
    PreferenceUtil.putObject(ctx, PREF_CURRENT_USER, null);
    currentTeacher = null;
    PreferenceUtil.putObject(ctx, PREF_CURRENT_TEACHER, null);
    PreferenceUtil.putObject(ctx, PREF_SAVE_WORK, null);
    tokenInfo = null;
    PreferenceUtil.putObject(ctx, PREF_TOKEN_INFO, null);
  }

  public static void clearSessionAndLogout(Activity ctx) {
    // clearLoginInfo runs right after issuing the logout request and does not depend on its
    // result.
    ApiClient.getInstance().logout(new EmptyCallback(ctx, true));
    clearLoginInfo(ctx);
  }
}
