/*
 * Base for every screen here. onCreate runs first: it sends non-splash screens back to the splash
 * screen when the content id is -1 or saved state exists, and otherwise sets the layout, binds
 * views, colours the status bar, joins the EventBus when the class carries RuntimeTypeMarker, and
 * calls initViews, initListener and initData in that order. A touch that lands outside the focused
 * EditText hides the keyboard. Update and finish events are matched against the class's simple
 * name. On O, a translucent window has its orientation unlocked and drops later orientation
 * requests.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import app.event.RuntimeTypeMarker;
import app.event.StringListHolder;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.util.DateUtils;
import app.util.analytics.AnalyticsTracker;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    
    /**
     * Holds this same instance, set first in onCreate, so that ButterKnife.bind and subclasses can
     * pass it wherever an Activity is expected.
     */
    public Activity activity;

    public abstract void initListener ();

    public abstract void initData ();


    /**
     * 处理更新数据事件
     */
    public abstract void handleUpdateData ( UrlListHolder event );

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard ( IBinder token ) {
        // A null token skips the call, so callers may pass straight through whatever
        // getWindowToken returned.
        if ( token != null ) {
            InputMethodManager im = ( InputMethodManager ) getSystemService ( Context.INPUT_METHOD_SERVICE );
            im.hideSoftInputFromWindow ( token, InputMethodManager.HIDE_NOT_ALWAYS );
        }
    }

    /**
     * 判断触摸点是否在输入框外
     */
    public final boolean isTouchOutsideEditText ( View v, MotionEvent event ) {
        // Only a focused EditText counts; a null focus or any other view returns false, which
        // keeps dispatchTouchEvent from reaching currentFocus.getWindowToken on null.
        if ( ( v != null ) && ( v instanceof EditText ) ) {
            int[] leftTop = {0, 0};
            // 获取座标值
            v.getLocationInWindow ( leftTop );
            int left = leftTop [ 0 ];
            int top = leftTop [ 1 ];
            int bottom = top + v.getHeight ( );
            int right = left + v.getWidth ( );
            // The bounds are strict, so a touch exactly on an edge counts as outside: with left
            // 100 and width 200, right is 300, and x = 300 hides the keyboard.
            return ! ( ( event.getX ( ) > left ) && ( event.getX ( ) < right ) && ( event.getY ( ) > top ) && ( event.getY ( ) < bottom ) );
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent ( MotionEvent event ) {
        // Only the finger-down that starts a gesture is checked, so moves and lifts never close
        // the keyboard, and the event is always passed on unchanged.
        if ( event.getAction ( ) == MotionEvent.ACTION_DOWN ) {
            View currentFocus = getCurrentFocus ( );
            if ( isTouchOutsideEditText ( currentFocus, event ) ) {
                hideKeyboard ( currentFocus.getWindowToken ( ) );
            }
        }
        return super.dispatchTouchEvent ( event );
    }

    /**
     * 判断窗口是否半透明的
     */
    public final boolean isTranslucent () {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the Window attribute array by reflection and asks ActivityInfo whether those
            // attributes make the window translucent or floating; any failure along the way is
            // printed and reported as not translucent.
            int [] styleableRes = ( int [] ) Class.forName ( "com.android.internal.R$styleable" ).getField ( "Window" ).get ( null );
            final TypedArray ta = obtainStyledAttributes ( styleableRes );
            Method m = ActivityInfo.class.getMethod ( "isTranslucentOrFloating", TypedArray.class );
            m.setAccessible ( true );
            isTranslucentOrFloating = ( Boolean ) m.invoke ( null, ta );
            ta.recycle ( );
            m.setAccessible ( false );
        } catch ( Exception e ) {
            e.printStackTrace ( );
        }
        return isTranslucentOrFloating;
    }

    /**
     * 解锁屏幕方向
     */
    public final boolean unlockOrientation () {
        try {
            // Sets the private activity info's orientation to unspecified; if the reflection
            // fails, the stack trace is printed and false is returned.
            Field field = Activity.class.getDeclaredField ( "mActivityInfo" );
            field.setAccessible ( true );
            ActivityInfo o = ( ActivityInfo ) field.get ( this );
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible ( false );
            return true;
        } catch ( Exception e ) {
            e.printStackTrace ( );
            return false;
        }
    }

    /**
     * 跳转到闪屏页
     */
    public final void navigateToSplash () {
        Intent intent = new Intent ( this, SplashScreenActivity.class );
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so the splash
        // screen becomes the only one left; finish closes this screen as well.
        intent.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
        startActivity ( intent );
        finish ( );
    }

    @Override
    public void onCreate ( Bundle savedInstanceState ) {

        this.activity = this;

        // Android 8.0 上半透明窗口在 super.onCreate 前解除方向锁定
        if ( Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent ( ) ) {
            unlockOrientation ( );
        }
        super.onCreate ( savedInstanceState );

        // Both returns skip the layout, ButterKnife binding, event registration and all three init
        // hooks, so @BindView fields stay null on these paths. A subclass's own onCreate code
        // after super still runs.
        if ( ! getClass ( ).getSimpleName ( ).equals ( SplashScreenActivity.class.getSimpleName ( ) ) ) {
            // ContentId 为 -1 时跳回启动页
            if ( AnalyticsTracker.getInstance ( ).getContentId ( ) == - 1 ) {
                navigateToSplash ( );
                return;
            }
            Log.e ( "onCreate", "savedInstanceState:" + savedInstanceState );
            // 从保存的状态恢复时同样跳回启动页
            if ( savedInstanceState != null ) {
                navigateToSplash ( );
                return;
            }
        }
        // The layout must be set before binding so that @BindView fields resolve. The white status
        // bar is set here, so a subclass can recolour it after super.onCreate returns.
        setContentView ( getLayoutId ( ) );

        ButterKnife.bind ( activity );

        StatusBarUtils.setColor ( this, Color.WHITE );

        // The same annotation test appears in onDestroy, so registration and unregistration are
        // decided the same way.
        if ( getClass ( ).isAnnotationPresent ( RuntimeTypeMarker.class ) ) {
            EventBus.getDefault ( ).register ( this );
        }
        initViews ( );
        initListener ( );
        initData ( );

    }

    public abstract int getLayoutId ();

    @Override
    public void onDestroy () {
        super.onDestroy ( );
        if ( getClass ( ).isAnnotationPresent ( RuntimeTypeMarker.class ) ) {
            EventBus.getDefault ( ).unregister ( this );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDataEvent ( UrlListHolder event ) {
        Log.e ( getClass ( ).getSimpleName ( ), "更新数据-[" + getClass ( ).getSimpleName ( ) + "] : " + ApiClient.getGson ( ).toJson ( event ) );
        // The event carries a list of class simple names, and handleUpdateData runs only when this
        // class's name is among them; ChangeMobileActivity, for example, posts one naming
        // AccountSettingActivity.
        if ( DateUtils.containsString ( event.getList ( ), getClass ( ).getSimpleName ( ) ) ) {
            handleUpdateData ( event );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivitiesEvent ( StringListHolder event ) {
        // Uses the same name matching as the update event, but a match finishes this screen, so
        // one post can close several screens by their simple names.
        if ( DateUtils.containsString ( event.getItems ( ), getClass ( ).getSimpleName ( ) ) ) {
            activity.finish ( );
        }
    }

    public abstract void initViews ();

    @Override
    public void onPause () {
        super.onPause ( );
        // Every subclass reports each pause and resume to JPush through these two overrides.
        JPushInterface.onPause ( this );
    }

    @Override
    public void onResume () {
        super.onResume ( );
        JPushInterface.onResume ( this );
    }

    /**
     * Android 8.0 上半透明窗口时忽略方向请求
     */
    @Override
    public void setRequestedOrientation ( int requestedOrientation ) {
        // On O, a translucent window ignores every orientation request; this is the same case that
        // onCreate unlocks.
        if ( Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent ( ) )
            return;
        super.setRequestedOrientation ( requestedOrientation );
    }
}
