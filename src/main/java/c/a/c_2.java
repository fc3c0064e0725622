package c.a;

/**
 * Null-check helpers that return their argument, so a check fits inline in an assignment.
 */
public final class c_2 {
  /**
   * Ensures that an object reference passed as a parameter to the calling
   * method is not null.
   *
   * @param reference an object reference
   * @return the non-null reference that was validated
   */
  public static <T> T a(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling
   * method is not null.
   *
   * @param reference an object reference
   * @param message the exception message to use if the check fails
   * @return the non-null reference that was validated
   */
  public static <T> T a(T reference, String message) {
    if (reference == null) {
      // A null message gives an exception with no detail message.
      throw new NullPointerException(message);
    }
    return reference;
  }

 
}
