package com.teltator.teacher.basemodule.util;

import java.util.Objects;
import java.util.function.Function;

/**
 * @Description 三元函数的方法。提供一个函数，该函数接受三个参数并产生结果
 * 这是一个功能接口，其功能方法是 #apply(Object, Object, Object)
 */
public interface TriFunction<X, Y, Z, R> {

    /**
     * 返回一个组合函数，该函数首先将其应用到其参数
     * 然后将其应用于默认函数的结果 该函数。如果任何一个函数的求值
     * 抛出异常后，将其转发给组合函数的调用者
     * @param after
     * @param <V>
     * @return
     */
    default <V> TriFunction<X, Y, Z, V> andThen(Function<? super R, ? extends V> after){
        // A null after is rejected when the functions are composed, not when the result is
        // applied.
        Objects.requireNonNull(after);
        return (X x, Y y, Z z) -> after.apply(apply(x ,y, z));
    }

    /**
     * 给它的参数提供此函数。
     * @param x
     * @param y
     * @param z
     * @return
     */
    R apply(X x, Y y, Z z);
}
