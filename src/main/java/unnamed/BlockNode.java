/*
 * Restricts a block node's parent to other block nodes: setParent logs a warning and keeps the
 * current parent for anything else.
 */
package unnamed;

public abstract class BlockNode extends DataResult {

  @Override
  public final DataResult getParent() {
    return (BlockNode) parent;
  }

  @Override
  public final void setParent(final DataResult parent) {
    if (parent instanceof BlockNode) {
      this.parent = parent;
    } else {
      Logger.warn("Parent of block must also be block (can not be inline)");
    }
  }

}
