package support.throwable;

import D2.i_2;

import P2.r_2;

import java.lang.reflect.Method;

public abstract class SuppressionHelper {
   public void addSuppressed(Throwable cause, Throwable exception) {
      try {
         r_2.e(cause, "cause");
         r_2.e(exception, "exception");
         // The lookup happens once, in static initialisation. When no method was found, the
         // suppressed exception is dropped without error.
         Method method = SuppressionHelper.ThrowableReflection.addSuppressedMethod;
         if (method != null) {
            method.invoke(cause, exception);
         }
      } catch (Throwable thrown) {
         // Anything the reflective call throws is rethrown unchanged and undeclared.
         throw sneakyThrow(thrown);
      }
   }

   public S2.c_2 createTraceFilter() {
      return new S2.b_2();
   }

   // Rethrows any throwable, checked or not, without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private static final class ThrowableReflection {
      public static final SuppressionHelper.ThrowableReflection INSTANCE = new SuppressionHelper.ThrowableReflection();
      public static final Method addSuppressedMethod;
      public static final Method getSuppressedMethod;

      private ThrowableReflection() {
      }

      static {
         // Takes the first public addSuppressed whose parameter types, reduced by i_2.D, equal
         // Throwable.class. If there is none, it stays null.
         Method[] methods = Throwable.class.getMethods();
         r_2.b(methods);
         int length = methods.length;
         int i = 0;
         Method suppressedGetter;
         Method suppressedAdder;
         while (true) {
            // This reset only keeps the variable assigned on every path. The getter is found by
            // the second loop.
            suppressedGetter = null;
            if (i >= length) {
               suppressedAdder = null;
               break;
            }
            suppressedAdder = methods[i];
            if (r_2.a(suppressedAdder.getName(), "addSuppressed")) {
               Class[] parameterTypes = suppressedAdder.getParameterTypes();
               r_2.d(parameterTypes, "getParameterTypes(...)");
               if (r_2.a(i_2.D(parameterTypes), Throwable.class)) {
                  break;
               }
            }
            i++;
         }
         addSuppressedMethod = suppressedAdder;
         // getSuppressed is matched by name alone, and the first one wins.
         for (Method candidate : methods) {
            if (r_2.a(candidate.getName(), "getSuppressed")) {
               suppressedGetter = candidate;
               break;
            }
         }
         getSuppressedMethod = suppressedGetter;
      }
   }
}
