/*
 * Checked exception without a message or fields, thrown by ValueSource getters.
 */
package unnamed;

public class ValueSourceException extends Exception {
}
