/*
 * Iterator adapter that passes hasNext and remove straight to a wrapped iterator and runs each
 * element returned by next through the subclass's conversion.
 */
package com.google.ads.interactivemedia.v3.internal;

import java.util.Iterator;

public abstract class ll<F, T> implements Iterator<T> {
   public Iterator<? extends F> a;

   // Converts one element of the wrapped iterator.
   public abstract T a(F f);

   @Override
   public final boolean hasNext() {
      return this.a.hasNext();
   }

   @Override
   public final T next() {
      return this.a(this.a.next());
   }

   @Override
   public final void remove() {
      this.a.remove();
   }
}
