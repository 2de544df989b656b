// Stand-in for the REST runtime's page of items.
package jetbrains.mps.webr.rpc.rest.json.common.runtime;

public class Page<T> {
}
