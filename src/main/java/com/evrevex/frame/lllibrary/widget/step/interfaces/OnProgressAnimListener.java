package com.evrevex.frame.lllibrary.widget.step.interfaces;

/**
 * Callbacks for step animation events. position is the index of the step.
 */
public interface OnProgressAnimListener {

    /**
     * 扇形动画完毕
     *
     * @param position ： 位置角标
     */
    void onCircleAnimFinish(int position);

    /**
     * 连线动画完毕
     *
     * @param position ： 位置角标
     */
    void onLineAnimFinish(int position);

    /**
     * 改变文字的回调
     *
     * @param position ：位置角标
     */
    void onChangeText(int position);

}
