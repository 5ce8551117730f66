package com.obrotro.pscp.electrician.ui.society.deprecated;

/**
 * 进行中工单列表：即 ui.order.OrderFragment，状态由参数 "status" 给出
 */
public class CommonWorkOrderDoingFragment extends com.obrotro.pscp.electrician.ui.order.OrderFragment {
}
