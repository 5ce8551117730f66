/*
 * Callbacks that each receive the current progress: circle animation finished, line animation
 * finished, text change.
 */
package com.obrotro.pscp.electrician.widget.step.interfaces;

public interface OnProgressAnimListener {


    public void onCircleAnimFinish(int currentProgress);

    public void onLineAnimFinish(int currentProgress);

    public void onChangeText(int currentProgress);
}
