package com.dradavel.yang;

import android.util.Log;

/**
 * 日志处理
 * <p>封装了Log，log开关控制，方便调试</p>
 */
public class log {

    private String nTag;//过滤器
    private boolean mPrintLog;//日志模式


    /**
     * 初始化
     *
     * @param tag      过滤器标签
     * @param silent 日志模式，为true时不打印日志,为false时打印日志.
     */
    public void initLog(String tag, boolean silent) {
        nTag = tag;
        // The flag is inverted: passing true turns output off, so mPrintLog is true only when
        // printing is wanted.
        mPrintLog = !silent;
    }

    /**
     * 错误信息
     *
     * @param msg 显示的错误信息，不允许为null
     */
    public void e(String msg) {
        // Until initLog is called mPrintLog is false, so nothing is printed.
        if (mPrintLog) {
            Log.e(nTag, msg);
        }
    }

    /**
     * 警告信息
     *
     * @param msg 显示的警告信息，不允许为null
     */
    public void w(String msg) {
        if (mPrintLog) {
            Log.w(nTag, msg);
        }
    }

    /**
     * 普通信息
     *
     * @param msg 显示的信息，不允许为null
     */
    public void i(String msg) {
        if (mPrintLog) {
            Log.i(nTag, msg);
        }

    }

    /**
     * 调试信息
     *
     * @param msg 显示的信息，不允许为null
     */
    public void d(String msg) {
        if (mPrintLog) {
            Log.d(nTag, msg);
        }
    }

    /**
     * 打印信息
     *
     * @param msg 显示的信息，不允许为null
     */
    public void v(String msg) {
        if (mPrintLog) {
            Log.v(nTag, msg);
        }
    }

}
