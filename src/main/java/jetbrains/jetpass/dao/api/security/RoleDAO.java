/*
 * Role data-access interface type that declares no methods of its own.
 */
package jetbrains.jetpass.dao.api.security;

public interface RoleDAO {
}
