/*
 * Fixed int ids for each data-binding property name, from _all at 0 up to startTime at 12. Binding
 * calls such as setHandler on a generated binding refer to properties through these ids.
 */
package com.jalvirix.wazzap;

/**
 * generated
 */

public class BR {
  public static final int _all = 0;

  public static final int contactCourtesyTime = 1;

  public static final int enabledForGroups = 2;

  public static final int finishTime = 3;

  public static final int groupsCourtesyTime = 4;

  public static final int handler = 5;

  public static final int isHelpUsEnabled = 6;

  public static final int presenter = 7;

  public static final int replyStyle = 8;

  public static final int replyText = 9;

  public static final int rule = 10;

  public static final int ruleName = 11;

  public static final int startTime = 12;
}
