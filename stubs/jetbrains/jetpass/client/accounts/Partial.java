// Stand-in for the REST client's field partials.
package jetbrains.jetpass.client.accounts;

import jetbrains.jetpass.client.FieldPartial;

public class Partial {
  public static FieldPartial<Role> role(final Role... fields) {
    return new FieldPartial<Role>();
  }

  public static FieldPartial<Permission> permission(final Permission... fields) {
    return new FieldPartial<Permission>();
  }

  public static class Role {
    public static final Role ID = new Role("id");
    public static final Role ALIAS_IDS = new Role("aliasIds");

    public Role(final String fieldName) {
    }

    public static Role PERMISSIONS(final Permission... fields) {
      return new Role("permissions");
    }
  }

  public static class Permission {
    public static final Permission ID = new Permission();
  }
}
