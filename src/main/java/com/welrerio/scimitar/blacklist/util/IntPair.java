/*
 * Package-private mutable holder pairing two int values set at construction.
 */
package com.welrerio.scimitar.blacklist.util;

class IntPair{
    int first;
    int second;

    IntPair(int f, int s){
        first = f;
        second = s;
    }
}
