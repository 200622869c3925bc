package di.scoped;

/**
 * Marker subtype of javax.inject.Provider that declares no members of its own.
 */
public interface ScopedSupplier extends javax.inject.Provider {
}
