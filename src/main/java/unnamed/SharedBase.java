/*
 * A subclass of BaseType that adds no members.
 */
package unnamed;

public class SharedBase extends BaseType {
}
