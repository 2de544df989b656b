/*
 * Groups three cached DAOs that share one RoleClient: roles, permissions and services. The
 * constructor gives the client to each, and builds the service DAO as an anonymous RemoteDAO that
 * reads services through the client. syncNow calls clear on all three. For the RemoteDAO instances
 * this empties the id cache, so later get calls fetch from the client again.
 */
package jetbrains.jetpass.dao.remote.api;

import jetbrains.jetpass.client.FieldPartial;
import jetbrains.jetpass.client.accounts.RoleClient;
import jetbrains.jetpass.dao.remote.api.security.RemotePermissionDAO;
import jetbrains.jetpass.dao.remote.api.security.RemoteRoleDAO;
import jetbrains.jetpass.rest.dto.ServiceJSON;

public class RemoteAPI {
  private final RemoteRoleDAO myRoleDAO = new RemoteRoleDAO();
  private final RemotePermissionDAO myPermissionDAO;
  private final RemoteDAO<?, ?, ?> myServiceDAO;

  public RemoteAPI(final RoleClient client) {
    myRoleDAO.setClient(client);
    myRoleDAO.setRemoteAPI(this);
    myPermissionDAO = new RemotePermissionDAO(client);
    // The default partial is null because getService takes no partial, so this fetchItem never
    // uses one.
    myServiceDAO = new RemoteDAO<ServiceJSON, ServiceJSON, Object>(null) {
      @Override
      protected ServiceJSON fetchItem(final String id, final FieldPartial<Object> partial) {
        return client.getService(id);
      }
    };
  }

  public void syncNow() {
    myRoleDAO.clear();
    myPermissionDAO.clear();
    myServiceDAO.clear();
  }

  public RemoteRoleDAO getRoleDAO() {
    return myRoleDAO;
  }

  public RemotePermissionDAO getPermissionDAO() {
    return myPermissionDAO;
  }

  public RemoteDAO<?, ?, ?> getServiceDAO() {
    return myServiceDAO;
  }
}
