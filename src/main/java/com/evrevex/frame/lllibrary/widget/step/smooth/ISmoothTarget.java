/*
 * Lets a target's percent be set directly, read back, or changed smoothly, optionally over a given
 * duration.
 */
package com.evrevex.frame.lllibrary.widget.step.smooth;

public interface ISmoothTarget {

    void setPercent(float percent);

    float getPercent();

    void setSmoothPercent(float percent);

    void setSmoothPercent(float percent, long duration);


}
