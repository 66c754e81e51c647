/*
 * Builds a fixed set of named Key constants once, when KeyCodes is first accessed: the init block
 * calls keyOf and KeyCodeGroups.of for many codes in one pass and keeps thirteen of the results in
 * read-only fields. Key is an inline value class over a Long code, so two Keys are equal exactly
 * when their keyCode values are equal.
 */
package app.keyevent

import types.keyOf

/** A keyboard key identified by [keyCode]. */
@kotlin.jvm.JvmInline
public value class Key(public val keyCode: Long)

/**
 * Key constants. The init block also creates keys that no field keeps.
 */
public object KeyCodes {
  /**
   * Each field is a val with no initializer, so Kotlin requires it to be assigned exactly once in
   * the init block; a new constant needs a matching assignment there.
   */
  public val Back: Key

  public val DirectionUp: Key

  public val DirectionDown: Key

  public val DirectionLeft: Key

  public val DirectionRight: Key

  public val DirectionCenter: Key

  public val Tab: Key

  public val Spacebar: Key

  public val Enter: Key

  public val Escape: Key

  public val PageUp: Key

  public val PageDown: Key

  public val NumpadEnter: Key

  /**
   * Only the calls whose result is assigned reach a field; every other keyOf and KeyCodeGroups.of
   * result is discarded.
   */
  init {
    keyOf(0)
    keyOf(1)
    keyOf(2)
    keyOf(3)
    // KeyEvent.key in this package builds its Key with the same keyOf, so checking an event's key
    // against Back compares keyOf of the event's keyCode with keyOf(4).
    Back = keyOf(4)
    // KeyCodeGroups.of takes five codes per call here, and none of its results is kept.
    KeyCodeGroups.of(259, 260, 261, 262, 263)
    KeyCodeGroups.of(280, 281, 282, 283, 5)
    keyOf(6)
    DirectionUp = keyOf(19)
    DirectionDown = keyOf(20)
    DirectionLeft = keyOf(21)
    DirectionRight = keyOf(22)
    DirectionCenter = keyOf(23)
    KeyCodeGroups.of(268, 269, 270, 271, 24)
    KeyCodeGroups.of(25, 26, 27, 28, 7)
    KeyCodeGroups.of(8, 9, 10, 11, 12)
    KeyCodeGroups.of(13, 14, 15, 16, 81)
    KeyCodeGroups.of(69, 17, 70, 18, 29)
    KeyCodeGroups.of(30, 31, 32, 33, 34)
    KeyCodeGroups.of(35, 36, 37, 38, 39)
    KeyCodeGroups.of(40, 41, 42, 43, 44)
    KeyCodeGroups.of(45, 46, 47, 48, 49)
    KeyCodeGroups.of(50, 51, 52, 53, 54)
    KeyCodeGroups.of(55, 56, 57, 58, 59)
    keyOf(60)
    Tab = keyOf(61)
    Spacebar = keyOf(62)
    keyOf(63)
    keyOf(64)
    keyOf(65)
    Enter = keyOf(66)
    keyOf(67)
    // keyOf(112) runs before Escape is set from keyOf(111); this order does not change which code
    // each field is built from.
    keyOf(112)
    Escape = keyOf(111)
    KeyCodeGroups.of(113, 114, 115, 116, 117)
    KeyCodeGroups.of(118, 119, 120, 121, 122)
    KeyCodeGroups.of(123, 124, 277, 278, 279)
    KeyCodeGroups.of(68, 71, 72, 76, 73)
    KeyCodeGroups.of(74, 75, 77, 78, 79)
    keyOf(80)
    keyOf(82)
    keyOf(83)
    keyOf(84)
    PageUp = keyOf(92)
    PageDown = keyOf(93)
    KeyCodeGroups.of(94, 95, 96, 97, 98)
    KeyCodeGroups.of(99, 100, 101, 102, 103)
    KeyCodeGroups.of(104, 105, 106, 107, 108)
    KeyCodeGroups.of(109, 110, 188, 189, 190)
    KeyCodeGroups.of(191, 192, 193, 194, 195)
    KeyCodeGroups.of(196, 197, 198, 199, 200)
    KeyCodeGroups.of(201, 202, 203, 125, 131)
    KeyCodeGroups.of(132, 133, 134, 135, 136)
    KeyCodeGroups.of(137, 138, 139, 140, 141)
    KeyCodeGroups.of(142, 143, 144, 145, 146)
    KeyCodeGroups.of(147, 148, 149, 150, 151)
    KeyCodeGroups.of(152, 153, 154, 155, 156)
    keyOf(157)
    keyOf(158)
    keyOf(159)
    NumpadEnter = keyOf(160)
    KeyCodeGroups.of(161, 162, 163, 126, 127)
    KeyCodeGroups.of(85, 86, 130, 87, 88)
    KeyCodeGroups.of(89, 90, 128, 222, 129)
    KeyCodeGroups.of(226, 272, 273, 274, 275)
    KeyCodeGroups.of(91, 164, 165, 166, 167)
    KeyCodeGroups.of(168, 169, 170, 171, 172)
    KeyCodeGroups.of(173, 174, 175, 176, 177)
    KeyCodeGroups.of(178, 179, 180, 181, 182)
    KeyCodeGroups.of(183, 184, 185, 186, 187)
    KeyCodeGroups.of(204, 205, 206, 207, 208)
    KeyCodeGroups.of(209, 210, 211, 212, 213)
    KeyCodeGroups.of(214, 215, 216, 217, 218)
    KeyCodeGroups.of(219, 220, 221, 223, 224)
    KeyCodeGroups.of(276, 225, 229, 230, 231)
    KeyCodeGroups.of(232, 233, 234, 235, 236)
    KeyCodeGroups.of(237, 238, 239, 240, 241)
    KeyCodeGroups.of(242, 243, 244, 245, 246)
    KeyCodeGroups.of(247, 248, 249, 250, 251)
    KeyCodeGroups.of(252, 253, 254, 255, 256)
    KeyCodeGroups.of(257, 258, 264, 265, 266)
    KeyCodeGroups.of(267, 284, 285, 286, 287)
    keyOf(288)
  }
}
