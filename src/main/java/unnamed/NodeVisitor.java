package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Handles nodes of the types it supports while a {@link Visitor} walks a tree.
 */
public abstract class NodeVisitor {

  /**
   * Visits the closed children of {@code node}: each child goes to the visitor registered for
   * its name, or, without one, its own children are visited in turn.
   */
  public static void visitChildren(Visitor tree, ColorUtils tools, BlockNodeDescriptor node) {
    ArrayList childList = node.children;
    // A null child list is walked as if it were empty.
    List<BlockNodeDescriptor> children =
        childList == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(childList);
    for (BlockNodeDescriptor child : children) {
      // An open child is skipped together with its whole subtree.
      if (!child.isClosed()) {
        continue;
      }
      NodeVisitor handler = tools.visitorFor(child.name);
      if (handler != null) {
        handler.visit(tree, tools, child);
        continue;
      }
      // With no registered handler, recursion goes one level deeper, so the stack depth follows
      // the tree depth.
      visitChildren(tree, tools, child);
    }
  }

  /**
   * Handles {@code descriptor}, forwarding to {@code tree} as needed.
   */
  public abstract void visit(Visitor tree, ColorUtils tools,
             NodeDescriptor descriptor);

  /**
   * Returns the types this visitor handles.
   */
  public abstract Collection getSupportedTypes();
}
