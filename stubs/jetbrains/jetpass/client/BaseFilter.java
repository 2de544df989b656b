// Stand-in for the REST client's page filter.
package jetbrains.jetpass.client;

public class BaseFilter {
}
