/*
 * Service transfer object holding only its id, which is null until set.
 */
package jetbrains.jetpass.rest.dto;

public class ServiceJSON {
  private String myId;

  public String getId() {
    return myId;
  }

  public void setId(final String value) {
    myId = value;
  }
}
