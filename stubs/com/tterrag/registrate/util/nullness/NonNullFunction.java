// Stand-in for Registrate's NonNullFunction: a function that never returns null.
package com.tterrag.registrate.util.nullness;

@FunctionalInterface
public interface NonNullFunction<T, R> extends java.util.function.Function<T, R> {
}
