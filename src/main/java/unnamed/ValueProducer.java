/*
 * Value source that offers a current value and collection through a suspend lambda.
 */
package unnamed;

public interface ValueProducer extends ValueSource {
    Object getValue();

    Object collectWith(SuspendLambda2 suspendLambda2);
}
