package com.smarttop.library.bean;

/** Stand-in for the smarttop address picker's Province bean (the library is not served): the picked name. */
public class Province {
    public String name;

    public Province(String name) {
        this.name = name;
    }
}
