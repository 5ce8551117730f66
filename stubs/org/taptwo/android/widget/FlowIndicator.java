// 替身：代替 org.taptwo.android.widget.FlowIndicator（ViewFlow 的页码指示器接口）。
package org.taptwo.android.widget;


public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

    void setViewFlow(ViewFlow view);
}
