// Stand-in for the phone vendor's OAID service, which no registry serves.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
