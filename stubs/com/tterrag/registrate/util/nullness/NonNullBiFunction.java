// Stand-in for Registrate's NonNullBiFunction: a two-argument function that never returns null.
package com.tterrag.registrate.util.nullness;

@FunctionalInterface
public interface NonNullBiFunction<T, U, R> extends java.util.function.BiFunction<T, U, R> {
}
