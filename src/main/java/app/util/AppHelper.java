/*
 * Static helpers for Android UI and process work: unit conversion, screen metrics, the process
 * name, and building dimmed EasyPopup menus. One application Context is kept in a static field set
 * by init. applyPx, getResources, getDimension and getScreenWidth all read resources through it,
 * so init must run first or those calls throw a NullPointerException. The four popup builders
 * share one setup: right-side animation, focus and outside touch enabled, and a black dim at 0.1.
 * Each then wires views that the given layout must contain under fixed ids.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teltator.teacher.R;
import com.teltator.teacher.view.PopMenuItemView;

import com.zyyoona7.popup.EasyPopup;

import java.util.List;

public class AppHelper {

    /**
     * 像素单位
     *
     * @param px
     * @return 像素
     */
    public static float applyPx(float px) {
        // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so 12f comes back as
        // 12f whatever the display metrics are.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, px,
                getResources().getDisplayMetrics());

    }

    /**
     * Holds the application context rather than the one passed to init, so this static field does
     * not keep an activity alive. It stays null until init runs.
     */
    public static Context appContext;

    /**
     * Depends on appContext, so it throws a NullPointerException if init has not been called.
     */
    public static Resources getResources() {
        return getAppContext().getResources();
    }

    /**
     * 获取dimen里设置的大小
     *
     * @param stringId
     * @return
     */
    public static float getDimension(int stringId) {
        // Takes a dimension resource id, despite the parameter name, and returns its size in
        // pixels for the current display.
        return getResources().getDimension(stringId);
    }


    public static int dpToPx(Context context, float dp) {
        // Rounds by adding 0.5 before the int cast truncates: at density 2.75, 10dp gives 27.5 +
        // 0.5 = 28.0, so 28px. For negative input the cast truncates toward zero, so -1dp at
        // density 2 gives -1.5 and then -1.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void init(Context context) {
        // Stores getApplicationContext() so the same context serves for the life of the process.
        appContext = context.getApplicationContext();
    }

    /**
     * 获取屏幕宽度
     *
     * @return
     */
    public static int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }


    public static Context getAppContext() {
        return appContext;
    }

    public static String getProcessName(Context context) {
        // Matches this process's pid against the running app processes that ActivityManager
        // reports. It returns the first matching name, or an empty string when none matches.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * 收藏点击弹框
     *
     * @param context
     * @param layoutId
     * @param state
     * @param clicks
     * @return
     */
    public static EasyPopup createFavoritePopup(Context context, int layoutId, int state, View.OnClickListener clicks) {
        // apply() finishes building the popup before its content views are looked up below.
        EasyPopup popup = EasyPopup.create()
                .setContentView(context, layoutId)
                .setAnimationStyle(R.style.RightPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.1f)
                .setDimColor(   Color.BLACK)
                .setDimView(null)
                .apply();

        // The layout must contain an ImageView with id ivQuestionState, or the next line throws.
        ImageView iv = popup.findViewById(R.id.ivQuestionState);
        // State 0 shows the unfavorite icon; any other value, such as 1, shows the favorite icon.
        iv.setImageResource(state == 0 ? R.mipmap.icon_unfavorite_question : R.mipmap.icon_favorite_question);

        // The caller's listener fires on the icon only, not on the rest of the popup.
        iv.setOnClickListener(clicks);
        return popup;
    }

    /**
     * 创建弹出框
     *
     * @param context
     * @param popUpId   弹出框 layout Id
     * @param menuId    单个菜单 layout Id
     * @param texts     菜单 文字
     * @param clickLs   点击监听
     * @return
     */
    public static EasyPopup createMenuPopup(Context context, int popUpId, int menuId, List<String> texts, View.OnClickListener clickLs) {
        EasyPopup popup = EasyPopup.create()
                .setContentView(context, popUpId)
                .setAnimationStyle(R.style.RightPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.1f)
                .setDimColor(   Color.BLACK)
                .setDimView(null)
                .apply();
        LinearLayout llMenuContainer = popup.findViewById(R.id.llMenuContainer);
        // Clears any views the layout declares in the container, so the menu holds only the items
        // built below. An empty list leaves it empty.
        llMenuContainer.removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            String t = texts.get(i);
            PopMenuItemView itemView = new PopMenuItemView(context, menuId);
            // The background is picked by position: with three texts, item 0 gets the top
            // selector, item 1 the normal one and item 2 the bottom one.
            int bgResId = R.drawable.bg_corner_pop_menu_normal_selector;
            if (i == 0) {
                bgResId = R.drawable.bg_corner_pop_menu_top_selector;
            } else if (i == texts.size() - 1) {
                bgResId = R.drawable.bg_corner_pop_menu_bottom_selector;
            }
            // Checked after the chain because a lone item is also index 0 and would otherwise get
            // the top selector.
            if (texts.size() == 1) {
                bgResId = R.drawable.bg_corner_pop_menu_one_selector;
            }
            itemView.setTitleAndBg(t, bgResId);
            // The tag is the item's index, so the one shared listener can tell which entry was
            // tapped by reading getTag().
            itemView.setTag(i);
            itemView.setOnClickListener(clickLs);

            // Each item spans the container's width and wraps its own height, with no margins
            // between items.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            itemView.setLayoutParams(params);
            llMenuContainer.addView(itemView);
        }
        return popup;
    }

    /**
     * 创建弹出框（带图标）
     *
     * @param context
     * @param popUpId   弹出框 layout Id
     * @param menuId    单个菜单 layout Id
     * @param texts     菜单 文字
     * @param clickLs   点击监听
     * @return
     */
    public static EasyPopup createIconMenuPopup(Context context, int popUpId, int menuId, List<Integer> texts, List<Integer> resIds, View.OnClickListener clickLs) {
        EasyPopup popup = EasyPopup.create()
                .setContentView(context, popUpId)
                .setAnimationStyle(R.style.RightPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.1f)
                .setDimColor(   Color.BLACK)
                .setDimView(null)
                .apply();
        LinearLayout llMenuContainer = popup.findViewById(R.id.llMenuContainer);
        llMenuContainer.removeAllViews();

        for (int i = 0; i < texts.size(); i++) {
            Integer t = texts.get(i);
            // Icons are optional. resIds may be null or shorter than texts, and items past its end
            // get a null icon; for example, three texts with two icons leave item 2 without one.
            Integer resId = null;
            if (resIds != null && resIds.size() > i) {
                resId = resIds.get(i);
            }
            PopMenuItemView itemView = new PopMenuItemView(context, menuId);
            // Same background choice as createMenuPopup: top for the first item, bottom for the
            // last, normal in between, and the single-item selector when there is only one.
            int bgResId = R.drawable.bg_corner_pop_menu_normal_selector;
            if (i == 0) {
                bgResId = R.drawable.bg_corner_pop_menu_top_selector;
            } else if (i == texts.size() - 1) {
                bgResId = R.drawable.bg_corner_pop_menu_bottom_selector;
            }
            if (texts.size() == 1) {
                bgResId = R.drawable.bg_corner_pop_menu_one_selector;
            }
            itemView.setIconTitleAndBg(resId, t, bgResId);
            itemView.setTag(i);
            itemView.setOnClickListener(clickLs);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            itemView.setLayoutParams(params);
            llMenuContainer.addView(itemView);
        }
        return popup;
    }

    /**
     * 创建删除弹出框
     *
     * @param context
     * @param layoutId
     * @param deleteClickLs
     * @return
     */
    public static EasyPopup createRemovePopup(Context context, int layoutId, View.OnClickListener deleteClickLs) {
        EasyPopup popup = EasyPopup.create()
                .setContentView(context, layoutId)
                .setAnimationStyle(R.style.RightPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.1f)
                .setDimColor(   Color.BLACK)
                .setDimView(null)
                .apply();
        // The layout must contain an ImageView with id ivRemove; only that view gets the delete
        // listener.
        ImageView iv = popup.findViewById(R.id.ivRemove);
        iv.setOnClickListener(deleteClickLs);
        return popup;
    }
}
