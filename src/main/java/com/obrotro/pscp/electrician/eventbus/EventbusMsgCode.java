/*
 * Holds the message code HttpUtils sends to its handler when offline.
 */
package com.obrotro.pscp.electrician.eventbus;

public class EventbusMsgCode {

	/**  网络异常 */
	public static final int NO_NET = 0;
	

}
