/*
 * Empty serializable type with no fields or behavior of its own.
 */
package com.obrotro.pscp.electrician.bean;

import java.io.Serializable;

public class WorkerContentStatue implements Serializable {
}
