/*
 * Exposes a fixed array of enum constants as a read-only List and finds elements by ordinal
 * instead of scanning. contains, indexOf and lastIndexOf accept any object and return false or -1
 * for anything that is not an Enum. For an Enum they look at the slot at the constant's ordinal
 * and require that exact instance there.
 */
package collections.enums;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.io.Serializable;

final class EnumEntriesList extends AbstractList implements KMappedMarker, Serializable {
   private final Enum[] entries;

   public EnumEntriesList(Enum[] entries) {
      super();
      Intrinsics.checkNotNullParameter(entries, "entries");
      this.entries = entries;
   }

   @Override
   public int getSize() {
      return this.entries.length;
   }

   @Override
   public final boolean contains(Object o) {
      if (!(o instanceof Enum)) {
         return false;
      }
      return containsEntry((Enum) o);
   }

   public boolean containsEntry(Enum element) {
      Intrinsics.checkNotNullParameter(element, "element");
      Enum entry = (Enum) ArraysKt.getOrNull(this.entries, element.ordinal());
      return entry == element;
   }

   @Override
   public Enum get(int index) {
      AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.entries.length);
      return this.entries[index];
   }

   /**
    * For entries [A, B, C], B has ordinal 1 and entries[1] is B, so the result is 1. A constant of
    * another enum with ordinal 1 is not identical to B, and an ordinal of 5 gets null from
    * getOrNull, so both give -1.
    */
   public int indexOfEntry(Enum element) {
      Intrinsics.checkNotNullParameter(element, "element");
      int ordinal = element.ordinal();
      Enum entry = (Enum) ArraysKt.getOrNull(this.entries, ordinal);
      return entry == element ? ordinal : -1;
   }

   /**
    * Delegates to indexOf, because the ordinal lookup can only ever match one slot.
    */
   public int lastIndexOfEntry(Enum element) {
      Intrinsics.checkNotNullParameter(element, "element");
      return indexOf(element);
   }

   @Override
   public final int indexOf(Object o) {
      if (!(o instanceof Enum)) {
         return -1;
      }
      return indexOfEntry((Enum) o);
   }

   @Override
   public final int lastIndexOf(Object o) {
      if (!(o instanceof Enum)) {
         return -1;
      }
      return lastIndexOfEntry((Enum) o);
   }
}
