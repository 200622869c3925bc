/*
 * Attaches a suppressed exception to a Throwable through a Method that is looked up once by
 * reflection, and supplies a Random. The lookup runs in ThrowableReflection's static initialiser
 * the first time addSuppressed reads that class's field. If no matching method is found, the call
 * does nothing.
 */
package support.throwable;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

import java.lang.reflect.Method;

public abstract class SuppressionHelper {
   public void addSuppressed(Throwable cause, Throwable exception) {
      try {
         Intrinsics.checkNotNullParameter(cause, "cause");
         Intrinsics.checkNotNullParameter(exception, "exception");
         // invoke wraps anything addSuppressed throws in InvocationTargetException, and
         // sneakyThrow rethrows that wrapper, not the original. The null-argument checks run
         // inside the same try, and their exceptions are rethrown as they are.
         Method method = SuppressionHelper.ThrowableReflection.addSuppressedMethod;
         if (method != null) {
            method.invoke(cause, exception);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns a new instance on every call.
    */
   public Random createTraceFilter() {
      return new FallbackThreadLocalRandom();
   }

   // Rethrows any throwable, checked or not, without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The declared RuntimeException return type lets callers write throw sneakyThrow(...), so
      // the compiler treats that path as ending. The method itself never returns.
      throw (T) thrown;
   }

   private static final class ThrowableReflection {
      public static final SuppressionHelper.ThrowableReflection INSTANCE = new SuppressionHelper.ThrowableReflection();
      public static final Method addSuppressedMethod;
      public static final Method getSuppressedMethod;

      private ThrowableReflection() {
      }

      static {
         // Takes the first public addSuppressed whose parameter types, reduced by ArraysKt.singleOrNull, equal
         // Throwable.class. If there is none, it stays null.
         Method[] methods = Throwable.class.getMethods();
         Intrinsics.checkNotNull(methods);
         int length = methods.length;
         int i = 0;
         Method suppressedGetter;
         Method suppressedAdder;
         while (true) {
            suppressedGetter = null;
            if (i >= length) {
               suppressedAdder = null;
               break;
            }
            suppressedAdder = methods[i];
            if (Intrinsics.areEqual(suppressedAdder.getName(), "addSuppressed")) {
               Class[] parameterTypes = suppressedAdder.getParameterTypes();
               Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
               if (Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                  break;
               }
            }
            i++;
         }
         addSuppressedMethod = suppressedAdder;
         // getSuppressed is matched by name alone, without checking its parameter list, and the
         // field stays null if Throwable has no such method.
         for (Method candidate : methods) {
            if (Intrinsics.areEqual(candidate.getName(), "getSuppressed")) {
               suppressedGetter = candidate;
               break;
            }
         }
         getSuppressedMethod = suppressedGetter;
      }
   }
}
