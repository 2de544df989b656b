// Stand-in for the REST client's requested fields.
package jetbrains.jetpass.client;

public class FieldPartial<P> {
}
