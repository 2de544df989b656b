/*
 * Checked exception for data-access failures that carries only a message string.
 */
package jetbrains.jetpass.dao.api;

public class DataAccessException extends Exception {
  public DataAccessException(final String message) {
    super(message);
  }
}
