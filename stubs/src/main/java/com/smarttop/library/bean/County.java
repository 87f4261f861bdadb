package com.smarttop.library.bean;

/** Stand-in for the smarttop address picker's County bean (the library is not served): the picked name. */
public class County {
    public String name;

    public County(String name) {
        this.name = name;
    }
}
