package collections.enums;

import D2.i_2;

import P2.r_2;

import java.io.Serializable;

/**
 * Immutable list view over an enum's constants. It relies on each constant sitting at the index
 * equal to its ordinal.
 */
final class EnumEntriesList extends D2.c_2 implements I2.a_2, Serializable {
   private final Enum[] entries;

   public EnumEntriesList(Enum[] entries) {
      super();
      r_2.e(entries, "entries");
      this.entries = entries;
   }

   @Override
   public int b() {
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
      r_2.e(element, "element");
      // Only the identical constant matches. A constant of another enum type with the same ordinal
      // is not found.
      Enum entry = (Enum) i_2.A(this.entries, element.ordinal());
      return entry == element;
   }

   @Override
   public Enum get(int index) {
      D2.c_2.h.a(index, this.entries.length);
      return this.entries[index];
   }

   public int indexOfEntry(Enum element) {
      r_2.e(element, "element");
      int ordinal = element.ordinal();
      Enum entry = (Enum) i_2.A(this.entries, ordinal);
      return entry == element ? ordinal : -1;
   }

   /**
    * Each constant occurs once, at its ordinal, so the last index always equals the first.
    */
   public int lastIndexOfEntry(Enum element) {
      r_2.e(element, "element");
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
