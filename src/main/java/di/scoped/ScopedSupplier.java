package di.scoped;

/**
 * Marker subtype of z2.a_2 that declares no members of its own.
 */
public interface ScopedSupplier extends z2.a_2 {
}
