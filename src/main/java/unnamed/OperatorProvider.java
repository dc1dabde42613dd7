/*
 * Factory interface whose one method, createOperator, returns an Operator.
 */
package unnamed;

public interface OperatorProvider {
  Operator createOperator();
}
