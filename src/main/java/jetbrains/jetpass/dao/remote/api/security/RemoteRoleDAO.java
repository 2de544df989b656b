/*
 * Role data access in remote mode: reads, creates, updates and deletes are forwarded to a
 * RoleClient that must be injected through setClient before use, while the superclass supplies
 * paging, partials and conversion. Permission and service-permission changes first check that the
 * role exists (and, where looked up, the permission or service), then call the client, then call
 * syncNow on the remote API so later reads see the change. Merging turns the given roles into
 * JSON, asks the server to merge them, syncs, and loads the merged role by its id.
 */
package jetbrains.jetpass.dao.remote.api.security;

import java.util.List;

import javax.ws.rs.WebApplicationException;

import jetbrains.jetpass.api.security.Role;
import jetbrains.jetpass.client.BaseFilter;
import jetbrains.jetpass.client.FieldPartial;
import jetbrains.jetpass.client.accounts.Partial;
import jetbrains.jetpass.client.accounts.RoleClient;
import jetbrains.jetpass.dao.api.DataAccessException;
import jetbrains.jetpass.dao.api.ItemNotFoundException;
import jetbrains.jetpass.dao.api.security.RoleDAO;
import jetbrains.jetpass.dao.remote.api.RemoteNamedMutableDAO;
import jetbrains.jetpass.rest.dto.RoleJSON;
import jetbrains.jetpass.rest.dto.ServiceJSON;
import jetbrains.jetpass.sequence.impl.IterableSequence;
import jetbrains.jetpass.sequence.impl.TransformFunction;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page;

import org.jetbrains.annotations.Nullable;

/**
 * Implementation of {@link jetbrains.jetpass.dao.api.security.RoleDAO} interface for remote mode
 */
public class RemoteRoleDAO
extends RemoteNamedMutableDAO<Role, RoleJSON, Partial.Role>
implements RoleDAO {
  /**
   * Every remote call reads this through getClient, so setClient has to run before any DAO method
   * is used.
   */
  private RoleClient myClient;

  /**
   * The default partial fetches only the role id, its alias ids and the ids of its permissions.
   */
  public RemoteRoleDAO() {
    super(Partial.role(Partial.Role.ID, Partial.Role.ALIAS_IDS, Partial.Role.PERMISSIONS(Partial.Permission.ID)));
  }

  @Override
  @SuppressWarnings("unchecked")
  protected Page<RoleJSON> fetchPage(final BaseFilter filter, final FieldPartial<Partial.Role> partial) {
    // The raw cast hands the client's page result back as Page<RoleJSON>; the unchecked warning is
    // suppressed on the method.
    return (Page) getClient().getRolePage(filter, partial);
  }

  @Override
  protected RoleJSON fetchItem(final String id, final FieldPartial<Partial.Role> partial) {
    return getClient().getRole(id, partial);
  }

  @Override
  protected FieldPartial<Partial.Role> createPartial(final String fieldName) {
    // Builds a partial that selects just the one named role field.
    return Partial.role(new Partial.Role(fieldName));
  }

  @Override
  protected RoleJSON doCreate(final RoleJSON json, final FieldPartial<Partial.Role> partial) {
    return getClient().createRole(json, partial);
  }

  @Override
  protected void doUpdate(final String id, final RoleJSON change) {
    getClient().updateRole(id, change);
  }

  @Override
  protected void doDelete(String id, @Nullable String successor) {
    getClient().deleteRole(id, successor);
  }

  public void addPermission(final String roleId, final String permissionId) throws DataAccessException {
    // Checks that the role exists before any remote call is made.
    getNotNull(roleId);

    final RemotePermissionDAO permissionDAO = getRemoteAPI().getPermissionDAO();
    getClient().getPermissionsClient(roleId).addPermission(permissionDAO.toJSON(permissionId), permissionDAO.getDefaultPartial());
    // Syncs right after the change so that data read later through the remote API includes the new
    // permission.
    getRemoteAPI().syncNow();
  }

  public void removePermission(final String roleId, final String permissionId) throws DataAccessException {
    getNotNull(roleId);

    final RemotePermissionDAO permissionDAO = getRemoteAPI().getPermissionDAO();
    permissionDAO.getNotNull(permissionId);

    getClient().getPermissionsClient(roleId).removePermission(permissionId);
    getRemoteAPI().syncNow();
  }

  public void resetPermissions(final String roleId, final String serviceId) throws DataAccessException {
    getNotNull(roleId);
    // A null serviceId leaves the service null, so the reset is sent without naming any service.
    ServiceJSON service = null;
    if (serviceId != null) {
      service = toServiceJSON(serviceId);
    }
    getClient().reset(roleId, service, getDefaultPartial());
    getRemoteAPI().syncNow();
  }

  public void addServicePermissions(final String roleId, final String serviceId) throws DataAccessException {
    getNotNull(roleId);
    final ServiceJSON service = toServiceJSON(serviceId);
    // The first flag set to true asks the server to add the service's permissions;
    // removeServicePermissions sets the second flag instead.
    getClient().servicepermissions(roleId, true, null, service, getDefaultPartial());
    getRemoteAPI().syncNow();
  }

  public void removeServicePermissions(final String roleId, final String serviceId) throws DataAccessException {
    getNotNull(roleId);
    final ServiceJSON service = toServiceJSON(serviceId);
    getClient().servicepermissions(roleId, null, true, service, getDefaultPartial());
    getRemoteAPI().syncNow();
  }

  public Role merge(final Iterable<Role> roles, final String key, final String name, final String description) throws DataAccessException {
    try {
      List<RoleJSON> list = new IterableSequence<Role>(roles).select(new TransformFunction<Role, RoleJSON>() {
        @Override
        public RoleJSON transform(final Role it) {
          return RemoteRoleDAO.this.toJSON(it);
        }
      }).toListSequence().toList();
      // The server reply is fetched with an id-only partial, because only the merged id is used;
      // the full role is loaded by get after the sync.
      final String mergedId = getClient().merge(key, name, description, list.toArray(new RoleJSON[list.size()]), Partial.role(Partial.Role.ID)).getId();
      getRemoteAPI().syncNow();
      return get(mergedId);
    } catch (WebApplicationException e) {
      // Client web errors are turned into the DAO's exception type, so callers only need to handle
      // DataAccessException.
      throw wrapClientException(e,null);
    }
  }

  @Override
  public RoleJSON toJSON(final Role item) {
    // A role that is already a RoleJSON is passed through as is; any other role is converted with
    // the RoleJSON constructor.
    return item instanceof RoleJSON ? (RoleJSON) item : new RoleJSON(item);
  }

  /**
   * Builds a RoleJSON stub that carries only the id.
   */
  protected RoleJSON toJSON(final String roleId) {
    final RoleJSON role = new RoleJSON();
    role.setId(roleId);
    return role;
  }

  protected ServiceJSON toServiceJSON(String serviceId) throws ItemNotFoundException {
    // Fails with ItemNotFoundException for an unknown service before the id-only ServiceJSON stub
    // is built.
    getRemoteAPI().getServiceDAO().getNotNull(serviceId);
    final ServiceJSON serviceJSON = new ServiceJSON();
    serviceJSON.setId(serviceId);
    return serviceJSON;
  }

  public RoleClient getClient() {
    return myClient;
  }

  public void setClient(final RoleClient value) {
    myClient = value;
  }
}
