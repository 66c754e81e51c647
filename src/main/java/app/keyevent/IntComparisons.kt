package app.keyevent

/**
 * A named check for Int equality.
 */
public object IntComparisons {
  /**
   * Checks if two [Int] values are equal.
   */
  public fun areEqual(first: Int, second: Int): Boolean {
    return first == second
  }
}
