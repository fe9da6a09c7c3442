/*
 * Sends log messages to logcat and, for some calls, to an append-only file written on a background
 * thread. init must run first: it stores the logcat switch, creates the Gson used by the Json
 * variants, and starts a HandlerThread whose looper drives the MyDiskLogStrategy writer. The v, d,
 * i and w methods reach logcat only when the switch is on, while e, iw, iwJson, writeJson and
 * write also pass their text to the file writer whatever the switch. Each entry is tagged and
 * stamped from the first stack frame outside this class, so the calling class, method and line
 * appear in the output.
 */
package com.renbezo.customize.easysmartscreen.utils;

import android.content.Context;
import android.os.HandlerThread;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * LOG工具类
 */
public class L {

    /**
     * 全局log
     */
    public  static  int mLogId = 0;

    /**
     * Set only by init; while false, logcat output is suppressed but file writes still happen.
     */
    private static boolean isLog;
    private static String TAG = "TagOther";

    /**
     * 默认日志文件的名字
     */
    public static final String FILE_NAME = "logs.txt";

    /**
     * 日志文件的存放路径
     */
    public static String sLogPath;

    /**
     * 日志的最大大小
     */
    private static int MAX_BYTES = 1024 * 1024 * 2; // 2MB

    private static Gson mGson;
    /**
     * Stays null until init, and while it is null, file entries are dropped without error.
     */
    private static MyDiskLogStrategy myDiskLogStrategy;
    private static HandlerThread mHandlerThread;

    public static void init(Context context, boolean isLog) {
        L.isLog = isLog;
        mGson = new Gson();
        //HandlerThread是Android中的一个多线程类，其与直接使用new Thread线程类最大的不同之处在于其提供了Looper对象。由于HandlerThread是一个线程类，因此其可以直接调用线程的start方法，将HandlerThread线程运行起来。
        //此处用意：其可以单独创建一个子线程对writeLogStrategy的操作进行统一管理，防止其直接在主线程中运行，导致阻塞。
        mHandlerThread = new HandlerThread(TAG);
        // The thread must be started first, because getLooper returns null for an unstarted
        // HandlerThread and WriteHandler rejects a null looper.
        mHandlerThread.start();

        String diskPath = getLogPath(context);

        //自定义文件存储策略不是每次更新日志，而是追加日志
        MyDiskLogStrategy.WriteHandler writeHandlerStrategy =
                new MyDiskLogStrategy.WriteHandler(mHandlerThread.getLooper(), diskPath, FILE_NAME, MAX_BYTES);
        myDiskLogStrategy = new MyDiskLogStrategy(writeHandlerStrategy);
    }

    /**
     * Returns the files directory plus logger and a trailing separator, and stores the same string
     * in sLogPath as a side effect.
     */
    public static String getLogPath(Context context) {
        String diskPath = context.getFilesDir().getPath()
                + File.separatorChar + "logger";
        sLogPath = diskPath + File.separatorChar;
        return diskPath + File.separatorChar;
    }

    /**
     * verbose:冗余，啰嗦；
     *
     * @see Log#v 是否是冗余，就用verbose做等级
     */
    public static void v(String msg) {
        v(TAG, msg);
    }

    public static void v(String localTag, String msg) {
        if (isLog)
            logContent(localTag, msg, Log.VERBOSE);
    }

    public static void iJson(Object infoJson, Class tClass) {
        i(TAG,mGson.toJson(infoJson, tClass));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String localTag, String msg) {
        if (isLog)
            logContent(localTag, msg, Log.ERROR);
        write(msg);
    }
    public static void eJson(String localTag,String eInfo,Class tClass) {
        e(localTag,mGson.toJson(eInfo, tClass));
    }

    public static void w(String localTag, String msg) {
        if (isLog)
            logContent(localTag, msg, Log.WARN);
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String localTag, String msg) {
        if (isLog)
            logContent(localTag, msg, Log.INFO);
    }

    /**
     * Appends the current call stack, so the entry shows how this point was reached.
     */
    public static void iS(String msg) {
        i(TAG, msg + "\n" + Log.getStackTraceString(new Throwable()));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String localTag, String msg) {
        if (isLog)
            logContent(localTag, msg, Log.DEBUG);
    }

    public static void iw(String msg) {
        if (isLog)
            logContent(TAG, msg, Log.INFO);
        write(msg);
    }
    public static void iwJson(String localTag, Object loginReqJson, Class tClass) {
        if (isLog) {
            logContent(localTag, mGson.toJson(loginReqJson, tClass), Log.INFO);
        }
        writeJson(loginReqJson, tClass);
    }
    public static void writeJson(Object loginReqJson, Class tClass) {
        write(mGson.toJson(loginReqJson, tClass));
    }

