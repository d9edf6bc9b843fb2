/*
 * Holds three shared string keys so callers use one spelling of each.
 */
package com.jalvirix.wazzap.application;

public class RemoteConstants {

	public static final String SHOW_ADVERTISING_TEXT = "show_advertising_text";

	public static final String SHARE_LINK = "share_link";

	public static final String REPLY_LINK = "reply_link";
}
