/*
 * Ad data offers one accessor, which returns its asset's name.
 */
package unnamed;

public interface AdData {
    String getAssetName();
}
