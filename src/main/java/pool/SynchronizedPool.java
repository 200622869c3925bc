/*
 * Guards SimplePool's acquire and release with one private lock, so that several threads can share
 * a pool of up to maxPoolSize instances.
 */
package pool;

import androidx.core.util.Pools;

import kotlin.jvm.internal.Intrinsics;

public class SynchronizedPool extends Pools.SimplePool {
   private final Object lock;

   public SynchronizedPool(int maxPoolSize) {
      super(maxPoolSize);
      this.lock = new Object();
   }

   @Override
   public boolean release(Object instance) {
      // A null instance throws before the lock is taken.
      Intrinsics.checkNotNullParameter(instance, "instance");
      boolean released;
      synchronized (this.lock) {
         released = super.release(instance);
      }
      return released;
   }

   @Override
   public Object acquire() {
      Object acquired;
      synchronized (this.lock) {
         acquired = super.acquire();
      }
      return acquired;
   }
}
