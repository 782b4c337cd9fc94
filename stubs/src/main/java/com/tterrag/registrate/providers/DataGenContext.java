// Stand-in for Registrate's data generation context of one entry.
package com.tterrag.registrate.providers;

public record DataGenContext<R, E extends R>(E getEntry, String getName) {}
