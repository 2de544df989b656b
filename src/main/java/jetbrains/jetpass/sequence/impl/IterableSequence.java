/*
 * Eager sequence backed by a list. The constructor copies the iterable once, and select maps each
 * element in order into a new sequence.
 */
package jetbrains.jetpass.sequence.impl;

import java.util.ArrayList;
import java.util.List;

public class IterableSequence<T> {
  private final List<T> myItems = new ArrayList<T>();

  public IterableSequence(final Iterable<T> items) {
    for (final T item : items) {
      myItems.add(item);
    }
  }

  public <R> IterableSequence<R> select(final TransformFunction<T, R> function) {
    final List<R> result = new ArrayList<R>();
    for (final T item : myItems) {
      result.add(function.transform(item));
    }
    return new IterableSequence<R>(result);
  }

  /**
   * Already backed by a list, so it returns itself.
   */
  public IterableSequence<T> toListSequence() {
    return this;
  }

  /**
   * Returns the internal list itself, so changes to it change this sequence.
   */
  public List<T> toList() {
    return myItems;
  }
}
