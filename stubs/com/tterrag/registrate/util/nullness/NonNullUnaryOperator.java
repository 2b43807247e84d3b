// Stand-in for Registrate's NonNullUnaryOperator: a unary operator that never returns null.
package com.tterrag.registrate.util.nullness;

@FunctionalInterface
public interface NonNullUnaryOperator<T> extends NonNullFunction<T, T>, java.util.function.UnaryOperator<T> {
}
