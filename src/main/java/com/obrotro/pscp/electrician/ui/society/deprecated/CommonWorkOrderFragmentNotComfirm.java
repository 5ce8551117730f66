package com.obrotro.pscp.electrician.ui.society.deprecated;

/**
 * 未确认工单列表：即 ui.order.OrderFragment，状态由参数 "status" 给出
 */
public class CommonWorkOrderFragmentNotComfirm extends com.obrotro.pscp.electrician.ui.order.OrderFragment {
}
