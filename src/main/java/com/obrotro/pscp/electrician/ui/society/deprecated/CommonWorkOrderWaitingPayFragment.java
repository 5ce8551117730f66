package com.obrotro.pscp.electrician.ui.society.deprecated;

/**
 * 待结算工单列表：即 ui.order.OrderFragment，状态由参数 "status" 给出
 */
public class CommonWorkOrderWaitingPayFragment extends com.obrotro.pscp.electrician.ui.order.OrderFragment {
}
