package com.evrevex.frame.lllibrary.widget.pop;

/**
 * 是否可以弹框
 */
public interface CanShow {

    /**
     * 显示弹出框
     */
    public void show();

    /**
     * 隐藏弹出款
     */
    public void hide();

    /**
     * 当前是否显示
     *
     * @return
     */
    public boolean isShow();
}
