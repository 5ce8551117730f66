/*
 * A visibility contract to ask whether something is shown, and to show or hide it.
 */
package com.obrotro.pscp.electrician.widget.worktime;

public interface CanShow {

    public boolean isShow();

    /***
     * 显示
     */
    public void show();

    /***
     * 隐藏
     */
    public void hide();
}
