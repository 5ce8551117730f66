/*
 * Contract for a loading indicator that can be shown and dismissed.
 */
package com.obrotro.pscp.electrician.listener;

/**
 * description:进度框实现接口
 */

public interface IDialogLoading {

    public void show();

    public void dismiss();
}
