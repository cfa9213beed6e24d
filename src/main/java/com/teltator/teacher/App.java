/*
 * Performs the app's process-wide startup. A static block installs the default pull-to-refresh
 * header and footer factories before any instance is created. onCreate then stores the application
 * context in a static field and runs configuration, push, crash reporting, player-library setup
 * and Baidu statistics in a fixed order. appContext is assigned before everything else because
 * initCrashReport and initStatistics read the static field. AppConfig.initEnvironment runs right
 * after it, ahead of every other step. Heavier AppHelper setup runs on a background executor, and
 * only in the main process.
 */
package com.teltator.teacher;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import app.core.AppConfig;
import app.util.AppHelper;
import app.util.executor.BackgroundExecutor;
import com.kk.taurus.playerbase.config.PlayerLibrary;
import com.kk.taurus.playerbase.record.PlayRecordManager;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 应用全局入口类.
 * <p>
 * 负责应用启动时的全局初始化工作。
 */
public class App extends Application {

    public static boolean debugEnabled = false;

    static {
        //这里加静态代码块，是为了能在应用启动前设置好 SmartRefreshLayout 的全局默认样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, refreshLayout) -> {
            // Each new header tints the refresh layout with white as the primary colour and
            // text_second as the accent colour. Translate makes the header slide along with the
            // content.
            refreshLayout.setPrimaryColorsId(R.color.white, R.color.text_second);
            return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
        });
        // The footer factory mirrors the header one, so pull-to-refresh and load-more share the
        // same colours and movement style.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, refreshLayout) -> {
            refreshLayout.setPrimaryColorsId(R.color.white, R.color.text_second);
            return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
        });
    }

    /**
     * 保存 Application 的上下文引用.
     */
    public static Context appContext;

    /**
     * 返回应用的上下文引用.
     *
     * @return 应用的上下文引用
     */
    public static Context getAppContext() {
        // Returns null until onCreate has run, because the field is only assigned there.
        return appContext;
    }

    /**
     * 初始化应用中所使用的第三方库.
     */
    public final void initLibraries() {
        // All playerbase settings, including the 100-entry record limit, are applied before
        // PlayerLibrary.init, which is called last.
        com.kk.taurus.playerbase.config.PlayerConfig.setUseDefaultNetworkEventProducer(true);

        com.kk.taurus.playerbase.config.PlayerConfig.setPlayRecordState(false);

        PlayRecordManager.RecordConfig.Builder builder = new PlayRecordManager.RecordConfig.Builder();
        builder.setMaxRecordCount(100);
        PlayRecordManager.setRecordConfig(builder.build());

        PlayerLibrary.init(this);
    }

    /**
     * 初始化应用中使用的百度统计功能.
     */
    public final void initStatistics() {
        //设置应用发布渠道
        StatService.setAppChannel(this, AppConfig.getMetaData(App.appContext, "publishType"), true);
        //授权进行日志发送
        StatService.setAuthorizedState(this, true);
        //打开自动追踪 Activity 的统计方式
        StatService.autoTrace(this, true, true);
        //开启调试模式
        StatService.setDebugOn(true);
    }

    /**
     * 初始化应用中所使用的崩溃收集框架.
     */
    public final void initCrashReport() {
        //新建策略对象
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);
        // Version and package name are fixed literals here; they are not read from the installed
        // package at runtime.
        strategy.setAppVersion("V2.3.0.1060");
        // Example: publishType DEV and JPUSH_CHANNEL x give the channel "DEV-x". The debug flag
        // passed below is true only when publishType is exactly "DEV".
        strategy.setAppPackageName("com.example.teacher");
        //渠道由发布方式和推送渠道拼接而成
        strategy.setAppChannel(AppConfig.getMetaData(appContext, "publishType") + "-" + AppConfig.getMetaData(appContext, "JPUSH_CHANNEL"));
        //启动 bugly 崩溃搜集库，仅在 DEV 发布方式下开启调试
        CrashReport.initCrashReport(
                getApplicationContext(),
                "YOUR_BUGLY_APP_ID",
                (AppConfig.getMetaData(this, "publishType").equals("DEV")),
                strategy
        );
    }

    /**
     * 应用启动时的初始化回调方法.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        //初始化应用上下文
        appContext = getApplicationContext();

        //先初始化配置参数，这是后面流程可用的基础
        AppConfig.initEnvironment(appContext);

        //仅在主进程中进行异步初始化
        if (getPackageName().equals(AppHelper.getProcessName(this))) {
            // The lambda runs on the executor's thread, so code after this line cannot assume
            // AppHelper.init has finished. A secondary process skips it entirely.
            BackgroundExecutor.getInstance().execute(() -> AppHelper.init(getApplicationContext()));
        }

        //启动极光推送服务
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        //禁用极光推送的崩溃搜集功能，避免处理多个崩溃搜集库情况
        JPushInterface.stopCrashHandler(this);

        //初始化应用的崩溃搜集功能
        initCrashReport();

        //初始化应用内所使用的第三方库或插件
        initLibraries();

        //初始化应用内使用的统计功能
        initStatistics();
    }
}
