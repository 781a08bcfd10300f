/*
 * A forward-only cursor in which hasNext tells whether next may be called.
 */
package com.example.myfirstjar.intefaces;

/**
 * 采用迭代器模式给予抽象的迭代器模型类，提供接口
 */
public interface Iterator<T> {
    boolean hasNext();

    T next();
}