    /**
     * 记录到日志文件
     */
    public static void write(String msg) {
        logContent(msg);
    }

    /**
     * Stops the writer thread's looper, so entries still queued or sent later are no longer
     * written.
     */
    public static void quit() {
        if (mHandlerThread != null)
            mHandlerThread.quit();
    }

    /**
     * The file path: isSync true makes logContent hand the entry to the disk writer instead of
     * logcat, so the type 0 is never used.
     */
    private static void logContent(String msg) {
        logContent(TAG, msg, 0, true);
    }

    private static void logContent(String localTag, String msg, int logType) {
        logContent(localTag, msg, logType, false);
    }

    /**
     * Picks the caller's frame and formats the entry from it. With frames [runtime, runtime,
     * L.logContent, L.logContent, L.i, Caller.method], getStackOffset returns 4, traceSize is 1,
     * and the loop reads only index 5, the caller.
     */
    private static void logContent(String localTag, String msg, int logType, boolean isSync) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        int stackOffset = getStackOffset(trace);
        int traceSize;
        if (stackOffset + 1 > trace.length) {
            traceSize = trace.length - stackOffset - 1;
        } else {
            traceSize = 1;
        }
        for (int i = traceSize; i > 0; i--) {
            int stackIndex = i + stackOffset;
            if (stackIndex >= trace.length) {
                continue;
            }
            StackTraceElement element = trace[stackIndex];

            String tag = getTag(element);
            // mLogId is bumped only on file writes, so the id printed in each entry counts file
            // entries; the return ends the method after the single frame.
            if (isSync) {
                //写入日志文件
                if (myDiskLogStrategy != null) {
                    mLogId++;
                    myDiskLogStrategy.log(getLogContent(msg, element));
                }
                return;
            }

            switch (logType) {
                case Log.ERROR:
                    Log.e(tag, getLogContent(msg, element));
                    break;
                case Log.INFO:
                    Log.i(tag, getLogContent(msg, element));
                    break;
                case Log.DEBUG:
                    Log.d(tag, getLogContent(msg, element));
                    break;
                case Log.WARN:
                    Log.w(tag, getLogContent(msg, element));
                    break;
                // VERBOSE and any other type print the bare message without the header the other
                // levels get.
                default:
                    Log.v(tag, msg);
                    break;
            }
        }
    }

    private static String getTag(StackTraceElement element) {
        // For a caller class a.b.c.Foo this yields Tag_c_Foo.
        return "Tag_" + getModuleName(element.getClassName()) + "_" + getSimpleClassName(element.getClassName());
    }

    /**
     * Each entry starts with a line holding | and the id, then the timestamp with milliseconds,
     * then Class.method (File:line), then the message after ===> and a dashed separator. A new
     * SimpleDateFormat is made per call because that class is not thread-safe.
     */
    private static String getLogContent(String msg, StackTraceElement element) {
        StringBuilder log = new StringBuilder();
        log.append(" \n|");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault());
        String timeStr = dateFormat.format(new Date());
        log.append(mLogId).append("\n|").append(timeStr).append("\n|").append(getSimpleClassName(element.getClassName()))
                .append(".").append(element.getMethodName())
                .append("  (").append(element.getFileName()).append(":").append(element.getLineNumber()).append(")\n|===>")
                .append(msg).append("\n-------------------------------------------------------");

        return log.toString();
    }

    /**
     * Scanning starts at index 2 and returns one less than the first index whose frame is not in
     * this class, or -1 when every frame from index 2 on belongs to it.
     */
    private static int getStackOffset(StackTraceElement[] trace) {
        for (int i = 2; i < trace.length; ++i) {
            String name = trace[i].getClassName();
            if (!name.equals(L.class.getName())) {
                return --i;
            }
        }
        return -1;
    }

    /**
     * Keeps the text after the last dot; a name without a dot comes back whole, since lastIndexOf
     * gives -1.
     */
    private static String getSimpleClassName(String name) {
        int lastIndex = name.lastIndexOf(".");
        return name.substring(lastIndex + 1);
    }

    /**
     * For com.renbezo.customize.X the third segment, customize, is used; short names give an empty
     * string.
     */
    private static String getModuleName(String name) {
        String[] packages = name.split("\\.");
        if (packages.length > 2) {
            return packages[2];
        } else {
            return "";
        }
    }
}
