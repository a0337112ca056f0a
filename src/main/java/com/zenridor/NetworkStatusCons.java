/*
 * Two-valued result of the connectivity check.
 */
package com.zenridor;

/**
 * The states NetworkAction.getStatus() reports.
 */
public enum NetworkStatusCons {
	ONLINE,
	OFFLINE
}
