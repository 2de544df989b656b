/*
 * A data-access exception subtype that passes the given id straight through as its message.
 */
package jetbrains.jetpass.dao.api;

public class ItemNotFoundException extends DataAccessException {
  public ItemNotFoundException(final String id) {
    super(id);
  }
}
