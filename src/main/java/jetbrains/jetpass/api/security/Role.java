/*
 * Declares a role type that exposes only its string identifier.
 */
package jetbrains.jetpass.api.security;

public interface Role {
  String getId();
}
