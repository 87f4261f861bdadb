package com.smarttop.library.bean;

/** Stand-in for the smarttop address picker's Street bean (the library is not served): the picked name. */
public class Street {
    public String name;

    public Street(String name) {
        this.name = name;
    }
}
