package pool;

import P2.r_2;

/**
 * Runs both base-pool operations under one private lock, so they never interleave across threads
 * and outside code cannot hold that lock.
 */
public class SynchronizedPool extends J.f_2 {
   private final Object lock;

   public SynchronizedPool(int maxPoolSize) {
      super(maxPoolSize);
      this.lock = new Object();
   }

   @Override
   public boolean a(Object instance) {
      r_2.e(instance, "instance");
      boolean released;
      synchronized (this.lock) {
         released = super.a(instance);
      }
      return released;
   }

   @Override
   public Object b() {
      Object acquired;
      synchronized (this.lock) {
         acquired = super.b();
      }
      return acquired;
   }
}
