/*
 * Callback type whose single method takes one String argument.
 */
package com.cyvivex.decided.view;

/**
 * 转盘动画结束的时候执行的工作
 */
public interface LuckPanAnimEndCallBack {
    void onAnimEnd(String str);
}
