/*
 * Base class for read-through caches of remote items, keyed by id. get calls the subclass's
 * fetchItem once per id with the default partial and keeps the result until clear is called.
 * getNotNull turns a cached or freshly fetched null into ItemNotFoundException.
 */
package jetbrains.jetpass.dao.remote.api;

import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.WebApplicationException;

import jetbrains.jetpass.client.FieldPartial;
import jetbrains.jetpass.dao.api.DataAccessException;
import jetbrains.jetpass.dao.api.ItemNotFoundException;

public abstract class RemoteDAO<T, J extends T, P> {
  private final FieldPartial<P> myDefaultPartial;
  private final Map<String, J> myItems = new HashMap<String, J>();
  /**
   * Null until setRemoteAPI is called.
   */
  private RemoteAPI myRemoteAPI;

  protected RemoteDAO(final FieldPartial<P> defaultPartial) {
    myDefaultPartial = defaultPartial;
  }

  protected abstract J fetchItem(String id, FieldPartial<P> partial);

  public J get(final String id) {
    // The check is containsKey, not a null test, so an id whose fetch returned null is cached as
    // null and is not fetched again until clear.
    if (!myItems.containsKey(id)) {
      myItems.put(id, fetchItem(id, myDefaultPartial));
    }
    return myItems.get(id);
  }

  /**
   * Example: if fetchItem("x") returns null, this throws ItemNotFoundException with message "x",
   * and a repeat call throws again from the cache without fetching.
   */
  public J getNotNull(final String id) throws ItemNotFoundException {
    final J item = get(id);
    if (item == null) {
      throw new ItemNotFoundException(id);
    }
    return item;
  }

  public void clear() {
    myItems.clear();
  }

  /**
   * Wraps a REST client error in a checked DataAccessException that carries only the error's
   * message.
   */
  protected DataAccessException wrapClientException(final WebApplicationException e, final String id) {
    return new DataAccessException(e.getMessage());
  }

  public FieldPartial<P> getDefaultPartial() {
    return myDefaultPartial;
  }

  public RemoteAPI getRemoteAPI() {
    return myRemoteAPI;
  }

  public void setRemoteAPI(final RemoteAPI value) {
    myRemoteAPI = value;
  }
}
