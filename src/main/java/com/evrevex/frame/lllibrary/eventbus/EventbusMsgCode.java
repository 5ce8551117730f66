/*
 * Holds integer message codes for event bus posts; zero means no network.
 */
package com.evrevex.frame.lllibrary.eventbus;

public class EventbusMsgCode {
    /**
     * 没有网络
     */
    public static final int NO_NET = 0;
}
