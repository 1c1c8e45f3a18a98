/*
 * Maps each icon name to a fixed integer identifier; the class holds only static constants and has
 * no state or behavior.
 */
package com.meltezo.player;

public final class R$mipmap {
  /**
   * The private constructor keeps the class from being instantiated, so its constants are read
   * through the class name.
   */
  private R$mipmap() {}

  public static final int ic_action_arrow_back = 0x7f0e0059;

  public static final int ic_action_autorenew = 0x7f0e005a;

  public static final int ic_action_battery = 0x7f0e005b;

  /**
   * The battery levels 10 through 90 have consecutive values, each one higher than the last; for
   * example, battery_20 equals battery_10 plus one.
   */
  public static final int ic_action_battery_10 = 0x7f0e005c;

  public static final int ic_action_battery_20 = 0x7f0e005d;

  public static final int ic_action_battery_30 = 0x7f0e005e;

  public static final int ic_action_battery_40 = 0x7f0e005f;

  public static final int ic_action_battery_50 = 0x7f0e0060;

  public static final int ic_action_battery_60 = 0x7f0e0061;

  public static final int ic_action_battery_70 = 0x7f0e0062;

  public static final int ic_action_battery_80 = 0x7f0e0063;

  public static final int ic_action_battery_90 = 0x7f0e0064;

  public static final int ic_action_brightness = 0x7f0e0065;

  public static final int ic_action_close = 0x7f0e0066;

  public static final int ic_action_fast_forward = 0x7f0e0067;

  public static final int ic_action_fast_rewind = 0x7f0e0068;

  public static final int ic_action_fullscreen = 0x7f0e0069;

  public static final int ic_action_fullscreen_exit = 0x7f0e006a;

  public static final int ic_action_lock_open = 0x7f0e006b;

  public static final int ic_action_lock_outline = 0x7f0e006c;

  public static final int ic_action_pause = 0x7f0e006d;

  public static final int ic_action_play = 0x7f0e006e;

  public static final int ic_action_play_arrow = 0x7f0e006f;

  public static final int ic_action_replay = 0x7f0e0070;

  public static final int ic_action_volume_off = 0x7f0e0071;

  public static final int ic_action_volume_up = 0x7f0e0072;

  /**
   * Unlike the entries above, this value does not follow on from ic_action_volume_up's value, so
   * it cannot be worked out by counting along the list.
   */
  public static final int icon_status_play = 0x7f0e0083;
}
