/*
 * One-element mapping that IterableSequence.select applies to each item in order.
 */
package jetbrains.jetpass.sequence.impl;

public interface TransformFunction<T, R> {
  R transform(T it);
}
