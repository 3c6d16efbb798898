/*
 * Callback with one method that hands a message string to whoever implements it.
 */
package com.lorravel.skylinelib.listener;

//按钮点击监听器
public interface ButtonClickListener {
    void onButtonClick(String msg);
}
