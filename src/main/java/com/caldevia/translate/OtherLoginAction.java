/*
 * Single-method callback; LoginClickHandler calls onAction on every click of its view.
 */
package com.caldevia.translate;

//一键登录不可用或改用其他方式登录时执行的动作。
public interface OtherLoginAction {
    void onAction();
}
