/*
 * Item source that also exposes a SourceItem through getSource.
 */
package unnamed;

public interface ItemSource extends ItemSourceBase {
  SourceItem getSource();
}
