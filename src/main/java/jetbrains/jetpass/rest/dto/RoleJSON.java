/*
 * Role transfer object made of an id and a mutable list of permissions.
 */
package jetbrains.jetpass.rest.dto;

import java.util.ArrayList;
import java.util.List;

import jetbrains.jetpass.api.security.Role;

public class RoleJSON implements Role {
  private String myId;
  private final List<PermissionJSON> myPermissions = new ArrayList<PermissionJSON>();

  public RoleJSON() {
  }

  /**
   * Copies only the id. The permission list starts empty whatever the source role holds.
   */
  public RoleJSON(final Role role) {
    myId = role.getId();
  }

  public String getId() {
    return myId;
  }

  public void setId(final String value) {
    myId = value;
  }

  /**
   * Returns the live list, so callers add or remove permissions by changing it directly.
   */
  public List<PermissionJSON> getPermissions() {
    return myPermissions;
  }
}
