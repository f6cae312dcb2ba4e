/*
 * Offers only registerAllExtensions, which adds nothing to the registry it is given.
 */
package com.selvinex.lazy.datastore;

public final class SalaryPreferencesOuterClass {
    private SalaryPreferencesOuterClass() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
