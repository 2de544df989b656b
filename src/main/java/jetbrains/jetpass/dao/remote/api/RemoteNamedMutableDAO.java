/*
 * Adds abstract hooks to RemoteDAO's id cache for paging through items, creating, updating and
 * deleting them, building a field partial from a field name, and converting a domain item to its
 * JSON form. Subclasses implement every hook, and nothing in this class calls them.
 */
package jetbrains.jetpass.dao.remote.api;

import jetbrains.jetpass.client.BaseFilter;
import jetbrains.jetpass.client.FieldPartial;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page;

public abstract class RemoteNamedMutableDAO<T, J extends T, P> extends RemoteDAO<T, J, P> {
  protected RemoteNamedMutableDAO(final FieldPartial<P> defaultPartial) {
    super(defaultPartial);
  }

  protected abstract Page<J> fetchPage(BaseFilter filter, FieldPartial<P> partial);

  protected abstract FieldPartial<P> createPartial(String fieldName);

  protected abstract J doCreate(J json, FieldPartial<P> partial);

  protected abstract void doUpdate(String id, J change);

  protected abstract void doDelete(String id, String successor);

  public abstract J toJSON(T item);
}
