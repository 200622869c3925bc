/*
 * Wraps a Provider so that its first result is cached and returned by every later get(). wrap
 * returns an existing wrapper unchanged instead of nesting it.
 */
package di.scoped;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
   private static final Object UNINITIALIZED = new Object();
   /**
    * Volatile so that the unlocked first read in get() sees a value written under the lock.
    */
   private volatile Object cachedValue;
   private volatile Provider factory;

   private ScopedProvider(Provider factory) {
      this.factory = factory;
      this.cachedValue = UNINITIALIZED;
   }

   public static Provider wrap(Provider provider) {
      Preconditions.checkNotNull(provider);
      if (provider instanceof ScopedProvider) {
         return provider;
      }
      return new ScopedProvider(provider);
   }

   /**
    * This differs from a plain return only when the factory call re-entered get() on this provider
    * on the same thread, which the reentrant lock allows, and a value was already cached. Two
    * different values then throw.
    */
   public static Object checkResult(Object current, Object result) {
      if (current != UNINITIALIZED) {
         if (current != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
         }
         return result;
      }
      return result;
   }

   // Double-checked locking: the factory is called at most once, then released.
   @Override
   public Object get() {
      Object result = this.cachedValue;
      Object uninitialized = UNINITIALIZED;
      if (result == uninitialized) {
         Object value;
         synchronized (this) {
            value = this.cachedValue;
            if (value == uninitialized) {
               // If the factory throws, the cached value stays the sentinel and the factory is
               // kept, so the next get() tries again.
               value = this.factory.get();
               this.cachedValue = checkResult(this.cachedValue, value);
               this.factory = null;
            }
         }
         return value;
      }
      return result;
   }
}
