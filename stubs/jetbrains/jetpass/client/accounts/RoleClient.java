// In-memory stand-in for the REST client of the remote role server.
package jetbrains.jetpass.client.accounts;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import jetbrains.jetpass.client.BaseFilter;
import jetbrains.jetpass.client.FieldPartial;
import jetbrains.jetpass.rest.dto.PermissionJSON;
import jetbrains.jetpass.rest.dto.RoleJSON;
import jetbrains.jetpass.rest.dto.ServiceJSON;
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page;

public class RoleClient {
  private final Map<String, PermissionsClient> myRoles = new HashMap<String, PermissionsClient>();
  private final Map<String, ServiceJSON> myServices = new HashMap<String, ServiceJSON>();
  private final Map<String, PermissionJSON> myPermissions = new HashMap<String, PermissionJSON>();
  private int myLastId;

  public RoleClient(final ServiceJSON[] services, final PermissionJSON... permissions) {
    for (final ServiceJSON service : services) {
      myServices.put(service.getId(), service);
    }
    for (final PermissionJSON permission : permissions) {
      myPermissions.put(permission.getId(), permission);
    }
  }

  /**
   * Always returns an empty page and ignores the filter in this stub, whereas the real client
   * fetches the page from the role server.
   */
  public Page<RoleJSON> getRolePage(final BaseFilter filter, final FieldPartial<Partial.Role> partial) {
    return new Page<RoleJSON>();
  }

  public RoleJSON getRole(final String id, final FieldPartial<Partial.Role> partial) {
    if (!myRoles.containsKey(id)) {
      return null;
    }
    final RoleJSON role = new RoleJSON();
    role.setId(id);
    role.getPermissions().addAll(myRoles.get(id).values());
    return role;
  }

  public RoleJSON createRole(final RoleJSON json, final FieldPartial<Partial.Role> partial) {
    final String id = "role-" + ++myLastId;
    myRoles.put(id, new PermissionsClient());
    updateRole(id, json);
    return getRole(id, partial);
  }

  public void updateRole(final String id, final RoleJSON change) {
    for (final PermissionJSON permission : change.getPermissions()) {
      myRoles.get(id).addPermission(permission, null);
    }
  }

  public void deleteRole(final String id, final String successor) {
    myRoles.remove(id);
  }

  public PermissionsClient getPermissionsClient(final String roleId) {
    return myRoles.get(roleId);
  }

  public void reset(final String roleId, final ServiceJSON service, final FieldPartial<Partial.Role> partial) {
    myRoles.get(roleId).clear();
  }

  /**
   * Does nothing in this stub, whereas the real client sends this service-permissions request to
   * the role server.
   */
  public void servicepermissions(final String roleId, final Boolean add, final Boolean remove, final ServiceJSON service, final FieldPartial<Partial.Role> partial) {
  }

  public RoleJSON merge(final String key, final String name, final String description, final RoleJSON[] roles, final FieldPartial<Partial.Role> partial) {
    for (final RoleJSON role : roles) {
      myRoles.remove(role.getId());
    }
    return createRole(new RoleJSON(), partial);
  }

  public PermissionJSON getPermission(final String id, final FieldPartial<Partial.Permission> partial) {
    return myPermissions.get(id);
  }

  public ServiceJSON getService(final String id) {
    return myServices.get(id);
  }

  public static class PermissionsClient extends LinkedHashMap<String, PermissionJSON> {
    public void addPermission(final PermissionJSON permission, final FieldPartial<?> partial) {
      put(permission.getId(), permission);
    }

    public void removePermission(final String id) {
      remove(id);
    }
  }
}
