/*
 * Declares a container of T that can add, remove and hand out this package's Iterator.
 */
package com.example.myfirstjar.intefaces;

/**
 * 抽象容器，用来根据不同的容器自行实现add，remove，iterator操作，于是我们将其抽象出来，采用迭代器模式
 */
public interface Aggregate<T> {
    void add(T task);

    void remove(T task);

    Iterator <T> iterator();
}
