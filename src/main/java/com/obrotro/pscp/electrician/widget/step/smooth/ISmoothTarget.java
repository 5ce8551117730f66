/*
 * A target whose float percent can be read, set at once, or set smoothly, optionally over a given
 * duration.
 */
package com.obrotro.pscp.electrician.widget.step.smooth;

public interface ISmoothTarget {

    float getPercent();
    void setPercent(float percent);
    void setSmoothPercent(float percent);
    void setSmoothPercent(float percent, long duration);

}
