/*
 * Cached permission lookup through RoleClient.getPermission. By default it asks for only the id
 * field.
 */
package jetbrains.jetpass.dao.remote.api.security;

import jetbrains.jetpass.client.FieldPartial;
import jetbrains.jetpass.client.accounts.Partial;
import jetbrains.jetpass.client.accounts.RoleClient;
import jetbrains.jetpass.dao.remote.api.RemoteDAO;
import jetbrains.jetpass.rest.dto.PermissionJSON;

public class RemotePermissionDAO extends RemoteDAO<PermissionJSON, PermissionJSON, Partial.Permission> {
  private final RoleClient myClient;

  public RemotePermissionDAO(final RoleClient client) {
    super(Partial.permission(Partial.Permission.ID));
    myClient = client;
  }

  @Override
  protected PermissionJSON fetchItem(final String id, final FieldPartial<Partial.Permission> partial) {
    return myClient.getPermission(id, partial);
  }

  /**
   * Builds a PermissionJSON that holds only the given id. It neither calls the client nor reads or
   * fills the cache.
   */
  public PermissionJSON toJSON(final String id) {
    final PermissionJSON permission = new PermissionJSON();
    permission.setId(id);
    return permission;
  }
}
